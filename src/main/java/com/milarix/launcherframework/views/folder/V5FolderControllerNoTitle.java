package com.milarix.launcherframework.views.folder;

import com.android.launcher.sdk10.FolderInfo;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

/**
 * The open V5 folder without a title: its panel holds the grid of its apps alone.
 */
public class V5FolderControllerNoTitle extends V5FolderController {

	public V5FolderControllerNoTitle(LauncherScene scene, FolderIconView folderIcon) {
		super(scene, folderIcon);
	}

	@Override
	protected TextLabel createTitle(FolderInfo info, float size) {
		return null;
	}
}
