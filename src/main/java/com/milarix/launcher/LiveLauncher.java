/*
 * Runs the launcher activity: onCreate sets up the window and status bar tint, starts the update
 * check and statistics, and loads desktop settings, while each resume reports to statistics, posts
 * or cancels the default-home notification, resets the launcher and reloads settings. onStart and
 * onStop both start LiveForegroundEmptyService, but onStart sends service_operate 1 and onStop
 * sends none, so the service reads 0 only after the activity stops. Activity results go either to
 * the add menu (request 99) or to finishing or cancelling a pending item add, and initEngine loads
 * the default wallpaper from a stream, falling back to a bitmap.
 */
package com.milarix.launcher;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.launcher.sdk10.Launcher;
import com.android.navi.activity.Nv2345Application;
import com.milarix.launcher.livedesktopsetting.LiveDesktopSettingDefaultDesktopActivity;
import com.milarix.launcher.log.LiveLauncherLogger;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcherframework.log.LauncherLogger;
import com.milarix.launcherframework.resources.ResourceLookup;
import com.milarix.launcherframework.views.AbsApplicationListener;
import com.milarix.launcherframework.views.LFSupportEditTextLauncher;
import com.milarix.defaulthome.DefaultHomeHelper;
import com.milarix.statusbar.StatusBarTintManager;
import com.pelvivia.log.Statistics;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.IOException;
import java.io.InputStream;

/**
 * 动态桌面Launcher
 */
