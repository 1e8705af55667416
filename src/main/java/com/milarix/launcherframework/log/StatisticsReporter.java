package com.milarix.launcherframework.log;

import android.app.Activity;
import android.content.Context;

/**
 * Receives what StatisticsLogger logs: launches, the launcher's start, stop, durations and its
 * activity's life cycle.
 */
public interface StatisticsReporter {
	public void onVersionUpdate(Context context, String packageName, int versionCode);

	public void onLaunch(Context context, String packageName, int from, int type);

	public void onStart(Context context);

	public void onDuration(Context context, long time);

	public void onCost(Context context, long cost);

	public void onStop(Context context);

	public void onResume(Activity activity);

	public void onPause(Activity activity);

	public void onActivityCreate(Activity activity);

	public void onActivityDestroy(Activity activity);
}
