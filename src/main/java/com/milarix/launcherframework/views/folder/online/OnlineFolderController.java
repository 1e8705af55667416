package com.milarix.launcherframework.views.folder.online;

import android.content.Context;

import com.android.launcher.sdk10.FolderInfo;
import com.milarix.dashiconfolder.DashFolderManager;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcherframework.dashbox.FolderDashInfo;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.folder.FolderController;
import com.milarix.launcherframework.views.folder.FolderIconView;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.melrelix.live.store.module.Category;

/**
 * An open online folder: the store's folder of the folder's id, shown as a dash folder (its apps
 * that are not installed yet) grown out of the icon. While the store has not sent the folder yet,
 * it is asked for it and the folder stays closed.
 */
public class OnlineFolderController implements FolderController {
	/** The scene the store is told the folder was asked in: opened on the desktop. */
	private static final int SCENE_OPEN = 1;

	private final LauncherScene scene;
	private final FolderIconView folderIcon;

	public OnlineFolderController(LauncherScene scene, FolderIconView folderIcon) {
		this.scene = scene;
		this.folderIcon = folderIcon;
	}

	@Override
	public void open() {
		Context context = UIAndroidHelper.getContext();
		FolderInfo info = (FolderInfo) folderIcon.getItemInfo();
		Category category = LauncherSdkWrapper.getFolder(context, info.id);
		if (category == null) {
			// nothing to show yet: the folder stays closed, so the next tap opens it again
			LauncherSdkWrapper.updateFolder(context, info.id, SCENE_OPEN);
			scene.dismissFolder();
			return;
		}
		FolderDashInfo dashInfo = new FolderDashInfo(category);
		dashInfo.id = info.id;
		float[] centre = folderIcon.convertToWorldSpace(folderIcon.getWidth() / 2, folderIcon.getHeight() / 2);
		DashFolderManager.getInstance().showFolder(dashInfo, scene, centre[0], centre[1]);
	}

	@Override
	public void close() {
		if (DashFolderManager.getInstance().isShowing()) {
			DashFolderManager.getInstance().hideFolder();
		}
	}
}