@SuppressWarnings("deprecation")
public class LiveLauncher extends LFSupportEditTextLauncher {
	/**
	 * 是否第一次加载桌面
	 */
	private boolean firstResume = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && surfaceView != null) {
			surfaceView.setSystemUiVisibility(0x10000000);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// FLAG_TRANSLUCENT_STATUS exists only from KitKat on, which is why this call is gated
			// and setTranslucentStatus carries @TargetApi(19).
			setTranslucentStatus(true);
		}
		UmengUpdateAgent.update(this);
		Statistics.setAppStartInterval(this, 30);
		Statistics.setAppActivateInterval(this, 60);
		Statistics.setDebug(true);

		StatusBarTintManager tintManager = new StatusBarTintManager(this);

		// enable status bar tint
		tintManager.setStatusBarTintEnabled(true);
		// A transparent tint lets the translucent status bar show the wallpaper behind it.
		tintManager.setStatusBarTintResource(android.R.color.transparent);
		// 更新桌面各项设置
		LauncherSdkWrapper.refreshData((Context) this);
		
		
		Nv2345Application.setContext(getApplicationContext());
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Statistics.onResume(this);
		// 检测有设置成默认桌面的通知走进来的是否设置过默认桌面
		updateDefaultDesktopNotification();
		LauncherSdkWrapper.resetLauncher(this);
		
		// 第一次启动不更新数据，后续恢复的时候会更新数据
		if (firstResume) {
			// onCreate has already called refreshData, so the first resume skips it and settings
			// are not loaded twice on launch.
			firstResume = false;
		} else {
			// 每次恢复更新桌面所设置的数据
			LauncherSdkWrapper.refreshData(this);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		Statistics.onPause(this);
	}

	/**
	 * 设置成默认桌面
	 */
	private void updateDefaultDesktopNotification() {
		// 未设置成为默认桌面时（小米和华为除外）需显示到通知栏
		if (!DefaultHomeHelper.isDefaultHome()) {
			// contains is a case-sensitive substring test, so any model name holding "MI" anywhere
			// is skipped, not just an exact match.
			if (!Build.MODEL.contains("MI") && !Build.MODEL.contains("HUAWEI P6")) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					showDefaultDesktopNotification();
				} else {
					showDefaultDesktopNotificationLegacy();
				}
			}
		} else {
			cancelDefaultDesktopNotification();
		}
	}

	/**
	 * 显示没有绑定成为默认桌面的通知栏
	 */
	private void showDefaultDesktopNotificationLegacy() {
		System.out.println("model=" + android.os.Build.MODEL);
		NotificationManager nm = ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
		Notification notifaction = new Notification(com.android.launcher2345.R.drawable.logo, getResources().getString(com.android.launcher2345.R.string.default_desktop_hint_one), System.currentTimeMillis());
		notifaction.flags = Notification.FLAG_AUTO_CANCEL;//点击后自动清除通知
		Intent intent = new Intent(this, LiveDesktopSettingDefaultDesktopActivity.class);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The request code and the notification id are both the app_name resource id, so
		// cancelDefaultDesktopNotification removes this same notification and FLAG_UPDATE_CURRENT
		// reuses one PendingIntent across resumes.
		PendingIntent contentIntent = PendingIntent.getActivity(this, com.melrelix.live.R.string.app_name, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notifaction.setLatestEventInfo(this, getResources().getString(com.android.launcher2345.R.string.default_desktop_hint_one), getResources().getString(com.android.launcher2345.R.string.default_desktop_hint_two), contentIntent);
		nm.notify(com.melrelix.live.R.string.app_name, notifaction);
	}

	// 4.4显示通知栏
	private void showDefaultDesktopNotification() {
		System.out.println("model=" + android.os.Build.MODEL);
		Intent intent = new Intent(this, LiveDesktopSettingDefaultDesktopActivity.class);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent contentIntent = PendingIntent.getActivity(this, com.melrelix.live.R.string.app_name, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationManager nm = ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
		// Builds the same notification as the legacy path: same icon, texts, auto-cancel and
		// target activity.
		Notification notification = new Notification.Builder(this).setSmallIcon(com.android.launcher2345.R.drawable.logo).setAutoCancel(true).setContentIntent(contentIntent).setWhen(System.currentTimeMillis()).setContentTitle(getString(com.android.launcher2345.R.string.default_desktop_hint_one)).setContentText(getString(com.android.launcher2345.R.string.default_desktop_hint_two)).build();
		nm.notify(com.melrelix.live.R.string.app_name, notification);
	}

	/**
	 * 取消默认桌面提示的通知栏
	 */
	private void cancelDefaultDesktopNotification() {
		NotificationManager nm = ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
		// Must use the id passed to notify in both show methods, or the prompt stays visible after
		// the launcher becomes default.
		nm.cancel(com.melrelix.live.R.string.app_name);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// No extra is set, so the service reads service_operate as 0: it calls startForeground
		// when found, or setForeground and notify, then starts LiveForegroundService with 0.
		startService(new Intent(this, LiveForegroundEmptyService.class));
	}

	@Override
	protected void onStart() {
		super.onStart();
		Intent intent = new Intent(this, LiveForegroundEmptyService.class);
		// With operate 1 the service skips its own foreground call but still forwards 1 to
		// LiveForegroundService.
		intent.putExtra("service_operate", (byte) 1);
		startService(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		/* 菜单添加返回 */
		if (requestCode == 99) {
			if (resultCode == RESULT_OK && data != null) {
				int flag = data.getIntExtra("lf_menu_add_type", -1);
				switch (flag) {
				case 2:
					showWallpaperMenu();
					break;
				case 1:
					showIconMenu();
					break;
				case 3:
					if (menuManager != null) {
						menuManager.showEffectMenu();
					}
					break;

				default:
					break;
				}
			}
			return;
		}

		/* 其他 */
		if (resultCode == RESULT_OK) {
			// Copies the container, screen and cell recorded when the add began, so completeAdd
			// places the result there; pendingAddInfo must be set by then.
			Launcher.PendingAddArguments args = new Launcher.PendingAddArguments();
			args.requestCode = requestCode;
			args.resultCode = resultCode;
			args.data = data;
			args.container = pendingAddInfo.container;
			args.screen = pendingAddInfo.screen;
			args.cellX = pendingAddInfo.cellX;
			args.cellY = pendingAddInfo.cellY;
			completeAdd(args);

		} else if (resultCode != RESULT_OK) {
			// user canceled.
			Launcher.PendingAddArguments args = new Launcher.PendingAddArguments();
			args.requestCode = requestCode;
			args.resultCode = resultCode;
			args.data = data;

			if (menuManager != null) {
				// On a cancelled or failed result the menu manager still gets the recorded
				// position before onAddCanceled runs.
				menuManager.onActivityResult(requestCode, resultCode, data, pendingAddInfo.container, pendingAddInfo.screen, pendingAddInfo.cellX, pendingAddInfo.cellY);
			}

			onAddCanceled();
		}
	}

	@Override
	public void initEngine() {
		// 默认壁纸
		ResourceLookup res = ResourceLookup.getInstance();
		if (res.hasDefaultWallpaper()) {
			InputStream inputStream = null;
			try {
				// On success the early return still runs the finally block, so the stream is
				// closed either way.
				inputStream = res.openDefaultWallpaper();
				if (inputStream != null) {
					wallpaper.loadWallpaper(inputStream);
					res.markWallpaperLoaded();
					// 已从流加载壁纸，不再读取位图
					return;
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			// Reached when the stream was null or reading it threw; the wallpaper is marked loaded
			// even if the bitmap is null.
			try {
				Bitmap wallpaperBitmap = res.getDefaultWallpaperBitmap();
				if (wallpaperBitmap != null) {
					wallpaper.setWallpaperBitmap(wallpaperBitmap);
				}
				res.markWallpaperLoaded();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public AbsApplicationListener createApplicationListener() {
		return new LiveApplicationListener(this);
	}

	@Override
	protected LauncherLogger createLogger() {
		return new LiveLauncherLogger();
	}

	@TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			// Turning on ORs the flag in; turning off clears only that bit with its complement,
			// leaving other window flags intact.
			winParams.flags |= bits;

		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	@Override
	public void setDefaultDesktop() {
		// 设置默认桌面（小米和华为没有弹框）
		boolean selfIsDefaultHome = DefaultHomeHelper.isDefaultHome();
		// When already the default home nothing happens; the matching models get a toast instead
		// of the system request.
		if (!selfIsDefaultHome) {
			if (Build.MODEL.contains("MI")) {
				Toast.makeText(this, com.android.launcher2345.R.string.mi_desktop, Toast.LENGTH_SHORT).show();
			} else if (Build.MODEL.contains("HUAWEI P6")) {
				Toast.makeText(this, com.android.launcher2345.R.string.huawei_desktop, Toast.LENGTH_SHORT).show();
			} else {
				DefaultHomeHelper.requestDefaultHome();
			}
		}
	}
}
