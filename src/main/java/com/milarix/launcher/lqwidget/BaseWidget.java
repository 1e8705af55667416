package com.milarix.launcher.lqwidget;

import com.milarix.uiengine.nodes.ContainerNode;

/**
 * A desktop widget drawn as an icon of its own: its anchor is its centre, as its parts' are.
 */
public abstract class BaseWidget extends ContainerNode {

	public BaseWidget() {
		setAnchorPoint(0.5f, 0.5f);
	}
}
