package com.milarix.launcherframework.wallpaper;

import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.UIDirector;

/**
 * The wallpaper as the desktop's scene shows it.
 */
public class WallpaperManager {
	private static final WallpaperManager instance = new WallpaperManager();

	public static WallpaperManager getInstance() {
		return instance;
	}

	/**
	 * Whether the desktop holds a blurred copy of the wallpaper.
	 */
	public boolean hasBlurWallpaper() {
		Node scene = UIDirector.getInstance().getRunningScene();
		return scene instanceof LauncherScene && ((LauncherScene) scene).getBlurSprite() != null;
	}
}
