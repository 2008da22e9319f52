/*
 * Holds mutable static state shared between screens: one bitmap, two lists of paths, and fixed
 * names for folders, files, preferences and a bundle key. listAllImages fills IMAGEALLARY from one
 * folder.
 */
package com.teldanix.demoblend.helper;

import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;

/**
 * Values and lists shared between screens.
 */
public class Constants {
	/**
	 * The picture handed from one screen to the next.
	 */
	public static Bitmap bitmap;
	/**
	 * Paths of the saved cuts that ListAdapter shows.
	 */
	public static ArrayList<String> IMACROP = new ArrayList<>();
	/**
	 * Only ever appended to here. Calling listAllImages twice on one folder lists each image
	 * twice.
	 */
	public static ArrayList<String> IMAGEALLARY = new ArrayList<>();

	/**
	 * Folder names are relative to the root of external storage.
	 */
	public static final String Folder_Image_App = "DemoBlend";
	/**
	 * Resolves to "DemoBlend/Cropped".
	 */
	public static final String crop_Folder_name = Folder_Image_App + "/Cropped";
	public static final String destinationFileNameImageBlend = "CropImage.jpg";
	public static final String prefname = "demoblend_prefs";
	public static final String BUNDLE_KEY_PATH = "path";

	/**
	 * Adds the paths of the .png, .jpg and .jpeg files in folder to IMAGEALLARY, without looking
	 * into subfolders. A missing folder adds nothing.
	 */
	public static void listAllImages(File folder) {
		File[] files = folder.listFiles();
		// listFiles returns null for a missing path, a path that is not a folder, or an I/O error.
		if (files == null) {
			return;
		}
		for (File file : files) {
			// The name is lowercased so that "A.JPG" also matches.
			String name = file.getName().toLowerCase();
			if (file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"))) {
				IMAGEALLARY.add(file.getAbsolutePath());
			}
		}
	}
}
