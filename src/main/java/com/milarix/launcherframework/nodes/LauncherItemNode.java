package com.milarix.launcherframework.nodes;

import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.LauncherAppWidgetInfo;
import com.milarix.uiengine.nodes.UINode;

/**
 * A node of the desktop or of a menu that stands for an item other than an app's icon: an app
 * widget, or what a menu offers to add. It takes its cell's size.
 */
public class LauncherItemNode extends UINode {
	/** What the node shows: 0 an item to add, 1 an app widget. */
	protected int mNodeType;
	protected ItemInfo mItemInfo;
	protected boolean mTitleVisible = true;

	public LauncherItemNode() {
	}

	public LauncherItemNode(LauncherAppWidgetInfo info) {
		setItemInfo(info);
	}

	public void setItemInfo(ItemInfo info) {
		mItemInfo = info;
	}

	public ItemInfo getItemInfo() {
		return mItemInfo;
	}

	/**
	 * The node that shows the item; none of its own.
	 */
	public UINode getContentNode() {
		return null;
	}

	public void updateCellLayout(int cellWidth, int cellHeight, int widthGap, int heightGap, boolean invertHorizontally,
			int colCount) {
		setSize(cellWidth, cellHeight);
	}
}
