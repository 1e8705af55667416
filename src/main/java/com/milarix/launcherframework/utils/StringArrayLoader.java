/*
 * Returns the string array resource with the given id from the context's resources.
 */
package com.milarix.launcherframework.utils;

import android.content.Context;

public class StringArrayLoader {

	public static String[] getStringArray(Context context, int id) {
		return context.getResources().getStringArray(id);
	}
}
