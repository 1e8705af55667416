package com.milarix.launcherframework.views.folder.online;

import com.android.launcher.sdk10.FolderInfo;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.folder.V5FolderIconNoTitle;

/**
 * The icon of an online folder without its title, as the hotseat shows it.
 */
public class OnlineFolderIconNoTitle extends V5FolderIconNoTitle {

	public OnlineFolderIconNoTitle(LauncherScene scene, FolderInfo folderInfo) {
		super(scene, folderInfo);
	}
}
