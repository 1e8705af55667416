/*
 * Gives callers one call shape per resource kind, each taking a context, a compiled id and the
 * resource's name; none of these methods reads the context or the name.
 */
package com.common.v5search.constants;

import android.content.Context;

import com.milarix.launcher.R;

/**
 * Resource id lookups; each returns the compiled id unchanged, the key is the resource's name.
 */
public class ResourceIds {

	public static int getArrayId(Context context, int id, String key) {
		return id;
	}
	
	public static int getColorId(Context context, int id, String key) {
		return id;
	}
	
	public static int getViewId(Context context, int id, String key) {
		return id;
	}
	
	public static int getLayoutId(Context context, int id, String key) {
		return id;
	}
	
	public static int getStringId(Context context, int id, String key) {
		return id;
	}

	public static int getDrawableId(Context context, int id, String key) {
		return id;
	}

	/**
	 * Instances of the generated R classes; those classes' fields are static, so each instance
	 * holds no state of its own.
	 */
	public static R.color colorRes = new R.color();
	public static R.drawable drawableRes = new R.drawable();
	public static R.string stringRes = new R.string();
	public static R.style styleRes = new R.style();
	public static R.layout layoutRes = new R.layout();
	public static R.id idRes = new R.id();
	public static R.array arrayRes = new R.array();
	public static R.anim animRes = new R.anim();
	
}
