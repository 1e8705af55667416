package com.milarix.launcher;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.android.launcher.sdk10.Launcher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 为了阻止手机后台运行清理Launcher,先保留该Service
 */
public class LiveForegroundEmptyService extends Service {

	private boolean foregroundStarted = false;

	private NotificationManager notificationManager;
	private Method setForegroundMethod;
	private Method startForegroundMethod;
	private Method stopForegroundMethod;
	private static final Class<?>[] SET_FOREGROUND_SIGNATURE = new Class[] { boolean.class };
	private static final Class<?>[] START_FOREGROUND_SIGNATURE = new Class[] { int.class, Notification.class };
	private static final Class<?>[] STOP_FOREGROUND_SIGNATURE = new Class[] { boolean.class };
	private Object[] setForegroundArgs = new Object[1];
	private Object[] startForegroundArgs = new Object[2];
	private Object[] stopForegroundArgs = new Object[1];

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		try {
			// Looked up once per instance. If either method is absent, both stay null and
			// startForegroundCompat falls back to setForeground.
			startForegroundMethod = LiveForegroundService.class.getMethod("startForeground", START_FOREGROUND_SIGNATURE);
			stopForegroundMethod = LiveForegroundService.class.getMethod("stopForeground", STOP_FOREGROUND_SIGNATURE);
		} catch (NoSuchMethodException e) {
			// Running on an older platform.
			startForegroundMethod = stopForegroundMethod = null;
		}
		try {
			// This lookup runs whatever the first result was; its failure aborts onCreate only
			// when startForeground was not found either.
			setForegroundMethod = getClass().getMethod("setForeground", SET_FOREGROUND_SIGNATURE);
		} catch (NoSuchMethodException e) {
			if (startForegroundMethod == null) {
				throw new IllegalStateException("OS doesn't have Service.startForeground OR Service.setForeground!");
			}
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onStart(Intent intent, int startId) {
		// Older platforms deliver starts only through onStart. onStartCommand below does not call
		// super, so on newer ones each start runs showForegroundNotification once.
		showForegroundNotification(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		showForegroundNotification(intent);

		// We want this service to continue running until it is explicitly stopped, so return sticky.
		return START_STICKY;
	}

	protected void showForegroundNotification(Intent intent) {
		CharSequence text = getText(com.android.launcher2345.R.string.lf_foreground_notification_title);
		int icon_id = com.android.launcher2345.R.drawable.logo;
		Notification notification = new Notification(icon_id, text, System.currentTimeMillis());
		// The PendingIntent to launch our activity if the user selects this notification
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, Launcher.class), 0);
		// Set the info for the views that show in the notification panel.
		notification
				.setLatestEventInfo(this, getText(com.android.launcher2345.R.string.lf_foreground_notification_message), text, contentIntent);
		Notification tempNotification = new Notification();

		// 2243 is the notification id. onDestroy passes the same value, so stopping matches this
		// start.
		startForegroundCompat(2243, tempNotification, intent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// We don't provide binding, so return null
		return null;
	}

	@Override
	public void onDestroy() {
		stopForegroundCompat(2243);
	}

	/**
	 * This is a wrapper around the new startForeground method, using the older APIs if it is not available.
	 */
	void startForegroundCompat(int id, Notification notification, Intent intent) {
		// A null intent, as on a sticky restart, or a missing extra leaves operate at 0, which
		// means go foreground. LiveLauncher sends 1 from onStart and no extra from onStop.
		byte operate = 0;
		if (intent != null) {
			operate = intent.getByteExtra("service_operate", (byte) 0);
		}
		// If we have the new startForeground API, then use it.
		if (startForegroundMethod != null) {
			startForegroundArgs[0] = Integer.valueOf(id);
			startForegroundArgs[1] = notification;

			// Below API 18 the passed notification is replaced by a blank one.
			if (Build.VERSION.SDK_INT < 18) {
				startForegroundArgs[1] = new Notification();
			}
			if (operate == 0) {
				invokeMethod(startForegroundMethod, startForegroundArgs);
			}
			// Runs for every operate value, so LiveForegroundService always receives the same
			// operate as this service.
			Intent foreService = new Intent(this, LiveForegroundService.class);
			foreService.putExtra("service_operate", operate);
			startService(foreService);

			return;
		}

		// Fall back on the old API.
		setForegroundArgs[0] = Boolean.TRUE;
		if (operate == 0) {
			invokeMethod(setForegroundMethod, setForegroundArgs);
			// With the old API the notification is posted separately, under the same id that
			// stopForegroundCompat cancels.
			notificationManager.notify(id, notification);
		}

		Intent foreService = new Intent(this, LiveForegroundService.class);
		foreService.putExtra("service_operate", operate);
		startService(foreService);
	}

	/**
	 * This is a wrapper around the new stopForeground method, using the older APIs if it is not available.
	 */
	void stopForegroundCompat(int id) {
		if (foregroundStarted) {
			// If we have the new stopForeground API, then use it.
			if (stopForegroundMethod != null) {
				stopForegroundArgs[0] = Boolean.TRUE;

				invokeMethod(stopForegroundMethod, stopForegroundArgs);
			} else {
				// Fall back on the old API.  Note to cancel BEFORE changing the
				// foreground state, since we could be killed at that point.
				notificationManager.cancel(id);

				setForegroundArgs[0] = Boolean.FALSE;
				invokeMethod(setForegroundMethod, setForegroundArgs);
			}
			return;
		} else if (Build.VERSION.SDK_INT >= 5) {
			stopForeground(true);
		} else {
			// Fall back on the old API.  Note to cancel BEFORE changing the
			// foreground state, since we could be killed at that point.
			notificationManager.cancel(id);

			setForegroundArgs[0] = Boolean.FALSE;
			invokeMethod(setForegroundMethod, setForegroundArgs);
		}
	}

	void invokeMethod(Method method, Object[] methodArgs) {
		try {
			// Failures inside the target method are swallowed, so callers cannot tell whether the
			// foreground state changed.
			method.invoke(this, methodArgs);
		} catch (InvocationTargetException e) {
			// Should not happen.
		} catch (IllegalAccessException e) {
			// Should not happen.
		}
	}
}
