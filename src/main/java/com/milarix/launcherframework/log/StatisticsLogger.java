/*
 * Provides a static front for usage statistics. Each log method forwards to the StatisticsReporter
 * installed by setStatistic and does nothing while none is set. logItemClick works out which
 * package a launch belongs to from the launch intent and the clicked item's tag, then calls
 * logLaunch. It passes the launch on to ApkInstallUtils whether or not a reporter exists.
 */
package com.milarix.launcherframework.log;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.android.launcher.sdk10.ShortcutData;
import com.android.launcher.sdk10.ShortcutInfo;
import com.milarix.launcherframework.utils.ApkInstallUtils;
import com.milarix.uiengine.backends.android.UIAndroidHelper;

public class StatisticsLogger {
	
	/**
	 * Shared by all callers. Replacing it through setStatistic, or setting it to null, redirects
	 * or stops every later log call.
	 */
	private static StatisticsReporter statistic = null;
	
	public static void setStatistic(StatisticsReporter stat) {
		statistic = stat;
	}
	
	public static void logVersionUpdate(Context context, String packageName, int versionCode) {
		if (statistic != null) {
			statistic.onVersionUpdate(context, packageName, versionCode);
		}
	}
	public static void logLaunch(Context context, String packageName, int from, int type) {
		if (statistic != null) {
			statistic.onLaunch(context, packageName, from, type);
		}
	}
	public static void logStart(Context context) {
		if (statistic != null) {
			statistic.onStart(context);
		}
	}
	
	public static void logDuration(Context context, long time) {
		if (statistic != null) {
			statistic.onDuration(context, time);
		}
	}
	public static void logCost(Context context, long cost) {
		if (statistic != null) {
			statistic.onCost(context, cost);
		}
	}
	public static void logStop(Context context) {
		if (statistic != null) {
			statistic.onStop(context);
		}
	}
	public static void logResume(Activity activity) {
		if (statistic != null) {
			statistic.onResume(activity);
		}
	}
	public static void logPause(Activity activity) {
		if (statistic != null) {
			statistic.onPause(activity);
		}
	}
	
	public static void logActivityCreate(Activity activity) {
		if (statistic != null) {
			statistic.onActivityCreate(activity);
		}
	}
	
	public static void logActivityDestroy(Activity activity) {
		if (statistic != null) {
			statistic.onActivityDestroy(activity);
		}
	}
	
	/**
	 * 记录一次启动：优先取条目信息中的包名，否则取Intent的包名或Action
	 */
	public static void logItemClick(Intent intent, Object tag, int from){
		int itemType = 0;
		// The first guess comes from the intent itself, and its explicit component's package wins
		// over its package field.
		String packageName = intent.getPackage();
		ComponentName componentName = intent.getComponent();
		if (componentName != null) {
			packageName = componentName.getPackageName();
		}

		// A recognised tag replaces that guess entirely. A shortcut whose intent has no package
		// and no component leaves packageName null even if the outer intent named one.
		if (tag instanceof ShortcutInfo) {
			ShortcutInfo shortcutInfo = (ShortcutInfo) tag;
			itemType = shortcutInfo.itemType;
			packageName = shortcutInfo.intent.getPackage();
			ComponentName cn = shortcutInfo.getComponent();
			if (cn != null) {
				packageName = cn.getPackageName();
			}
		} else if (tag instanceof ShortcutData) {
			ShortcutData shortcutData = (ShortcutData) tag;
			itemType = shortcutData.itemType;
			packageName = shortcutData.intent.getPackage();
			
			ComponentName componentName2 = shortcutData.getComponent();
			if (componentName2 != null) {
				packageName = componentName2.getPackageName();
			}
		}
		// When no package is found, the intent action is logged instead; for example, a bare view
		// intent is recorded as its action string. When that is null too, no launch is logged.
		if (packageName == null) {
			packageName = intent.getAction();
		}
		if (packageName != null) {
			logLaunch(UIAndroidHelper.getContext(), packageName, from, itemType);
		}
		ApkInstallUtils.onItemLaunch(intent, tag);
	}

}
