package com.milarix.launcherframework.resources.theme;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.XmlReader;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.uiengine.utils.FileUtils;

/**
 * The desktop's configuration files and images as the current theme gives them.
 */
public class ThemeResources {

	/**
	 * The root element of a configuration file found on the engine's search paths.
	 */
	public static XmlReader.Element loadRoot(String file) {
		return new XmlReader().parse(FileUtils.getInstance().resolve(file));
	}

	/**
	 * A region of an atlas on the search paths, as the theme gives it, or null.
	 */
	public static AtlasRegion getRegion(String atlas, String name) {
		return AtlasResources.getRegion(atlas, name);
	}

	/**
	 * A region of the theme's atlas: an atlas file the theme puts on the search paths, or null.
	 */
	public static TextureRegion findRegion(String atlas, String name) {
		return AtlasResources.findRegion(atlas, name);
	}
}
