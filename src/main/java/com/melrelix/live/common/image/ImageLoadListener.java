package com.melrelix.live.common.image;

import android.graphics.drawable.BitmapDrawable;

import com.melrelix.live.common.net.RequestCallback;

/**
 * Told when an image is in, or, through onErr, that it could not be had.
 */
public interface ImageLoadListener extends RequestCallback {
	void onImageLoaded(String url, BitmapDrawable bitmap);
}
