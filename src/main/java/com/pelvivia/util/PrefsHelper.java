/*
 * One private preferences file holds all of the SDK's stored state, and every reader and writer
 * opens it here.
 */
package com.pelvivia.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The statistics SDK's own preferences file. */
public final class PrefsHelper {
	private static final String	PREFS_NAME	= "tj2345_prefs";

	public static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
