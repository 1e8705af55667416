/*
 * Thin wrappers over android.util.Log; the one-argument error logs under the fixed framework tag.
 */
package com.milarix.launcherframework.logcat;

import android.util.Log;

/**
 * The framework's log.
 */
public class DebugLog {
	private static final String TAG = "LauncherFramework";

	public static void error(String tag, String message) {
		// String.valueOf hands a null message on as the text "null".
		Log.e(tag, String.valueOf(message));
	}

	public static void error(String tag, Throwable tr) {
		// tr must not be null, since its message is read first.
		Log.e(tag, String.valueOf(tr.getMessage()), tr);
	}

	public static void error(String message) {
		Log.e(TAG, String.valueOf(message));
	}

	public static void d(String tag, String message, Throwable tr) {
		Log.d(tag, String.valueOf(message), tr);
	}
}
