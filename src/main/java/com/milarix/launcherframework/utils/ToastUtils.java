/*
 * Shows toasts from any thread. Each call starts a short-lived thread that posts the real work to
 * a Handler on the main looper, and every Toast call runs inside toastLock. The plain toast is one
 * shared Toast whose text and duration are replaced on each call. The custom toasts cancel the
 * previous custom toast and inflate a new layout placed at the bottom with x and y offsets.
 */
package com.milarix.launcherframework.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.milarix.launcherframework.R;
import com.milarix.uiengine.backends.android.UIAndroidHelper;

public class ToastUtils {

	/**
	 * Bound to the main looper when the class is initialised, so posted runnables run on the UI
	 * thread whatever thread calls.
	 */
	private static Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Created on first use with that caller's context and reused by every later plain toast call.
	 */
	private static Toast toast = null;
	private static Toast customToast = null;
	private static Object toastLock = new Object();

	public static void showToast(final Context act, final String msg) {
		showToastWithDuration(act, msg, Toast.LENGTH_SHORT);
	}

	public static void showToastRes(final Context act, final int msg) {
		showToastResWithDuration(act, msg, Toast.LENGTH_SHORT);
	}

	public static void showToastWithDuration(final Context act, final String msg, final int len) {

		final int lever = Build.VERSION.SDK_INT;
		// The new thread only posts to mainHandler; all Toast work happens later on the main
		// thread.
		new Thread(new Runnable() {
			public void run() {
				mainHandler.post(new Runnable() {
					public void run() {
						synchronized (toastLock) {
							if (toast != null) {
								// Below API 14 the visible toast is cancelled before reuse; from
								// API 14 the text and duration change in place and show is called
								// again.
								if (lever < 14) {
									toast.cancel();
								}
								toast.setText(msg);
								toast.setDuration(len);
							} else {
								toast = Toast.makeText(act, msg, len);
							}
							toast.show();
						}
					}
				});
			}
		}).start();
	}

	public static void showToastResWithDuration(final Context act, final int msg, final int len) {

		final int lever = Build.VERSION.SDK_INT;
		new Thread(new Runnable() {
			public void run() {
				mainHandler.post(new Runnable() {
					public void run() {
						synchronized (toastLock) {
							if (toast != null) {
								if (lever < 14) {
									toast.cancel();
								}
								// The int overload of setText resolves the string resource through
								// the toast's own context.
								toast.setText(msg);
								toast.setDuration(len);
							} else {
								toast = Toast.makeText(act, msg, len);
							}
							toast.show();
						}
					}
				});
			}
		}).start();
	}

	/**
	 * @brief 显示自定义布局的Toast
	 * @param context
	 *            context
	 */
	public static void showCustomToastRes(final Context context, final int msg, final int x,
			final int y) {
		new Thread(new Runnable() {
			public void run() {
				mainHandler.post(new Runnable() {
					public void run() {
						synchronized (toastLock) {
							// The previous custom toast is cancelled and replaced, so only the
							// latest custom message stays on screen.
							if (customToast != null) {
								customToast.cancel();
								customToast = null;
							}
							LayoutInflater inflater = (LayoutInflater) context
									.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							View layout1 = inflater.inflate(R.layout.lf_toast_layout, null);
							TextView tv = (TextView) layout1.findViewById(R.id.txt_dashbox_toast);
							tv.setText(msg);
							customToast = new Toast(context);
							customToast.setView(layout1);
							// With Gravity.BOTTOM, y is the offset upward from the bottom edge and
							// x shifts it horizontally.
							customToast.setGravity(Gravity.BOTTOM, x, y);
							customToast.setDuration(Toast.LENGTH_SHORT);
							customToast.show();
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Places the toast one seventh of the screen height above the bottom; for a height of 1920,
	 * integer division gives 274.
	 */
	public static void showCenteredToast(final String message) {
		UIAndroidHelper.runOnAndroidUiThread(new Runnable() {
			public void run() {
				Context context = UIAndroidHelper.getContext();
				ToastUtils.showCustomToast(context, message, 0, Gdx.graphics.getHeight() / 7);
			}
		});
	}

	/**
	 * Same placement as showCenteredToast, but using the speed layout.
	 */
	public static void showCenteredSpeedToast(final String message) {
		UIAndroidHelper.runOnAndroidUiThread(new Runnable() {
			public void run() {
				Context context = UIAndroidHelper.getContext();
				ToastUtils.showSpeedCustomToast(context, message, 0, Gdx.graphics.getHeight() / 7);
			}
		});
	}

	/**
	 * @brief 显示自定义布局的Toast
	 * @param context
	 *            context
	 * @param msg
	 *            string
	 * @param x
	 *            int
	 * @param y
	 *            int
	 */
	public static void showCustomToast(final Context context, final String msg, final int x,
			final int y) {
		new Thread(new Runnable() {
			public void run() {
				mainHandler.post(new Runnable() {
					public void run() {
						synchronized (toastLock) {
							if (customToast != null) {
								customToast.cancel();
								customToast = null;
							}
							LayoutInflater inflater = (LayoutInflater) context
									.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							View layout1 = inflater.inflate(R.layout.lf_toast_layout, null);
							TextView tv = (TextView) layout1.findViewById(R.id.txt_dashbox_toast);
							tv.setText(msg);
							customToast = new Toast(context);
							customToast.setView(layout1);
							customToast.setGravity(Gravity.BOTTOM, x, y);
							customToast.setDuration(Toast.LENGTH_SHORT);
							customToast.show();
						}
					}
				});
			}
		}).start();
	}

	/**
	 * @brief 显示speed布局的Toast
	 * @param context
	 *            context
	 * @param msg
	 *            String
	 * @param x
	 *            x
	 * @param y
	 *            y
	 */
	public static void showSpeedCustomToast(final Context context, final String msg, final int x,
			final int y) {
		// Differs from showCustomToast only in inflating lf_speed_toast_layout.
		new Thread(new Runnable() {
			public void run() {
				mainHandler.post(new Runnable() {
					public void run() {
						synchronized (toastLock) {
							if (customToast != null) {
								customToast.cancel();
								customToast = null;
							}
							LayoutInflater inflater = (LayoutInflater) context
									.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							View layout1 = inflater
									.inflate(R.layout.lf_speed_toast_layout, null);
							TextView tv = (TextView) layout1.findViewById(R.id.txt_dashbox_toast);
							tv.setText(msg);
							customToast = new Toast(context);
							customToast.setView(layout1);
							customToast.setGravity(Gravity.BOTTOM, x, y);
							customToast.setDuration(Toast.LENGTH_SHORT);
							customToast.show();
						}
					}
				});
			}
		}).start();
	}
}
