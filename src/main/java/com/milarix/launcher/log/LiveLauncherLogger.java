/*
 * Turns the launcher's logging callbacks into output: the version-update and launch callbacks each
 * build a fresh string map and pass it with the context to Statistics.onEvent, while the remaining
 * eight callbacks write one debug line under TAG. No state is kept between calls, so the callbacks
 * may come in any order.
 */
package com.milarix.launcher.log;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.milarix.launcherframework.log.LauncherLogger;
import com.pelvivia.log.Statistics;

import java.util.HashMap;

/**
 * The launcher's statistics: each app started from the desktop and each update of an app is an
 * event of the usage statistics; the launcher's own life cycle goes to the log.
 */
public class LiveLauncherLogger implements LauncherLogger {
	private static final String TAG = "LiveLauncherLogger";

	@Override
	public void onVersionUpdate(Context context, String packageName, int versionCode) {
		// Every value in the map is a string, so numbers go in as their decimal text, e.g.
		// versionCode 12 is stored as "12".
		HashMap<String, String> event = new HashMap<String, String>();
		event.put("update", packageName);
		event.put("version", String.valueOf(versionCode));
		Statistics.onEvent(context, event);
	}

	@Override
	public void onLaunch(Context context, String packageName, int from, int type) {
		// The source and type codes are passed on as their decimal text, unchecked.
		HashMap<String, String> event = new HashMap<String, String>();
		event.put("launch", packageName);
		event.put("from", String.valueOf(from));
		event.put("type", String.valueOf(type));
		Statistics.onEvent(context, event);
	}

	@Override
	public void onStart(Context context) {
		Log.d(TAG, "start");
	}

	@Override
	public void onDuration(Context context, long time) {
		Log.d(TAG, "resumed at " + time);
	}

	@Override
	public void onCost(Context context, long cost) {
		Log.d(TAG, "shown for " + cost + " ms");
	}

	@Override
	public void onStop(Context context) {
		Log.d(TAG, "stop");
	}

	@Override
	public void onResume(Activity activity) {
		Log.d(TAG, "resume");
	}

	@Override
	public void onPause(Activity activity) {
		Log.d(TAG, "pause");
	}

	@Override
	public void onActivityCreate(Activity activity) {
		Log.d(TAG, "activity start");
	}

	@Override
	public void onActivityDestroy(Activity activity) {
		Log.d(TAG, "activity stop");
	}
}
