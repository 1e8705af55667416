package com.android.launcher.sdk10;

/**
 * A folder on the desktop or in the hotseat.
 */
public class FolderInfo extends ItemInfo {
	public CharSequence title;

	boolean opened;

	public FolderInfo() {
		itemType = 2;
	}

	public boolean isOpen() {
		return opened;
	}
}
