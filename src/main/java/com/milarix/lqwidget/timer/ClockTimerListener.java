package com.milarix.lqwidget.timer;

import com.milarix.uiengine.nodes.LayoutNode;

/**
 * A clock that a ClockTimer keeps up to date.
 */
public interface ClockTimerListener {
	/** The time moved on; called on the engine's thread. */
	public void clockTimeChanged();

	/** The node that shows the clock. */
	public LayoutNode getView();
}
