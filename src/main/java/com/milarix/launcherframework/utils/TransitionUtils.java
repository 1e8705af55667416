/*
 * Builds the transition list once from a fixed array resource and keeps it in a static list that
 * nothing resets. The first call's Context therefore fixes the contents, including whether limited
 * mode drops id 4. The lookup methods fill the list on demand and then read from it.
 */
package com.milarix.launcherframework.utils;

import android.content.Context;

import com.milarix.launcherframework.R;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.resources.ResourceLookup;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 有关Transition动画的工具类
 */
public class TransitionUtils {

	/**
	 * Stays null until the first call to getTransitions.
	 */
	private static ArrayList<TransitionModel> transitionList;

	public static ArrayList<TransitionModel> getTransitions(Context mContext) {
		if (transitionList == null) {
			transitionList = new ArrayList<TransitionModel>();
			ResourceLookup res = ResourceLookup.getInstance();

			String[] drawerType = StringArrayLoader.getStringArray(mContext, R.array.lf_enterdrawer_transition_preference);
			for (int j = 0; j < drawerType.length; ++j) {

				TransitionModel model = new TransitionModel();

				String[] entry = drawerType[j].split(",");
				try {
					String name = entry[0].toLowerCase().replace(" ", "");
					// The id is not trimmed, so " 2" throws NumberFormatException, which the
					// IllegalArgumentException catch handles by skipping that entry.
					model.setId(Integer.parseInt(entry[1]));

					String title = res.getString(name);
					model.setTitle(title);

					int icon = res.getDrawableId(name);
					model.setImageResId(icon);

					// the transition with id 4 is left out while the config flag is set
					if (!LauncherConfig.isLimitedTransitionMode(mContext) || model.getId() != 4) {
						transitionList.add(model);
					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				}
			}
		}
		return transitionList;
	}

	/**
	 * position indexes the filtered list; an index outside it throws IndexOutOfBoundsException.
	 */
	public static String getTransitionName(Context mContext, int position) {
		if (transitionList == null) {
			getTransitions(mContext);
		}

		return transitionList.get(position).getTitle();
	}

	public static int getTransitionId(Context mContext, int position) {
		if (transitionList == null) {
			getTransitions(mContext);
		}

		return transitionList.get(position).getId();
	}

	/**
	 * Scans every entry without stopping, so with duplicate ids the last match wins; no match
	 * returns null.
	 */
	public static String getTransitionNameById(Context mContext, int value) {
		String name = null;
		if (transitionList == null) {
			getTransitions(mContext);
		}

		for (int i = 0; i < transitionList.size(); i++) {
			if (value == transitionList.get(i).id) {
				name = transitionList.get(i).title;
			}
		}

		return name;
	}

	/**
	 * Defaults are id 0, image 0 and an empty title; hasImage is false until a non-zero image id
	 * is set.
	 */
	public static class TransitionModel implements Serializable {
		private int id = 0;
		private int imageResId = 0;
		private String title = "";

		public TransitionModel() {
		}

		public boolean hasImage() {
			return imageResId != 0;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setImageResId(int imagesrc) {
			this.imageResId = imagesrc;
		}

		public int getImageResId() {
			return imageResId;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getTitle() {
			return title;
		}

		public int getId() {
			return id;
		}
	}
}
