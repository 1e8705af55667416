/*
 * Builds three lists of activity names, those answering a dial intent, a send-to-SMS intent and an
 * http view intent, each entry as ComponentName.toString() gives it. The lists are filled only
 * once, when getInstance first runs, so apps installed after that are not in them.
 */
package com.milarix.launcherframework.views.icon.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Which apps' icons carry a sign: the apps that place calls, the apps that send messages and the
 * browsers, each named as ComponentName.toString() gives it.
 */
public class IconSignConfigs {
	private static IconSignConfigs instance;

	private final ArrayList<String> callList;
	private final ArrayList<String> smsList;
	private final ArrayList<String> browserList;

	private IconSignConfigs(Context context) {
		callList = handlers(context, new Intent(Intent.ACTION_DIAL));
		smsList = handlers(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")));
		browserList = handlers(context, new Intent(Intent.ACTION_VIEW, Uri.parse("http://")));
	}

	public static synchronized IconSignConfigs getInstance(Context context) {
		if (instance == null) {
			// The application context keeps the lasting singleton from holding an activity.
			instance = new IconSignConfigs(context.getApplicationContext());
		}
		return instance;
	}

	private static ArrayList<String> handlers(Context context, Intent intent) {
		ArrayList<String> names = new ArrayList<String>();
		// With flags 0, MATCH_DEFAULT_ONLY is not applied, so activities without the DEFAULT
		// category are listed too.
		List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
		for (ResolveInfo info : infos) {
			names.add(new ComponentName(info.activityInfo.packageName, info.activityInfo.name).toString());
		}
		return names;
	}

	public ArrayList<String> getCallList() {
		return callList;
	}

	public ArrayList<String> getSmsList() {
		return smsList;
	}

	public ArrayList<String> getBrowserList() {
		return browserList;
	}
}
