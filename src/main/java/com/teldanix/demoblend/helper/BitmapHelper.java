/*
 * Saves a bitmap as a PNG file in the app's cache folder and hands back a file Uri to it.
 */
package com.teldanix.demoblend.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns a bitmap into a file Uri.
 */
public class BitmapHelper {

	/**
	 * Writes bitmap as a PNG under a new name in the cache dir and returns that file's Uri.
	 */
	public static Uri getImageUri(Context context, Bitmap bitmap) throws IOException {
		// createTempFile adds a unique part to the name, so each call makes a new file. Nothing
		// here deletes it.
		File file = File.createTempFile("image_", ".png", context.getCacheDir());
		FileOutputStream fos = new FileOutputStream(file);
		try {
			// PNG is lossless, so the quality argument has no effect. A false return becomes an
			// IOException.
			if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
				throw new IOException("Could not write " + file);
			}
		} finally {
			// The stream is closed even when compress throws or returns false.
			fos.close();
		}
		return Uri.fromFile(file);
	}
}
