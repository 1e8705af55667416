package com.milarix.lqwidget.common;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcherframework.resources.AtlasResources;

/**
 * The weather widget's images: the weather icons and the parts of its faces, each a region of the
 * atlas in the widget's folder. Atlases are loaded once and kept.
 */
public class WeatherPixmapCache {

	/**
	 * The named image of the atlas in the folder, or null when either is missing.
	 */
	public static TextureRegion getWeatherIconTextureRegion(String folder, String atlas, String name) {
		return AtlasResources.getRegion(folder, atlas, name);
	}
}
