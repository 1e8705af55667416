package com.milarix.launcherframework.resources;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.milarix.uiengine.utils.FileUtils;

import java.io.File;
import java.util.HashMap;

/**
 * The desktop's texture atlases by name. An atlas is either an atlas file found on the engine's
 * search paths, or one filled at run time from a packer (an AtlasCache of the same name), into
 * which images are packed under their names.
 */
public class AtlasResources {

	/**
	 * Packs images into the packer it is handed.
	 */
	public interface PackerCallback {
		public void onPack(AtlasCache packer);
	}

	private static final int PAGE_SIZE = 1024;
	/** The packer keeps its pages in the app's own storage. */
	private static final int INTERNAL_CACHE = 0x200;

	private static final HashMap<String, TextureAtlas> atlases = new HashMap<String, TextureAtlas>();
	private static final HashMap<String, AtlasCache> packers = new HashMap<String, AtlasCache>();

	private static synchronized TextureAtlas getAtlas(String atlas) {
		TextureAtlas textureAtlas = atlases.get(atlas);
		if (textureAtlas == null && !packers.containsKey(atlas)) {
			FileHandle file = FileUtils.getInstance().resolve(atlas);
			if (file.exists()) {
				textureAtlas = new TextureAtlas(file);
				atlases.put(atlas, textureAtlas);
			}
		}
		return textureAtlas;
	}

	/**
	 * The region of that name in the atlas, or null when either is missing.
	 */
	public static AtlasRegion findRegion(String atlas, String name) {
		TextureAtlas textureAtlas = getAtlas(atlas);
		return textureAtlas == null ? null : textureAtlas.findRegion(name);
	}

	/**
	 * The region of that name in the atlas file of a folder (a widget's resources).
	 */
	public static AtlasRegion findRegion(String path, String atlas, String name) {
		return findRegion(new File(path, atlas).getPath(), name);
	}

	public static AtlasRegion getRegion(String atlas, String name) {
		return findRegion(atlas, name);
	}

	public static AtlasRegion getRegion(String folder, String atlas, String name) {
		return findRegion(folder, atlas, name);
	}

	private static synchronized AtlasCache getPacker(String packer) {
		AtlasCache cache = packers.get(packer);
		if (cache == null) {
			cache = new AtlasCache(PAGE_SIZE, PAGE_SIZE, Pixmap.Format.RGBA8888, 2, true, packer, INTERNAL_CACHE);
			packers.put(packer, cache);
		}
		return cache;
	}

	/**
	 * Has the callback pack the image of that name, unless the packer holds it already.
	 */
	public static synchronized void packRegion(String packer, String name, PackerCallback callback) {
		AtlasCache cache = getPacker(packer);
		if (cache.findRect(name) == null) {
			callback.onPack(cache);
		}
	}

	/**
	 * Drops the image of that name from the packer and from the atlas filled from it, so that it is
	 * packed anew (an app's icon after an update).
	 */
	public static synchronized void removeRegion(String packer, String atlas, String name) {
		getPacker(packer).removeTexture(name);
		TextureAtlas textureAtlas = atlases.get(atlas);
		AtlasRegion region = textureAtlas == null ? null : textureAtlas.findRegion(name);
		if (region != null) {
			textureAtlas.getRegions().removeValue(region, true);
		}
	}

	/**
	 * Brings the atlas up to date with what its packer holds.
	 */
	public static synchronized void loadAtlas(String packer, String atlas) {
		TextureAtlas textureAtlas = getPacker(packer).refreshAtlas(atlases.get(atlas), Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear, false);
		atlases.put(atlas, textureAtlas);
	}

	/**
	 * Drops the packer and the atlas filled from it: the next image packed goes into a new packer,
	 * which reads or clears its cache files as a new start does.
	 */
	public static synchronized void removePacker(String packer, String atlas) {
		packers.remove(packer);
		atlases.remove(atlas);
	}
}
