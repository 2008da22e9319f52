/*
 * Static helpers for image storage: they find or create picture folders on external storage, list
 * folder contents, build file names and write bitmaps as PNG files. getPhotoFramePath and
 * getPhotoFramePathTmp make a folder under the public Pictures directory, creating Pictures itself
 * if the first attempt fails; getNextFileName names files in the temporary one. storeImageCropped
 * asks getOutputMediaFile for a free name in a separate folder and writes the bitmap there.
 */
package com.teldanix.demoblend.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileManagerHelper {
	public static final String PHOTO_PATH = "cp.camera";
	public static final String PHOTO_PATH_TMP = "cp.camera-tmp";

	/**
	 * Creates the public Pictures directory, ignoring both any exception and the mkdir result.
	 */
	private static void createRootPictures() {
		try {
			new File(getDirectoryPictures(), "").mkdir();
		} catch (Exception e) {
		}
	}

	public static File getDirectoryPictures() {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
	}

	/**
	 * getDir creates the private app folder if it is missing; the list holds the full paths of its
	 * direct entries.
	 */
	public static ArrayList<String> getInternalFiles(Context context, String path) {
		ArrayList<String> ret = new ArrayList<String>();
		File file = context.getDir(path, Context.MODE_PRIVATE).getAbsoluteFile();
		for (File name : file.listFiles()) {
			ret.add(name.getPath());
		}
		return ret;

	}

	/**
	 * Returns a path string relative to external storage, not a File.
	 */
	public final static String getMyPhotoPath() {
		return Environment.DIRECTORY_PICTURES + "/" + PHOTO_PATH;
	}

	public static File getNextFileName(Context context) {
		// The name is the package name followed by the current time in milliseconds.
		return new File(getPhotoFramePathTmp(), context.getPackageName() + System.currentTimeMillis() + ".png");
	}

	public static File getPhotoFramePath() {
		File f = new File(getDirectoryPictures(), PHOTO_PATH);

		try {
			// mkdir returns false both when the folder already exists and when Pictures is
			// missing, so the retry runs in either case; the File is returned whether or not the
			// folder exists.
			if (!f.mkdir()) {
				createRootPictures();
				f.mkdir();
			}
		} catch (Exception e) {
			createRootPictures();
			f.mkdir();
		}

		return f;
	}

	public static File getPhotoFramePathTmp() {
		File f = new File(getDirectoryPictures(), PHOTO_PATH_TMP);

		try {
			if (!f.mkdir()) {
				createRootPictures();
				f.mkdir();
			}
		} catch (Exception e) {
			createRootPictures();
			f.mkdir();
		}

		return f;
	}

	public static List<File> loadFilesFromPath(File src) {
		File[] files = src.listFiles();
		List<File> rs = new ArrayList<>();
		// listFiles gives null when src is not a readable directory, and then the returned list is
		// empty.
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				rs.add(files[i]);
			}
		}
		return rs;
	}

	public static void storeImageCropped(Bitmap cropped) {
		File pictureFile = getOutputMediaFile();
		// A null file means the folder could not be created, so nothing is written.
		if (pictureFile == null) {
			Log.d("ContentValues", "Error creating media file, check storage permissions: ");
			return;
		}
		try {
			FileOutputStream fos = new FileOutputStream(pictureFile);
			// PNG is lossless, so the quality value of 90 is ignored.
			cropped.compress(Bitmap.CompressFormat.PNG, 90, fos);
			fos.close();
		} catch (FileNotFoundException e) {
			Log.d("ContentValues", "File not found: " + e.getMessage());
		} catch (IOException e) {
			Log.d("ContentValues", "Error accessing file: " + e.getMessage());
		}

	}

	public static File getOutputMediaFile() {
		File mediaStorageDir = new File(Environment.getExternalStorageDirectory().toString(), Constants.crop_Folder_name);
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				// null tells callers that the folder is missing and could not be made.
				return null;
			}
		}
		// Minute resolution; a later save in the same minute gets a number, so no copy is lost.
		String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
		File mediaFile;
		String mImageName = "MI_" + timeStamp + ".png";
		mediaFile = new File(mediaStorageDir.getPath() + File.separator + mImageName);
		for (int n = 1; mediaFile.exists(); n++)
			mediaFile = new File(mediaStorageDir, "MI_" + timeStamp + "_" + n + ".png");
		return mediaFile;
	}

}
