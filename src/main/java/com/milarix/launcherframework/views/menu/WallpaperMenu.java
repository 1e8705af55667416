/*
 * Lists the wallpapers that WallpaperHelper offers and decodes each one at reduced size as a
 * thumbnail. One entry is added for every image that decodes, named after its file name without
 * the extension. A tap starts a background thread that streams the full image to the system
 * wallpaper, then has the scene reload it on the engine's thread.
 */
package com.milarix.launcherframework.views.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.milarix.launcherframework.logcat.DebugLog;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.wallpaper.WallpaperHelper;
import com.milarix.uiengine.backends.android.UIAndroidHelper;

import java.io.InputStream;

/**
 * The wallpapers to choose from, each shown small under its name; the one tapped becomes the
 * wallpaper, behind the desktop too.
 */
public class WallpaperMenu extends EntryMenu {

	public WallpaperMenu(LauncherScene scene) {
		super(scene);
	}

	@Override
	protected void addEntries(String atlas) {
		final Context context = scene.getContext();
		final WallpaperHelper helper = WallpaperHelper.getInstance();
		BitmapFactory.Options small = new BitmapFactory.Options();
		// A sample size of 2 keeps every second pixel each way, so a 1080x1920 image decodes to
		// 540x960 at a quarter of the memory.
		small.inSampleSize = 2;
		for (final String wallpaper : helper.getWallpapers(context)) {
			Bitmap thumbnail = null;
			try {
				InputStream in = helper.openWallpaper(context, wallpaper);
				thumbnail = BitmapFactory.decodeStream(in, null, small);
				in.close();
			} catch (Exception e) {
				DebugLog.error("WallpaperMenu", e);
			}
			// decodeStream returns null for data it cannot read; such wallpapers, and ones whose
			// opening threw, get no entry.
			if (thumbnail == null) {
				continue;
			}
			String name = wallpaper.substring(wallpaper.lastIndexOf('/') + 1);
			// For example, "wallpaper/sea.jpg" becomes "sea", while ".png" stays whole because its
			// only dot is at index 0.
			name = name.substring(0, name.lastIndexOf('.') > 0 ? name.lastIndexOf('.') : name.length());
			addEntry(createEntry(name, toRegion(thumbnail), name), new Runnable() {
				@Override
				public void run() {
					apply(context, wallpaper);
				}
			});
		}
	}

	/**
	 * Sets the wallpaper off the engine's thread, then shows it behind the desktop.
	 */
	private void apply(final Context context, final String wallpaper) {
		new Thread("wallpaper") {
			@Override
			public void run() {
				try {
					WallpaperHelper helper = WallpaperHelper.getInstance();
					InputStream in = helper.openWallpaper(context, wallpaper);
					try {
						helper.loadWallpaper(in);
					} finally {
						in.close();
					}
				} catch (Exception e) {
					DebugLog.error("WallpaperMenu", e);
					// On failure the scene is not reloaded, so the desktop keeps showing the
					// wallpaper it had.
					return;
				}
				// reloadWallpaper works on the scene's nodes, so it is posted to the engine's
				// thread instead of running on this one.
				UIAndroidHelper.runOnGdxUiThread(new Runnable() {
					@Override
					public void run() {
						scene.reloadWallpaper();
					}
				});
			}
		}.start();
	}
}
