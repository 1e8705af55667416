package com.milarix.launcherframework.views.folder;

import com.android.launcher.sdk10.FolderInfo;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.Rect2;

/**
 * The V5 folder icon without its title, as the hotseat shows its items: the icon alone, cut from
 * the drawn cell.
 */
public class V5FolderIconNoTitle extends V5FolderIcon {

	public V5FolderIconNoTitle(LauncherScene scene, FolderInfo folderInfo) {
		super(scene, folderInfo);
	}

	@Override
	protected int getIconViewWidth() {
		return iconWidth;
	}

	@Override
	protected int getIconViewHeight() {
		return iconHeight;
	}

	@Override
	protected TextureRegion createRegion(TextureRegion cell) {
		Rect2 iconRect = scene.getIconRect();
		return new TextureRegion(cell, iconRect.left, iconRect.top, iconWidth, iconHeight);
	}
}
