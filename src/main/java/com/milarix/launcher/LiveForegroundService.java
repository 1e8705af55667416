package com.milarix.launcher;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the launcher's process in the foreground while the launcher is not shown, so that the
 * phone's background cleaners leave it alone. service_operate 0 (the launcher stopped) puts it in
 * the foreground under the notification id 2243, which LiveForegroundEmptyService also takes; 1
 * (the launcher shown) takes it out again.
 */
public class LiveForegroundService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		byte operate = intent == null ? 0 : intent.getByteExtra("service_operate", (byte) 0);
		if (operate == 0) {
			startForeground(2243, new Notification());
		} else {
			stopForeground(true);
		}
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
