package com.milarix.launcherframework.views.folder;

import com.android.launcher.sdk10.ItemInfo;

/**
 * A folder's icon as the scene opens it: the folder it opens and the folder's item.
 */
public interface FolderIconContract {

	public FolderController getFolder();

	public ItemInfo getItemInfo();
}
