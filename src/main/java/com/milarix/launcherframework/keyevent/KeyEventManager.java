package com.milarix.launcherframework.keyevent;

import com.milarix.uiengine.utils.EventManager;
import com.milarix.uiengine.utils.EventObserver;

/**
 * The nodes that want to hear the home key pressed while the desktop is in front.
 */
public class KeyEventManager {
	private static final String HOME_KEY = "key_home";

	public static void register(Object target, EventObserver observer, Object userObject) {
		EventManager.getInstance().addObserver(target, observer, HOME_KEY, userObject);
	}

	/**
	 * Tells the registered nodes of the home key; called on the engine's thread.
	 */
	public static void onHomeKey() {
		EventManager.getInstance().postEvent(HOME_KEY, null);
	}
}
