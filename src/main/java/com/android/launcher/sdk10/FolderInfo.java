package com.android.launcher.sdk10;

import android.content.ContentValues;

import java.util.ArrayList;

/**
 * A folder on the desktop or in the hotseat, with the apps it holds (their rows name the folder's
 * row id as their container).
 */
public class FolderInfo extends ItemInfo {
	public CharSequence title;

	/**
	 * The folder's apps, in the order of their cells.
	 */
	public ArrayList<ShortcutInfo> contents = new ArrayList<ShortcutInfo>();

	boolean opened;

	public FolderInfo() {
		itemType = 2;
	}

	public boolean isOpen() {
		return opened;
	}

	public void setOpened(boolean opened) {
		this.opened = opened;
	}

	public void add(ShortcutInfo item) {
		contents.add(item);
	}

	/**
	 * A folder the store keeps (an online folder or the game folder) takes the store's folder id
	 * as its row id.
	 */
	@Override
	public void writeToValues(ContentValues values) {
		super.writeToValues(values);
		values.put("title", title != null ? title.toString() : null);
		if (LauncherSettings.Favorites.isFolderId(id) || LauncherSettings.Favorites.isSpecialItemId(id)) {
			values.put("_id", id);
		}
	}
}
