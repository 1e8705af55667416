package com.milarix.launcherframework.views.menu;

import android.graphics.Bitmap;

import com.android.launcher.sdk10.LauncherModel;
import com.android.launcher.sdk10.PendingAddItemInfo;
import com.android.launcher.sdk10.ShortcutWidgetInfo;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcherframework.nodes.DrawerWidgetNode;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.launcherframework.scene.LauncherScene;

import java.util.ArrayList;

/**
 * What can be added to the desktop: the device's app widgets, the launcher's own widgets and the
 * apps' shortcuts, each shown with its preview, title and size in cells. A tap adds it.
 */
public class IconMenu extends EntryMenu {
	private final MenuManager manager;

	public IconMenu(LauncherScene scene, MenuManager manager) {
		super(scene);
		this.manager = manager;
	}

	@Override
	protected void addEntries(String atlas) {
		TextureRegion none = AtlasResources.getRegion(atlas, "menu_add");
		ArrayList<ShortcutWidgetInfo> items = LauncherModel.loadWidgets(scene.getContext());
		items.addAll(LauncherModel.loadShortcuts(scene.getContext()));
		for (ShortcutWidgetInfo item : items) {
			Bitmap preview = item.getIcon(scene.getLauncher().getIconCache());
			add(item.pendingInfo, preview != null ? toRegion(preview) : none);
		}
	}

	private void add(final PendingAddItemInfo info, TextureRegion preview) {
		DrawerWidgetNode node = new DrawerWidgetNode(scene, info.title, preview, null);
		node.setName(info.title);
		node.setItemInfo(info);
		node.buildContent((int) entryWidth, null);
		node.updateCellLayout((int) entryWidth, (int) getMenuHeight(), 0, 0, false, 1);
		addEntry(node, new Runnable() {
			@Override
			public void run() {
				manager.addItem(info);
			}
		});
	}
}
