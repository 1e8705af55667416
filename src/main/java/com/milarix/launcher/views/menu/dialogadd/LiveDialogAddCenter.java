/*
 * Menu add dialog that fills in its wallpaper, theme and upgrade actions. It keeps the update tip
 * in step with the launcher SDK's update state, which is read once in onCreate and then pushed by
 * a registered observer.
 */
package com.milarix.launcher.views.menu.dialogadd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcher.thememanger.ThemeManagerActivity;
import com.milarix.launcherframework.utils.ApkInstallUtils;
import com.milarix.launcherframework.views.menu.dialog.LFMenuAddDialog;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.utils.EventObserver;

/**
 * The Launcher's menu add dialog center
 * @see {@link LFMenuAddDialog}
 *
 */
public class LiveDialogAddCenter extends LFMenuAddDialog
{
	/**
	 * Only Boolean payloads change needUpdate and redraw the tip; any other object is ignored.
	 */
	private EventObserver updateListener = new EventObserver()
    {
		@Override
		public void onReceive(Object userObject)
        {
			if (userObject instanceof Boolean)
            {
				needUpdate = (Boolean) userObject;
				refreshUpdateTip();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		// The update the store last told of sets the first tip until the observer reports otherwise.
		needUpdate = LauncherSdkWrapper.hasUpdate(UIAndroidHelper.getActivityContext());
		refreshUpdateTip();
		// Registered after the first read and refresh, so later reports overwrite the initial
		// value.
		LauncherSdkWrapper.registerUpgradeObserver(this, updateListener, null);
	}

	@Override
	protected void onWallpaperClick()
    {
		// When ApkInstallUtils.isPackageBound reports the named package, its activity is opened by
		// a custom action; otherwise the system wallpaper picker opens. The dialog finishes in
		// both cases.
		if (ApkInstallUtils.isPackageBound(UIAndroidHelper.getActivityContext(), "com.vlife.zte.wallpaper"))
		{
			Intent intent = new Intent("action.com.vlife.handpetactivity.OPEN");
			startActivity(intent);
		}
		else
		{
			Intent intent = new Intent(Intent.ACTION_SET_WALLPAPER);
			startActivity(intent);
		}
		this.finish();
	}

	@Override
	protected void onUpgradeClick()
    {
		// The activity context must be an Activity, or this cast throws ClassCastException.
		Activity activity = (Activity) UIAndroidHelper.getActivityContext();
		LauncherSdkWrapper.checkUpdate(activity);
		this.finish();
	}

	@Override
	protected void onThemeClick()
    {
		if (ApkInstallUtils.isPackageBound(UIAndroidHelper.getActivityContext(), "com.vlife.zte.wallpaper"))
		{
			Intent intent = new Intent("action.com.vlife.handpetactivity.OPEN");
			// Same check as onWallpaperClick, adding a true theme extra; otherwise
			// ThemeManagerActivity opens.
			intent.putExtra("theme", true);
			startActivity(intent);
		}
		else
			{
			Intent listIntent = new Intent();
			listIntent.setClass(UIAndroidHelper.getActivityContext(), ThemeManagerActivity.class);
			startActivity(listIntent); 
		}
		this.finish();
	}
}
