/*
 * Callback with one method that receives a clicked item's two int positions.
 */
package com.teldanix.demoblend.helper;

public interface FrameItemClickListener {
	public abstract void onframeItemClick(int position,int categoryPos);
}
