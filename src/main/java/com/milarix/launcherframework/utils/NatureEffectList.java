/*
 * Builds, once per process, a static list of selectable effects from the string array
 * lf_nature_effect_preference. Each entry has the form "name,id". The name, lowercased and
 * stripped of spaces, is the key used to look up the effect's title string and icon in
 * ResourceLookup. Every lookup method loads the list first if needed, then reads it by position or
 * by id.
 */
package com.milarix.launcherframework.utils;

import android.content.Context;

import com.milarix.launcherframework.R;
import com.milarix.launcherframework.resources.ResourceLookup;

import java.io.Serializable;
import java.util.ArrayList;

public class NatureEffectList {

	private static ArrayList<EffectModel> cachedEffects;
	
	public static ArrayList<EffectModel> loadEffects(Context context) {
		
		// The cache is filled only on the first call; later calls return the same list and ignore
		// their context.
		if (cachedEffects == null) {
			cachedEffects = new ArrayList<EffectModel>();
		
			ResourceLookup res = ResourceLookup.getInstance();
			
			String[] animation = StringArrayLoader.getStringArray(context, R.array.lf_nature_effect_preference);
			
			for (int j = 0; j < animation.length; j++) {
				EffectModel model = new EffectModel();
	
				// For example, "Snow Fall,3" gives the key "snowfall" and the id 3. A non-numeric
				// id throws NumberFormatException, a subclass of IllegalArgumentException, so that
				// entry is skipped.
				String[] entry = animation[j].split(",");
	
				try {
					String name = entry[0].toLowerCase().replace(" ", "");
					model.setId(Integer.parseInt(entry[1]));
					String title = res.getString(name);
					model.setTitle(title);
					int icon = res.getDrawableId(name);
					model.setIconRes(icon);
					cachedEffects.add(model);
					
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
	
				} catch (SecurityException e) {
					e.printStackTrace();
	
				}
			}
		}
		
		return cachedEffects;
	}

	public static class EffectModel implements Serializable {
		private int id = 0;
		private int iconRes = 0;
		private String title = "";

		public boolean hasIcon() {
			return iconRes != 0;
		}

		public int getIconRes() {
			return iconRes;
		}

		public void setIconRes(int imagesrc) {
			this.iconRes = imagesrc;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}
	}

	/**
	 * The position must be below the list size, or get throws IndexOutOfBoundsException.
	 */
	public static String getEffectTitle(Context context, int position){
		if (cachedEffects == null) {
			loadEffects(context);
		}
		
		return cachedEffects.get(position).getTitle();
	}
	
	public static int getEffectId(Context context, int position){
		if (cachedEffects == null) {
			loadEffects(context);
		}
		
		return cachedEffects.get(position).getId();
	}

	public static String getTitleById(Context context, int value) {
	    String name = null;
	    
        if (cachedEffects == null) {
            loadEffects(context);
        }
		
		// The loop does not stop at a match, so with duplicate ids the last entry's title wins; it
		// returns null if no id matches.
		for (int i = 0; i < cachedEffects.size(); i++) {
			int id = cachedEffects.get(i).id;
			if(value == id){
				name = cachedEffects.get(i).title;
			}
		}
		
		return name;
	}
}
