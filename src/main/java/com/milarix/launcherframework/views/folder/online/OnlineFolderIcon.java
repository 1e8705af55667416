package com.milarix.launcherframework.views.folder.online;

import com.android.launcher.sdk10.FolderInfo;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.folder.V5FolderIcon;

/**
 * The icon of an online folder, a folder of store apps that the store keeps under the folder's
 * id: a V5 folder icon with its title.
 */
public class OnlineFolderIcon extends V5FolderIcon {

	public OnlineFolderIcon(LauncherScene scene, FolderInfo folderInfo) {
		super(scene, folderInfo);
	}
}
