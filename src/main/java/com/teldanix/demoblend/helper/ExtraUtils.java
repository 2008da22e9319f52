/*
 * Builds the intents behind the share and rate actions, both aimed at a package's store listing.
 * Sharing sends the web page link as plain text through a chooser, and rating tries the market
 * scheme before falling back to that same web page.
 */
package com.teldanix.demoblend.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Sharing the app and opening its store page.
 */
public class ExtraUtils {
	/**
	 * The package name is appended to this prefix to form a listing page.
	 */
	private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

	/**
	 * Lets the user pick an app to send a link to this app's store page.
	 */
	public static void shareApplication(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, STORE_PAGE + activity.getPackageName());
		activity.startActivity(Intent.createChooser(intent, "Share app via"));
	}

	/**
	 * Opens the store app on packageName, or the store web page when no store app is installed.
	 */
	public static void openMarket(Activity activity, String packageName) {
		try {
			// With no app for the market scheme, startActivity throws ActivityNotFoundException
			// and the catch opens the web page instead.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + packageName)));
		}
	}
}
