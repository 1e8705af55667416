package com.milarix.launcherframework.touchevent;

import com.badlogic.gdx.Gdx;

/**
 * A finger on a desktop widget: while it is down the engine draws frame after frame, so the
 * widget's pressed look, drawn off the screen and handed on as a texture, shows at once; when it
 * lifts the engine draws only on demand again, as the launcher runs it.
 */
public class TouchEventTracker {
	private static int touches;

	public static synchronized void onTouchStart() {
		if (touches++ == 0 && Gdx.graphics != null) {
			Gdx.graphics.setContinuousRendering(true);
		}
	}

	public static synchronized void onTouchEnd() {
		if (touches > 0 && --touches == 0 && Gdx.graphics != null) {
			Gdx.graphics.setContinuousRendering(false);
		}
	}
}
