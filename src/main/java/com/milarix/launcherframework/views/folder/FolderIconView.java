package com.milarix.launcherframework.views.folder;

import com.android.launcher.sdk10.FolderInfo;
import com.badlogic.gdx.utils.XmlReader;
import com.milarix.launcherframework.nodes.ItemNode;
import com.milarix.launcherframework.resources.theme.ThemeResources;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.folder.policy.FolderPolicyFactory;
import com.milarix.uiengine.widgets.draglayer.DragLayer;

/**
 * A folder's icon on the desktop or in the hotseat. Two configuration files make it: the icon's
 * (its policy picks the icon's class) and the folder's (its policy picks the open folder's class,
 * and the folder reads the rest of it).
 */
public abstract class FolderIconView extends ItemNode implements FolderIconContract {
	protected DragLayer dragLayer;
	protected FolderController folder;
	protected final LauncherScene scene;
	protected XmlReader.Element folderConfig;
	/** The icon's size, a desktop cell's size, and the space between the icon's parts. */
	protected int iconWidth;
	protected int iconHeight;
	protected int cellWidth;
	protected int cellHeight;
	protected int margin;

	public FolderIconView(LauncherScene scene, FolderInfo info) {
		this.scene = scene;
		setItemInfo(info);
	}

	public static FolderIconView create(LauncherScene scene, String iconXml, String folderXml, FolderInfo info, int width,
			int height, int cellWidth, int cellHeight, int margin) {
		XmlReader.Element iconConfig = ThemeResources.loadRoot(iconXml);
		FolderIconView icon = FolderPolicyFactory.createFolderIcon(scene, iconConfig.getIntAttribute("policy", 1), info);
		icon.iconWidth = width;
		icon.iconHeight = height;
		icon.cellWidth = cellWidth;
		icon.cellHeight = cellHeight;
		icon.margin = margin;
		icon.setup(iconConfig, info);
		icon.folderConfig = ThemeResources.loadRoot(folderXml);
		icon.folder = FolderPolicyFactory.createFolderController(scene, icon, icon.folderConfig.getIntAttribute("policy", 1));
		icon.bindIcon();
		return icon;
	}

	/**
	 * Builds the icon from its configuration.
	 */
	public abstract void setup(XmlReader.Element icon, FolderInfo folderInfo);

	/**
	 * Draws the icon once it has its folder.
	 */
	public abstract void bindIcon();

	public void setDragLayer(DragLayer dragLayer) {
		this.dragLayer = dragLayer;
	}

	public FolderController getFolder() {
		return folder;
	}

	public XmlReader.Element getFolderConfig() {
		return folderConfig;
	}
}
