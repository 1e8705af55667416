package com.milarix.launcherframework.utils;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.logcat.DebugLog;
import com.milarix.launcherframework.views.LFLauncher;
import com.milarix.uiengine.backends.android.UIAndroidHelper;

import java.io.File;

/**
 * Launching and installing apps, and the keys the icon caches file an app under.
 */
public class ApkInstallUtils {

	/**
	 * The name an intent is known by: the intent in URI form.
	 */
	public static String resolveName(Intent intent) {
		return intent == null ? null : intent.toUri(0);
	}

	public static String getIntentKey(Intent intent) {
		return resolveName(intent);
	}

	/**
	 * The key of an icon: the app's name (its component, or its intent) with its title.
	 */
	public static String resolveKey(String name, String title) {
		return name + "#" + title;
	}

	public static String makeKey(String name, String title) {
		return resolveKey(name, title);
	}

	/**
	 * The memory class of the device, or the given value when it is unknown.
	 */
	public static int getMemoryClass(ActivityManager activityManager, int memoryClass) {
		if (activityManager == null) {
			return memoryClass;
		}
		int value = activityManager.getMemoryClass();
		return value > 0 ? value : memoryClass;
	}

	/**
	 * A bitmap resource decoded at half size on devices with little memory; null for any other
	 * device or resource, which is then loaded as usual.
	 */
	public static Drawable decodeDrawable(Resources res, int iconId, int memoryClass) {
		if (memoryClass >= 32) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 2;
		Bitmap bitmap = BitmapFactory.decodeResource(res, iconId, options);
		return bitmap == null ? null : new BitmapDrawable(res, bitmap);
	}

	public static int getStatusBarHeight(LFLauncher launcher) {
		return LauncherConfig.getTopOffset(launcher);
	}

	/**
	 * After the engine failed to start, the icon caches are rebuilt on the next start.
	 */
	public static void cleanup() {
		LauncherConfig.setCacheClearRequired(UIAndroidHelper.getContext(), true);
	}

	/**
	 * An item of the desktop was tapped: its intent is started.
	 */
	public static void onItemLaunch(Intent intent, Object tag) {
		launchIntent(intent);
	}

	public static void launchIntent(final Intent intent) {
		if (intent == null) {
			return;
		}
		UIAndroidHelper.runOnAndroidUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Intent launch = new Intent(intent);
					launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					UIAndroidHelper.startActivity(launch);
				} catch (ActivityNotFoundException e) {
					DebugLog.error("ApkInstallUtils", "no activity for " + intent);
				} catch (SecurityException e) {
					DebugLog.error("ApkInstallUtils", "not allowed to start " + intent);
				}
			}
		});
	}

	/**
	 * The path of a widget's file on the storage, in the widgets' folder.
	 */
	public static String getSdcardFilePath(String name) {
		return StoragePaths.getWidgetFile(UIAndroidHelper.getContext(), name);
	}

	/**
	 * Whether the package is installed.
	 */
	public static boolean isPackageBound(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void installApk(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		launchIntent(intent);
	}
}
