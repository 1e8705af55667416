/*
 * Exposes launcher, store, wallpaper, weather and update features as static calls that forward to
 * the LiveLauncherSdk singleton, gated by LauncherConfig.isEnabled on the application context.
 * Most public methods share one shape: a null context returns at once, a disabled flag skips the
 * SDK, and any exception from the SDK is printed and swallowed, so the caller gets null, false or
 * nothing. The nested UpdateCallback is the one part with its own state. checkUpdate keeps one in
 * a static field and hands it to the SDK. When the result arrives, it posts a notification_upgrade
 * event that registerUpgradeObserver subscribers receive, then shows an update or no-update dialog
 * on its activity's UI thread.
 */
package com.milarix.launcher.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.milarix.launcherframework.R;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.update.NoUpdateDialog;
import com.milarix.launcherframework.update.UpdateDialog;
import com.milarix.launcherframework.utils.ApkInstallUtils;
import com.milarix.launcherframework.utils.ToastUtils;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.utils.EventManager;
import com.milarix.uiengine.utils.EventObserver;
import com.melrelix.live.LiveLauncherSdk;
import com.melrelix.live.NetCallbacks;
import com.melrelix.live.StoreEventListener;
import com.melrelix.live.common.app.AppStatus;
import com.melrelix.live.common.net.UpdateCheckListener;
import com.melrelix.live.store.module.AppInfo;
import com.melrelix.live.store.module.Category;
import com.melrelix.live.store.module.WallpaperItem;
import com.melrelix.live.weather.CityListCallback;
import com.melrelix.live.weather.WeatherCallback;
import com.melrelix.live.weather.WeatherUpdateListener;
import com.melrelix.live.weather.model.City;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * All members are static and hold the only shared state: the last activity and the update callback
 * that checkUpdate sets.
 */
public class LauncherSdkWrapper {
	/**
	 * Set by checkUpdate to the activity of the last update request whose SDK call returned
	 * without throwing; no other method here reads it.
	 */
	private static Activity activity;
	/**
	 * Shared across checkUpdate calls so the dialogs it owns are reused while the
	 * activity stays the same.
	 */
	private static UpdateCallback updateCallback = null;

	/**
	 * Turns the SDK's update-check result into UI on the activity it was built with. It keeps the
	 * dialogs it creates, so repeated checks on the same activity reuse one UpdateDialog and one
	 * NoUpdateDialog instead of building new ones.
	 */
	private static class UpdateCallback implements UpdateCheckListener {
		private Activity activity;
		/**
		 * Created lazily on the first result that needs an update; later such results reuse it and
		 * overwrite its title, content and buttons.
		 */
		private UpdateDialog updateDialog = null;
		/**
		 * Created lazily on the first no-update result; DismissDialogTask reads it from the timer
		 * thread.
		 */
		private NoUpdateDialog latestDialog = null;

		public UpdateCallback(Activity activity) {
			this.activity = activity;
		}

