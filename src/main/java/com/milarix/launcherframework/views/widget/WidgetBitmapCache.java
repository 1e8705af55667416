package com.milarix.launcherframework.views.widget;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * The bitmaps that the desktop's app widgets are drawn into, one for each size, used again for
 * each drawing of a widget of that size.
 */
public class WidgetBitmapCache {
	private static WidgetBitmapCache instance;

	private final HashMap<Long, Bitmap> bitmaps = new HashMap<Long, Bitmap>();

	public static synchronized WidgetBitmapCache getInstance() {
		if (instance == null) {
			instance = new WidgetBitmapCache();
		}
		return instance;
	}

	public synchronized Bitmap getBitmap(int width, int height) {
		Long key = ((long) width << 32) | height;
		Bitmap bitmap = bitmaps.get(key);
		if (bitmap == null || bitmap.isRecycled()) {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmaps.put(key, bitmap);
		}
		return bitmap;
	}
}
