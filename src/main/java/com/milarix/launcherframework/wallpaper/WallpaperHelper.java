package com.milarix.launcherframework.wallpaper;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.milarix.launcherframework.logcat.DebugLog;
import com.milarix.uiengine.backends.android.UIAndroidHelper;

import java.io.IOException;
import java.io.InputStream;

/**
 * The system wallpaper behind the desktop.
 */
public class WallpaperHelper {
	private static WallpaperHelper instance;

	private final WallpaperManager wallpaperManager;
	private WallpaperListener listener;

	private WallpaperHelper(Context context) {
		wallpaperManager = WallpaperManager.getInstance(context);
	}

	public static synchronized WallpaperHelper getInstance() {
		if (instance == null) {
			instance = new WallpaperHelper(UIAndroidHelper.getContext());
		}
		return instance;
	}

	/**
	 * The live wallpaper that is set, or null for a still one.
	 */
	public WallpaperInfo getWallpaperInfo() {
		return wallpaperManager.getWallpaperInfo();
	}

	public Drawable getDrawable() {
		return wallpaperManager.getDrawable();
	}

	public void forgetLoadedWallpaper() {
		wallpaperManager.forgetLoadedWallpaper();
	}

	public void loadWallpaper(InputStream in) throws IOException {
		wallpaperManager.setStream(in);
	}

	public void setWallpaperBitmap(Bitmap bitmap) {
		try {
			wallpaperManager.setBitmap(bitmap);
		} catch (IOException e) {
			DebugLog.error("WallpaperHelper", "could not set the wallpaper: " + e);
		}
	}

	public void setWallpaperListener(WallpaperListener listener) {
		this.listener = listener;
	}
}
