package com.milarix.launcherframework.wallpaper;

/**
 * Hears the wallpaper's offsets change as the desktop scrolls.
 */
public interface WallpaperListener {
	public void onWallpaperOffset(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep);
}
