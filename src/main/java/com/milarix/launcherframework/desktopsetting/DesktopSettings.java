package com.milarix.launcherframework.desktopsetting;

import com.milarix.uiengine.utils.EventManager;
import com.milarix.uiengine.utils.EventObserver;

/**
 * The desktop's settings as nodes follow them: a node registers to hear a setting change under
 * the setting's key.
 */
public class DesktopSettings {

	public static void registerObserver(Object target, EventObserver observer, String key, Object userObject) {
		EventManager.getInstance().addObserver(target, observer, key, userObject);
	}
}
