package com.milarix.lqwidget.timer;

import com.milarix.uiengine.nodes.LayoutNode;

/**
 * A clock that a ClockTimer keeps up to date: it starts the timer as it is shown and stops it as it
 * is hidden.
 */
public interface ClockTimerListener {
	/** The time moved on; called on the engine's thread. */
	public void clockTimeChanged();

	public void onPause();

	public void onResume();

	/** The node that shows the clock. */
	public LayoutNode getView();
}
