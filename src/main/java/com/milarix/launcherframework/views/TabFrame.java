package com.milarix.launcherframework.views;

/**
 * A view with tabs: a tab bar (TabHostView) at its top or bottom, and the page of the tab chosen.
 */
public interface TabFrame {

	public enum TabLocation {
		Top, Bottom
	}

	/**
	 * Shows the page of the tab.
	 */
	public void showTab(TabHostView.TabItem tab);
}
