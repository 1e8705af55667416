package com.milarix.launcher.update.notification;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The icons that want to hear of their package's updates, each under its package's name.
 */
public class UpdateNotifier {
	private static final HashMap<String, ArrayList<Object[]>> observers = new HashMap<String, ArrayList<Object[]>>();

	public static synchronized void register(Object target, Object observer, String packageName) {
		ArrayList<Object[]> list = observers.get(packageName);
		if (list == null) {
			list = new ArrayList<Object[]>();
			observers.put(packageName, list);
		}
		list.add(new Object[] {target, observer});
	}

	public static synchronized void unregister(Object target, String packageName) {
		ArrayList<Object[]> list = observers.get(packageName);
		if (list == null) {
			return;
		}
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i)[0] == target) {
				list.remove(i);
			}
		}
		if (list.isEmpty()) {
			observers.remove(packageName);
		}
	}
}
