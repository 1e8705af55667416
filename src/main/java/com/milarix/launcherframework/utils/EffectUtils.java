/*
 * Builds effect lists from a string-array resource whose entries read "name,id". The name is
 * lowercased and has spaces removed, then used to look up both a drawable id and a string through
 * ResourceLookup. Each list is cached by resource id in a static map that nothing clears, so later
 * calls return the same list object.
 */
package com.milarix.launcherframework.utils;

import android.content.Context;

import com.milarix.launcherframework.resources.ResourceLookup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 有关桌面特效的工具类
 */
public class EffectUtils {

	/**
	 * loadEffects always returns a list, possibly empty, and the empty list is cached too.
	 */
	private static HashMap<Integer, ArrayList<EffectModel>> effectCache = new HashMap<Integer, ArrayList<EffectModel>>(0);

	/**
	 * 根据参数获取相应的特效列表
	 */
	public static ArrayList<EffectModel> getEffects(int effectResId, Context context) {
		ArrayList<EffectModel> effects = effectCache.get(effectResId);

		if (effects == null) {
			effects = loadEffects(effectResId, context);

			effectCache.put(effectResId, effects);
		}

		return effects;
	}
	
	/**
	 * @return : null if can not get the effects
	 */
	public static ArrayList<EffectModel> getEffectsOrNull(Context context, int resId) {
		// Returns whatever getEffects returns.
		ArrayList<EffectModel> effectList = EffectUtils.getEffects(resId, context);
		if (effectList == null) {
			effectList = null;
		}
		return effectList;
	}

	/**
	 * position indexes the parsed list, where skipped entries shift later positions; an index
	 * outside it throws IndexOutOfBoundsException.
	 */
	public static String getEffectName(Context context, int effectId, int position) {
		ArrayList<EffectModel> effects = getEffects(effectId, context);
		return effects != null ? effects.get(position).getTitle() : null;
	}

	public static int getEffectId(Context context, int effectId, int position) {
		ArrayList<EffectModel> effects = getEffects(effectId, context);
		return effects != null ? effects.get(position).getId() : 0;
	}
	
	/**
	 * 加载相应的特效列表
	 */
	private static ArrayList<EffectModel> loadEffects(int resourceId, Context context) {
		ArrayList<EffectModel> effects = new ArrayList<EffectModel>();

		ResourceLookup res = ResourceLookup.getInstance();

		String[] effect = StringArrayLoader.getStringArray(context, resourceId);
		for (int j = 0; j < effect.length; ++j) {
			EffectModel model = new EffectModel();

			// An entry without a comma throws ArrayIndexOutOfBoundsException at entry[1], and
			// nothing here catches that.
			String[] entry = effect[j].split(",");
			try {
				String name = entry[0].toLowerCase().replace(" ", "");
				String id = entry[1].toLowerCase().replace(" ", "");
				model.setId(Integer.parseInt(id));

				int icon = res.getDrawableId(name);
				model.setImageResId(icon);

				model.setName(name);

				String title = res.getString(name);
				model.setTitle(title);
				
				effects.add(model);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			}
		}

		return effects;
	}
	
	/**
	 * Defaults are id 0, image 0 and empty strings; hasImage is false until setImageResId gives a
	 * non-zero id.
	 */
	public static class EffectModel implements Serializable{
		private int id = 0;
		private int imageResId = 0;
		private String name = "";
		private String title = "";

		public EffectModel() {
		}

		public boolean hasImage() {
			return imageResId != 0;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public int getImageResId() {
			return imageResId;
		}

		public void setImageResId(int imagesrc) {
			this.imageResId = imagesrc;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
