package com.milarix.launcher.update.notification;

import com.milarix.uiengine.utils.EventObserver;

import java.util.ArrayList;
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

	/**
	 * Tells each observer under the key.
	 */
	public static void postNotification(String key, Object userObject) {
		ArrayList<EventObserver> told = new ArrayList<EventObserver>();
		synchronized (NotificationHelper.class) {
			for (Object[] observer : observers.values()) {
				if (key.equals(observer[1])) {
					told.add((EventObserver) observer[0]);
				}
			}
		}
		for (EventObserver observer : told) {
			observer.onReceive(userObject);
		}
	}
}
