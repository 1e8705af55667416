package com.milarix.launcherframework.views.folder;

import com.android.launcher.sdk10.FolderInfo;
import com.milarix.launcherframework.nodes.ItemNode;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.uiengine.widgets.draglayer.DragLayer;

/**
 * A folder's icon on the desktop or in the hotseat.
 */
public abstract class FolderIconView extends ItemNode {
	protected DragLayer dragLayer;
	protected FolderController folder;

	public static FolderIconView create(LauncherScene scene, String iconXml, String folderXml, FolderInfo info, int width,
			int height, int cellWidth, int cellHeight, int margin) {
		throw new UnsupportedOperationException("folder icons come with the folder views");
	}

	public void setDragLayer(DragLayer dragLayer) {
		this.dragLayer = dragLayer;
	}

	public FolderController getFolder() {
		return folder;
	}
}
