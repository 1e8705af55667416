/*
 * Holds a shortcut item for a store category folder, titled with the category's name and keeping
 * the category for getFolder.
 */
package com.milarix.launcherframework.dashbox;

import android.content.ComponentName;

import com.android.launcher.sdk10.ShortcutInfo;
import com.melrelix.live.store.module.Category;

/**
 * folder dash info
 */
public class FolderDashInfo extends ShortcutInfo {
	
	private Category folder;
	
	public FolderDashInfo(Category folder) {
		this.title = folder.getName();
		// The component's package appends the category id to a fixed prefix. For example, id 7
		// gives "com.dash.folder7".
		ComponentName cn = new ComponentName("com.dash.folder" + folder.getId(), "com.dash.lq");
		setComponent(cn);
		this.folder = folder;
	}
	
	public Category getFolder() {
		return folder;
	}

}
