package com.milarix.launcherframework.wallpaper;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.milarix.launcherframework.logcat.DebugLog;
import com.milarix.launcherframework.utils.StoragePaths;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.utils.EventManager;
import com.milarix.uiengine.utils.EventObserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The system wallpaper behind the desktop.
 */
public class WallpaperHelper {
	/** The event posted when the desktop takes in a changed wallpaper. */
	public static final String WALLPAPER_CHANGED = "wallpaper_changed";
	private static final String WALLPAPER_ASSETS = "wallpaper";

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

	/**
	 * Whether a live wallpaper is set.
	 */
	public boolean isDynamicWallpaper() {
		return getWallpaperInfo() != null;
	}

	/**
	 * Has the observer hear that the wallpaper changed (WALLPAPER_CHANGED).
	 */
	public static void addObserver(Object target, EventObserver observer, Object userObject) {
		EventManager.getInstance().addObserver(target, observer, WALLPAPER_CHANGED, userObject);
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

	/**
	 * The wallpapers to choose from: the launcher's own (the assets' wallpaper folder, as
	 * "wallpaper/name") and the image files kept in the wallpaper folder (by path).
	 */
	public List<String> getWallpapers(Context context) {
		List<String> wallpapers = new ArrayList<String>();
		try {
			for (String name : context.getAssets().list(WALLPAPER_ASSETS)) {
				wallpapers.add(WALLPAPER_ASSETS + "/" + name);
			}
		} catch (IOException e) {
			DebugLog.error("WallpaperHelper", "no wallpapers of the launcher's own: " + e);
		}
		String folder = StoragePaths.getWallpaperDir(context);
		File[] files = folder == null ? null : new File(folder).listFiles();
		if (files != null) {
			for (File file : files) {
				String name = file.getName().toLowerCase(Locale.ROOT);
				if (name.endsWith(".jpg") || name.endsWith(".png")) {
					wallpapers.add(file.getAbsolutePath());
				}
			}
		}
		return wallpapers;
	}

	/**
	 * The image of a wallpaper that getWallpapers named.
	 */
	public InputStream openWallpaper(Context context, String wallpaper) throws IOException {
		return wallpaper.startsWith(WALLPAPER_ASSETS + "/") ? context.getAssets().open(wallpaper)
				: new FileInputStream(wallpaper);
	}

	public void setWallpaperListener(WallpaperListener listener) {
		this.listener = listener;
	}
}