		/**
		 * Called by the SDK with the check result. Missing keys fall back to Bundle defaults:
		 * needUpdate reads false and the strings read null, so a bundle without needUpdate takes
		 * the no-update branch.
		 */
		@Override
		public void onBundleReceived(final Bundle bundle) {
			boolean needUpdate = bundle.getBoolean("needUpdate");
			final String apkpath = bundle.getString("apkpath");
			final String title = bundle.getString("title");
			final String content = bundle.getString("content");
			final boolean available = needUpdate;
			// the add dialog's update tip hears what the check found
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Posted before either dialog is shown, carrying the same boolean that picks
					// the dialog; observers added through registerUpgradeObserver receive it as
					// the payload.
					EventManager.getInstance().postEvent("notification_upgrade", available);
				}
			});
			if (needUpdate) {
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Any exception here is printed and the remaining steps are skipped, so a
						// failure after show can leave the dialog open without its text or buttons
						// set.
						try {
							if (updateDialog == null) {
								updateDialog = new UpdateDialog(activity,
										R.style.Dialog);
							}
							// The dialog is shown first and filled afterwards. Each result
							// installs new button listeners that capture this result's apkpath,
							// replacing those from an earlier result.
							updateDialog.show();
							updateDialog.setTitle(title);
							updateDialog.setContent(content);
							updateDialog.setNegativeButton(
									R.string.dialog_update_no,
									new UpdateDialog.NegativeClickListener() {

										@Override
										public void onClick(View v) {
											updateDialog.dismiss();
										}
									});
							updateDialog.setPositiveButton(
									R.string.dialog_update_yes,
									new UpdateDialog.PositiveClickListener() {

										@Override
										public void onClick(View v) {
											// With no apkpath (null or ""), nothing is installed
											// and stopBackgroundTasks runs for this callback's
											// activity; otherwise the path is wrapped in a File
											// and given to ApkInstallUtils. The dialog is
											// dismissed in both cases.
											if (apkpath == null
													|| apkpath.equals("")) {
												stopBackgroundTasks(activity);
											} else {
												File file = new File(apkpath);
												ApkInstallUtils
														.installApk(file);
											}
											updateDialog.dismiss();
										}
									});
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			} else {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							if (latestDialog == null) {
								latestDialog = new NoUpdateDialog(activity,
										R.style.Dialog);
							}
							latestDialog.show();
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Runs even if show threw, so a timer is still started; when it fires, its
						// task finds the dialog null or not showing and does nothing.
						scheduleDismiss();
					}
				});
			}
		}

		/**
		 * Each call schedules one more 3000 ms dismiss on its own Timer, which ends once that task
		 * has run. Any that fire after the dialog is already closed do nothing.
		 */
		private void scheduleDismiss() {
			// A fresh Timer per call, passed into its own task so the task can cancel it; a
			// Timer's thread keeps running until cancel is called.
			Timer timer = new Timer();
			timer.schedule(new DismissDialogTask(timer), 3000);
		}

		/**
		 * Runs on the Timer's background thread, not the UI thread. It checks the dialog there and
		 * hands the dismiss itself to the UI thread through UIAndroidHelper.
		 */
		final class DismissDialogTask extends TimerTask {
			private final Timer timer;

			DismissDialogTask(Timer timer) {
				this.timer = timer;
			}

			@Override
			public void run() {
				// The task is one-shot, so cancelling first lets the timer's thread end once this
				// run returns.
				timer.cancel();
				if (latestDialog != null && latestDialog.isShowing()) {
					UIAndroidHelper.runOnAndroidUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								// Exceptions from dismiss are printed and dropped, so a failure
								// here does not reach the timer thread.
								latestDialog.dismiss();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				}
			}
		}

		/**
		 * Called by the SDK when the check fails. Only a network toast is shown; no
		 * notification_upgrade event is posted for a failure, and neither dialog opens.
		 */
		@Override
		public void onErr() {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.showToastRes(activity, R.string.check_network);
				}
			});
		}
	}

	/**
	 * Initialises the SDK singleton. As in every method below, the flag is read from the
	 * application context, but getInstance receives the caller's context as passed.
	 */
	public static void initLauncher(Context context) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);

		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.init();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Asks the SDK to refresh its data. It is a no-op when the context is null or the feature is
	 * disabled, and SDK errors are printed and dropped.
	 */
	public static void refreshData(Context context) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);

		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.refresh();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Forwards folderId and mApp unchanged; neither is checked here, and any SDK exception is
	 * printed and dropped.
	 */
	public static void addAppToFolder(Context context, long folderId, AppInfo mApp) {
		if (context == null) {
			return;
		}

		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);

		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.addAppToFolder(folderId, mApp);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Starts the SDK's background tasks. The null-context, disabled and error cases all end
	 * silently, with nothing returned to the caller.
	 */
	public static void startBackgroundTasks(Context context) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);

		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.startTasks();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Also used by UpdateCallback's confirm button when the update result carries no apkpath.
	 */
	public static void stopBackgroundTasks(Context context) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);

		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.stopTasks();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Calls the same registerListener as addLauncherListener. Pair it with
	 * detachLauncherListener or removeLauncherListener, using the same listener object.
	 */
	public static void attachLauncherListener(Context context,
			StoreEventListener listener) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);

		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.registerListener(listener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * While the feature is disabled, the SDK is not asked to unregister, so a listener registered
	 * while it was enabled stays registered if the flag turns off first.
	 */
	public static void detachLauncherListener(Context context,
			StoreEventListener listener) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);

		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.unregisterListener(listener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns silently when the feature is off or the SDK throws, so the caller cannot tell
	 * whether the listener was registered.
	 */
	public static void addLauncherListener(Context context,
			StoreEventListener listener) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);

		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.registerListener(listener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Goes through the same unregisterListener call as detachLauncherListener, with the same skip
	 * on a disabled feature.
	 */
	public static void removeLauncherListener(Context context,
			StoreEventListener listener) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);

		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.unregisterListener(listener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns false for a null context, a disabled feature or an SDK error as well as for no
	 * connection, so false alone does not mean offline.
	 */
	public static boolean isConnected(Context context) {
		if (context == null) {
			return false;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		boolean ret = false;
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				ret = mLauncherSdk.isConnected();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * Asks the SDK to reset; it is reached directly or through onDesktopReset.
	 */
	public static void resetLauncher(Context context) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);

		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.reset();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** resetLauncher under the name the desktop settings call after resetting the desktop. */
	public static void onDesktopReset(Context context) {
		resetLauncher(context);
	}

	/**
	 * Whether the store has a newer version of the launcher than this one, as it last told.
	 */
	public static boolean hasUpdate(Context context) {
		if (context == null) {
			return false;
		}
		boolean ret = false;
		if (LauncherConfig.isEnabled(context.getApplicationContext())) {
			try {
				// The default of false also covers a null context, a disabled feature and an SDK
				// error.
				ret = LiveLauncherSdk.getInstance(context).hasUpdate();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * Subscribes observer to the notification_upgrade event that UpdateCallback posts with the
	 * check's needUpdate value. Unlike the other methods it needs no context and ignores
	 * LauncherConfig, so registration succeeds while the feature is off, though checkUpdate then
	 * posts nothing.
	 */
	public static void registerUpgradeObserver(Object target,
			EventObserver observer, Object userObject) {
		EventManager.getInstance().addObserver(target, observer,
				"notification_upgrade", userObject);
	}

	/**
	 * When the call is skipped (null context, disabled, or an exception), this class never calls
	 * the listener, so callers waiting on it get no reply.
	 */
	public static void fetchProductList(Context context,
			NetCallbacks.ProductListCallback listener) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);

		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.loadProductList(listener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same skip rule as fetchProductList: a skipped call leaves the listener without any reply.
	 */
	public static void loadNotices(Context context,
			NetCallbacks.NoticeListCallback listener) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);

		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.loadNoticeList(listener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The package name is passed through without a null check; false also stands for a null
	 * context, a disabled feature or an error.
	 */
	public static boolean isPackageBound(Context context, String packageName) {
		if (context == null) {
			return false;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		boolean result = false;
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				result = mLauncherSdk.isPackageBound(packageName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Requests module list 3 from the SDK; when the call is skipped, the listener gets nothing.
	 */
	public static void getGameList(Context context,
			NetCallbacks.ModuleListCallback listener) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);

		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.loadModuleList(3, listener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns null on a null context, when disabled or on error.
	 */
	public static AppStatus getAppStatus(Context context, AppInfo app) {
		if (context == null) {
			return null;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		AppStatus status = null;
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				status = mLauncherSdk.getAppStatus(app);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}

	/**
	 * The parameter order differs from the SDK call: the listener comes before app here and after
	 * it in loadAppIcon.
	 */
	public static void loadAppIcon(Context context,
			NetCallbacks.BitmapCallback imageLoadListener, AppInfo app) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);

		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.loadAppIcon(app, imageLoadListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Neither wallpaper nor listener is checked here, unlike addWallpaper and deleteWallpaper,
	 * which skip a null wallpaper.
	 */
	public static void loadWallpaperImage(Context context,
			WallpaperItem wallpaper, NetCallbacks.BitmapCallback listener) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);

		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.loadWallpaperImage(wallpaper, listener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Passes 0 as the SDK's middle argument on every call; callers have no way to choose another
	 * value.
	 */
	public static void loadAppImage(Context context, AppInfo app,
			NetCallbacks.BitmapCallback imageLoadListener) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);

		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.loadAppImage(app, 0, imageLoadListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Forwards to reportEvent unchanged; resId and packageName are not checked, unlike
	 * reportPackageEvent, which skips a null package.
	 */
	public static void sendResourceEvent(Context context, String resId,
			String packageName, int type) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);

		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.reportEvent(resId, packageName, type);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Calls sendGameBroadcast with null and logs under the tag LauncherSdk; the log line is
	 * written only when that call returns without throwing.
	 */
	public static void requestGameBroadcast(Context context) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);

		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.sendGameBroadcast(null);
				Log.d("LauncherSdk", "requestSendGameBroadcast");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Starts an update check whose result comes back through updateCallback. The checking toast is
	 * shown before the SDK request, so it appears even if that request then throws. Two calls on
	 * one activity reuse the callback and its dialogs; a different activity gets a new callback
	 * and new dialogs.
	 */
	public static void checkUpdate(Activity context) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);

		if (isFeatureEnabled) {
			try {
				// A new callback is needed when none exists or it is bound to a different activity.
				// Otherwise dialogs would be shown on a stale activity.
				if (updateCallback == null
						|| updateCallback.activity != context) {
					updateCallback = new UpdateCallback(context);
				}
				String checkMsg = context.getResources().getString(
						R.string.check_update);
				ToastUtils.showCenteredToast(checkMsg);

				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.checkUpdate(updateCallback);
				// Recorded only after a successful request.
				activity = context;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * fragmentToShow is passed through unchecked; what its values select is decided by the SDK.
	 */
	public static void showFragment(Context context, int fragmentToShow) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.showFragment(fragmentToShow);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A null wallpaper returns false without reaching the SDK, the same result as a disabled
	 * feature or an error.
	 */
	public static boolean addWallpaper(Context context, WallpaperItem wallpaper) {
		if (context == null) {
			return false;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		boolean result = false;
		if (isFeatureEnabled && wallpaper != null) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				result = mLauncherSdk.addWallpaper(wallpaper);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * A null wallpaper is skipped before the SDK is reached; nothing reports whether the delete
	 * happened.
	 */
	public static void deleteWallpaper(Context context, WallpaperItem wallpaper) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		if (isFeatureEnabled && wallpaper != null) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.deleteWallpaper(wallpaper);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads only the config flag from the activity; it does not touch updateCallback, the activity
	 * field or any dialog.
	 */
	public static void skipUpdateCheck(Activity context) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		// Only the config check runs; nothing else is done here.
		if (!isFeatureEnabled) {

		}
	}

	public static void skipWhenUnavailable(Context context) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		// Only the config check runs; nothing else is done here.
		if (!isFeatureEnabled) {

		}
	}

	/**
	 * Forwards to the SDK's clearCache, and does nothing when the feature is disabled.
	 */
	public static void clearCache(Context context) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.clearCache();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The city id list goes to the SDK as given; an empty or null list is not filtered here.
	 */
	public static void fetchWeatherForCities(Context context,
			ArrayList<String> cityIdList, WeatherUpdateListener callback) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.queryWeatherForCities(cityIdList, callback);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same skip rule as detachLauncherListener: while the feature is disabled, the SDK is not
	 * asked to drop the listener.
	 */
	public static void removeWeatherListener(Context context,
			WeatherUpdateListener listener) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.unregisterWeatherListener(listener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Unlike fetchWeatherById, a null callback is passed on to the SDK instead of being skipped.
	 */
	public static void fetchWeather(Context context,
			WeatherUpdateListener callback) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.queryWeather(callback);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The language comes from the app's R.string.language resource, not from the caller, and
	 * nothing is queried unless listener is non-null and obj is a City.
	 */
	public static void fetchWeatherByCity(Context context, Object obj,
			WeatherCallback listener) {
		if (context == null) {
			return;
		}

		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		if (isFeatureEnabled) {
			try {
				Resources res = context.getApplicationContext().getResources();
				String language = res.getString(R.string.language);
				if (listener != null && obj instanceof City) {
					LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
							.getInstance(context);
					City city = (City) obj;
					// Example: a City with id "101" queries "101"; a City with id "" queries with
					// a null id. A City whose id is null throws in equals, which the catch prints,
					// so no query is sent.
					if (city != null && !city.getCityId().equals("")) {
						mLauncherSdk.queryWeatherById(city.getCityId(), language,
								5, 0, listener);
					} else {
						mLauncherSdk.queryWeatherById(null, language,
								5, 0, listener);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The caller supplies the language here, unlike fetchWeatherByCity, and both pass the same 5
	 * and 0 to queryWeatherById. A null listener skips the query.
	 */
	public static void fetchWeatherById(Context context, String cityID,
			String language, WeatherCallback listener) {
		if (context == null) {
			return;
		}

		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		if (isFeatureEnabled) {
			try {
				if (listener != null) {
					LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
							.getInstance(context);
					mLauncherSdk.queryWeatherById(cityID, language,
							5, 0, listener);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only non-empty text is sent; for null or "" the listener is never called. The listener
	 * itself is not checked.
	 */
	public static void searchCity(Context context, String text,
			CityListCallback listener) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		if (isFeatureEnabled) {
			try {
				// The language resource is read before the text check, so it is read even for an
				// empty query.
				Resources res = context.getApplicationContext().getResources();
				String language = res.getString(R.string.language);
				if (text != null && text.length() > 0) {
					LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
							.getInstance(context);
					mLauncherSdk.searchCities(text, language, listener);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Null stands for a null context, a disabled feature or an error, as well as any null the SDK
	 * returns, so a null version does not tell which case applied.
	 */
	public static String getSdkVersion(Context context) {
		if (context == null) {
			return null;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		String version = null;
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				version = mLauncherSdk.getSdkVersion();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return version;
	}

	/**
	 * False for a null context, a disabled feature or an error, the same value as when the SDK
	 * does not handle the intent.
	 */
	public static boolean handleLaunchIntent(Context context, Intent intent) {
		if (context == null) {
			return false;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		boolean result = false;
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				result = mLauncherSdk.handleLaunchIntent(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Shares handleLaunchIntent's defaults, so a disabled feature reads as "cannot handle".
	 */
	public static boolean canHandleIntent(Context context, Intent intent) {
		if (context == null) {
			return false;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		boolean result = false;
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				result = mLauncherSdk.canHandleIntent(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Null when skipped or on error, the same value as a folder the SDK does not find.
	 */
	public static Category getFolder(Context context, long folderId) {
		if (context == null) {
			return null;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		Category category = null;
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				category = mLauncherSdk.getFolder(folderId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return category;
	}

	/**
	 * Returns null rather than an empty list when skipped, so callers iterating the result must
	 * check for null.
	 */
	public static List<City> getCities(Context context, String language) {
		if (context == null) {
			return null;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		List<City> cities = null;
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				cities = mLauncherSdk.getCities(language);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return cities;
	}

	/**
	 * folderId and action go to the SDK unchanged; their valid values are decided there.
	 */
	public static void updateFolder(Context context, long folderId, int action) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.updateFolder(folderId, action);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * mApp is not checked for null here; an SDK exception from it is printed and dropped.
	 */
	public static void addApp(Context context, AppInfo mApp) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.addApp(mApp);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Mirrors addApp: the same gates and no check of mApp.
	 */
	public static void deleteApp(Context context, AppInfo mApp) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.deleteApp(mApp);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Skips a null packageName before the SDK is reached; from and type are passed through
	 * unchecked.
	 */
	public static void reportPackageEvent(Context context, String packageName,
			int from, int type) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		if (isFeatureEnabled && packageName != null) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.reportPackageEvent(packageName, from, type);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * resId and type go to the SDK unchanged, with no null check on resId.
	 */
	public static void updateResource(Context context, String resId, int type) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.updateResource(resId, type);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * appID and action go to the SDK unchanged; nothing reports whether the update took effect.
	 */
	public static void updateAppState(Context context, long appID, int action) {
		if (context == null) {
			return;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				mLauncherSdk.updateAppState(appID, action);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Null when skipped or on error, as well as when the SDK finds no app for the package.
	 */
	public static AppInfo getAppByPackage(Context context, String packageName) {
		if (context == null) {
			return null;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		AppInfo app = null;
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				app = mLauncherSdk.getAppByPackage(packageName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return app;
	}

	/**
	 * Null on a null context, when disabled or on error, as well as for a package the store
	 * relates no app to.
	 */
	public static AppInfo getRelatedApp(Context context, String packageName) {
		if (context == null) {
			return null;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		AppInfo app = null;
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				app = mLauncherSdk.getRelatedApp(packageName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return app;
	}

	/**
	 * Null when skipped or on error, so callers must check before starting the intent.
	 */
	public static Intent getAppIntent(Context context, AppInfo app) {
		if (context == null) {
			return null;
		}
		Context applicationContext = context.getApplicationContext();
		boolean isFeatureEnabled = LauncherConfig.isEnabled(applicationContext);
		Intent intent = null;
		if (isFeatureEnabled) {
			try {
				LiveLauncherSdk mLauncherSdk = LiveLauncherSdk
						.getInstance(context);
				intent = mLauncherSdk.getAppIntent(app);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return intent;
	}
}
