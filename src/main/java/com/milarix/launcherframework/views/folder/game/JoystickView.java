package com.milarix.launcherframework.views.folder.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.uiengine.actions.base.UIAction;
import com.milarix.uiengine.actions.interval.UIScaleToAction;
import com.milarix.uiengine.actions.interval.UISequenceAction;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.nodes.UIView;

/**
 * The game folder's joystick: a lever that is pulled down and springs back to spin the reels.
 */
public class JoystickView extends UIView {
	private final Sprite lever;

	public JoystickView() {
		TextureRegion region = AtlasResources.findRegion("gamefolder.atlas", "joystick");
		lever = new Sprite(region);
		setSize(lever.getWidth(), lever.getHeight());
		lever.setAnchorPoint(0.5f, 0f);
		lever.setPosition(getWidth() / 2, 0);
		addChild(lever);
		setName("joystick");
		enableTouch();
	}

	/**
	 * Pulls the lever down and lets it go; the listener hears when it is back.
	 */
	public void playAnimation(UIAction.ListenerAdapter listener) {
		UISequenceAction pull = UISequenceAction.obtain(UIScaleToAction.obtain(0.15f, 0.4f),
				UIScaleToAction.obtain(0.15f, 1f));
		pull.setActionListener(listener);
		lever.stopAllActions();
		lever.runAction(pull);
	}
}
