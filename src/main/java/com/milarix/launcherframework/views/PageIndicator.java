package com.milarix.launcherframework.views;

import com.badlogic.gdx.graphics.Color;
import com.milarix.uiengine.nodes.ColorNode;
import com.milarix.uiengine.nodes.UINode;

/**
 * A dot for each screen of the desktop, in a row at the middle; the screen shown has the bright
 * one.
 */
public class PageIndicator extends UINode {
	private static final Color CURRENT = new Color(1f, 1f, 1f, 1f);
	private static final Color OTHER = new Color(1f, 1f, 1f, 0.35f);

	private final float dotSize;

	public PageIndicator(float density) {
		dotSize = 8 * density;
		setName("page_indicator");
	}

	public void setPages(int count, int current) {
		removeAllChildren();
		float start = (getWidth() - (2 * count - 1) * dotSize) / 2;
		for (int i = 0; i < count; i++) {
			ColorNode dot = new ColorNode(i == current ? CURRENT : OTHER, dotSize, dotSize);
			dot.setName(i == current ? "page" + i + "_current" : "page" + i);
			dot.ignoreAnchorPointForPosition(true);
			dot.setPosition(start + 2 * i * dotSize, (getHeight() - dotSize) / 2);
			addChild(dot);
		}
	}
}
