package com.milarix.launcherframework.resources;

import android.content.ComponentName;
import android.content.Context;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.milarix.launcherframework.utils.ApkInstallUtils;

/**
 * The desktop's icons, each an app's icon with its label, packed into one atlas and kept there
 * between starts. An icon is found by its key (ApkInstallUtils.makeKey of the app and its title).
 */
public class IconRegionCache {
	private static final String PACKER = "icon_packer";
	private static final String ATLAS = "icon_textureatlas";
	/** The store apps' icons, packed at run time only (DashIconList's packer). */
	private static final String DYNAMIC_ATLAS = "dynamic_textureatlas";

	public static String getPackerFile() {
		return PACKER;
	}

	public static String getAtlasPath() {
		return ATLAS;
	}

	public static AtlasRegion getRegion(String key) {
		AtlasRegion region = AtlasResources.findRegion(ATLAS, key);
		if (region == null) {
			// the icons packed at an earlier start
			AtlasResources.loadAtlas(PACKER, ATLAS);
			region = AtlasResources.findRegion(ATLAS, key);
		}
		if (region == null) {
			region = AtlasResources.findRegion(DYNAMIC_ATLAS, key);
		}
		return region;
	}

	/**
	 * Whether the app's icon is packed already.
	 */
	public static boolean isValid(Context context, ComponentName componentName, String title) {
		return getRegion(ApkInstallUtils.makeKey(componentName.toString(), title)) != null;
	}
}
