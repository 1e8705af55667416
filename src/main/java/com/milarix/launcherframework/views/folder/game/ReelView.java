package com.milarix.launcherframework.views.folder.game;

import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.nodes.UIView;

import java.util.ArrayList;

/**
 * One reel of the game folder: its sprites stacked upwards, the first at the bottom, gap apart.
 * Moving it down by its cycle height brings the last sprite to where the first was.
 */
public class ReelView extends UIView {
	private final float cycleHeight;

	public ReelView(ArrayList<Sprite> sprites, float width, float gap) {
		float y = 0;
		float step = 0;
		for (Sprite sprite : sprites) {
			sprite.ignoreAnchorPointForPosition(false);
			sprite.setAnchorPoint(0.5f, 0f);
			sprite.setPosition(width / 2, y);
			addChild(sprite);
			step = sprite.getHeight() + gap;
			y += step;
		}
		cycleHeight = y - step;
		setSize(width, y);
	}

	public float getCycleHeight() {
		return cycleHeight;
	}
}
