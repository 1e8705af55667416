package com.milarix.launcherframework.views;

/**
 * Hears the taps on a tab bar's tabs.
 */
public interface TabListener {

	/**
	 * Whether the tapped tab is to be selected and its page shown.
	 */
	public boolean shouldSelectTab(TabHostView.TabItem tab);

	public void onTabClick(TabHostView.TabItem tab);
}
