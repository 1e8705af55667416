package com.milarix.launcher.thememanger;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * The themes' preview images, kept by key (a theme's path) for the theme screens.
 */
public class ThemePreviewCache {
	private static final ThemePreviewCache instance = new ThemePreviewCache();

	private final HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

	public static ThemePreviewCache getInstance() {
		return instance;
	}

	/**
	 * Keeps the bitmap under the key; with replace false a bitmap already kept there stays. A null
	 * bitmap is not kept.
	 */
	public synchronized void putBitmap(String key, Bitmap bitmap, boolean replace) {
		if (bitmap == null || !replace && bitmaps.containsKey(key)) {
			return;
		}
		bitmaps.put(key, bitmap);
	}

	public synchronized Bitmap getBitmap(String key) {
		return bitmaps.get(key);
	}
}
