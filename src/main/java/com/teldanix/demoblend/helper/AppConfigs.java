/*
 * Keeps one lazily created instance with width and height fields for callers to fill, plus static
 * readers of the system display size.
 */
package com.teldanix.demoblend.helper;

import android.content.res.Resources;

/**
 * One shared holder of the screen size, filled in by MenuActivity.
 */
public class AppConfigs {
	public static final String TYPE_FACE = "ArimaMadurai-Medium.ttf";
	private static AppConfigs instance;

	public int deviceWidth, deviceHeight;

	/**
	 * synchronized so that two first calls cannot create two instances.
	 */
	public static synchronized AppConfigs getInstance() {
		if (instance == null) {
			instance = new AppConfigs();
		}
		return instance;
	}

	/**
	 * Width of the whole display in pixels.
	 */
	public static int getScreenWidth() {
		// Reads the system Resources, so no Context is needed.
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}
}
