/*
 * Callback interface declaring one no-argument method, removeBorder, for implementers.
 */
package com.teldanix.demoblend.helper;

public interface OnTouch {
	void removeBorder();
}
