package com.milarix.launcher.lqwidget;

import com.milarix.uiengine.nodes.UIView;

/**
 * A desktop widget drawn as a view of several parts, which it may lift out of the desktop into a
 * full-screen view. Its anchor is its centre, so it keeps its place as it moves out and back.
 */
public abstract class BaseWidgetView extends UIView {

	public BaseWidgetView() {
		setAnchorPoint(0.5f, 0.5f);
	}
}
