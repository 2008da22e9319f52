/*
 * Makes a new AdView on each call and asks it for one ad. The listener moves the ad into the
 * placeholder on success, or reports the error code through the callback on failure.
 */
package com.teldanix.demoblend.helper;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Loads a banner ad into a placeholder.
 */
public class AdsHelper {

	/**
	 * Called when no ad could be loaded, so the caller can size its placeholder.
	 */
	public interface OnAdsLoaderListener {
		void onLoadAdFailed(int errorCode);
	}

	/**
	 * The placeholder keeps its content until an ad has loaded; then the ad replaces it.
	 */
	public static void refreshAd(Activity activity, FrameLayout frameLayout, OnAdsLoaderListener listener) {
		final AdView adView = new AdView(activity);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// The old children go first, so the placeholder then holds only this ad. A later
				// call replaces it the same way.
				frameLayout.removeAllViews();
				frameLayout.addView(adView);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// The listener is called without a null check, so the caller must pass one.
				listener.onLoadAdFailed(errorCode);
			}
		});
		adView.loadAd(new AdRequest.Builder().build());
	}
}
