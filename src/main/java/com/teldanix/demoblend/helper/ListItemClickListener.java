/*
 * Callback with one method that receives the Bitmap picked by a click.
 */
package com.teldanix.demoblend.helper;

import android.graphics.Bitmap;

public interface ListItemClickListener {
	public abstract void onlistItemClick(Bitmap selectedImage);
}
