package com.milarix.launcher.update.notification;

import java.util.HashMap;

/**
 * The views that want to hear when their package is updated (a store app's stub when the app
 * itself comes), each under its package.
 */
public class UpdateNotifier {
	private static final HashMap<Object, Object[]> observers = new HashMap<Object, Object[]>();

	public static synchronized void register(Object target, Object observer, String packageName) {
		observers.put(target, new Object[] {observer, packageName});
	}

	public static synchronized void unregister(Object target, String packageName) {
		Object[] entry = observers.get(target);
		if (entry != null && packageName.equals(entry[1])) {
			observers.remove(target);
		}
	}
}
