package com.milarix.launcherframework.views.window;

import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.UIDirector;

/**
 * Shows one view over the whole desktop at a time, above all that the desktop's scene holds.
 */
public class WindowHelper {
	private static final int FULL_SCREEN_Z = 200;

	private static Node shown;

	public static void showFullScreen(Node view) {
		hideFullScreen();
		UIDirector.getInstance().getRunningScene().addChild(view, FULL_SCREEN_Z);
		shown = view;
	}

	public static void hideFullScreen() {
		if (shown != null) {
			shown.removeFromParent();
			shown = null;
		}
	}
}
