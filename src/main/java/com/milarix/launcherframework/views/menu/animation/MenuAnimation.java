package com.milarix.launcherframework.views.menu.animation;

import com.milarix.uiengine.actions.interval.MoveToAction;
import com.milarix.uiengine.nodes.Node;

/**
 * A menu comes up from below the foot of the desktop.
 */
public class MenuAnimation {
	private static final float DURATION = 0.2f;

	public void show(Node menu) {
		float x = menu.getX();
		float y = menu.getY();
		menu.setPosition(x, y - menu.getHeight());
		menu.runAction(MoveToAction.create(DURATION, x, y));
	}
}
