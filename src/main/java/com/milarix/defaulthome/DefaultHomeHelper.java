package com.milarix.defaulthome;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether this app is the phone's default home, and the way to ask the user to make it so.
 */
public class DefaultHomeHelper {
	private static Context context;

	public static void init(Context appContext) {
		context = appContext.getApplicationContext();
	}

	/**
	 * True when the user chose one of this app's activities for the home key.
	 */
	public static boolean isDefaultHome() {
		List<IntentFilter> filters = new ArrayList<IntentFilter>();
		List<ComponentName> activities = new ArrayList<ComponentName>();
		context.getPackageManager().getPreferredActivities(filters, activities, context.getPackageName());
		for (IntentFilter filter : filters) {
			if (filter.hasAction(Intent.ACTION_MAIN) && filter.hasCategory(Intent.CATEGORY_HOME)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Opens the system's choice of the home app.
	 */
	public static void requestDefaultHome() {
		Intent intent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			intent = new Intent(Settings.ACTION_HOME_SETTINGS);
		} else {
			intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
