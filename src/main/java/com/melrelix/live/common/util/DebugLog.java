package com.melrelix.live.common.util;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

/**
 * The SDK's log: debug and verbose lines only while Config.DEBUG is set, info and errors always.
 */
public class DebugLog {
	private static final String TAG = "LiveSDK";
	/** Debug files are written to external storage only while at least this much is free. */
	private static final long MIN_FREE_BYTES = 10 * 1024 * 1024;

	public static void debug(String msg) {
		debug(TAG, msg);
	}

	public static void debug(String tag, String msg) {
		if (Config.DEBUG) {
			Log.d(tag, msg);
		}
	}

	public static void verbose(String tag, String msg) {
		if (Config.DEBUG) {
			Log.v(tag, msg);
		}
	}

	public static void info(String msg) {
		info(TAG, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void error(String msg) {
		error(TAG, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void logException(Throwable e) {
		Log.e(TAG, e.toString(), e);
	}

	public static boolean hasEnoughSpace() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return stat.getAvailableBytes() >= MIN_FREE_BYTES;
	}
}
