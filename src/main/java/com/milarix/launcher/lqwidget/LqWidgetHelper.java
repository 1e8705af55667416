package com.milarix.launcher.lqwidget;

import android.content.Context;

import com.milarix.launcherframework.utils.StoragePaths;

/**
 * The desktop's own widgets.
 */
public class LqWidgetHelper {

	/**
	 * Makes the folder that the widgets keep their files in, as the desktop starts.
	 */
	public static void init(Context context) {
		StoragePaths.getWidgetDir(context);
	}
}
