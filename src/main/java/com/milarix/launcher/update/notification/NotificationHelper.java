package com.milarix.launcher.update.notification;

import com.milarix.uiengine.utils.EventObserver;

import java.util.HashMap;

/**
 * The icons that want to hear of their app's notifications, each under its app's key.
 */
public class NotificationHelper {
	private static final HashMap<Object, Object[]> observers = new HashMap<Object, Object[]>();

	public static synchronized void addNotification(Object target, EventObserver observer, String key) {
		observers.put(target, new Object[] {observer, key});
	}

	public static synchronized void removeNotification(Object target) {
		observers.remove(target);
	}
}
