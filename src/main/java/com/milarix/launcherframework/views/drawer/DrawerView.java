package com.milarix.launcherframework.views.drawer;

import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.ShortcutInfo;
import com.android.launcher.sdk10.ShortcutWidgetInfo;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcherframework.log.StatisticsLogger;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.launcherframework.resources.IconRegionCache;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.ApkInstallUtils;
import com.milarix.launcherframework.views.DrawerWidgetView;
import com.milarix.relatedapp.RelatedAppManager;
import com.milarix.uiengine.events.ClickEvent;
import com.milarix.uiengine.events.ViewClickListener;
import com.milarix.uiengine.nodes.NodeGroup;
import com.milarix.uiengine.nodes.UINode;
import com.milarix.uiengine.nodes.UIView;

import java.util.ArrayList;

/**
 * A panel of apps in a grid of desktop cells, each app's icon with its label as the desktop draws
 * it. A tap on an app starts it, and shows the related store app's popup when the store names
 * one.
 */
public abstract class DrawerView extends UIView {
	protected final LauncherScene scene;
	protected final ArrayList<ItemInfo> apps = new ArrayList<ItemInfo>();

	public DrawerView(LauncherScene scene) {
		this.scene = scene;
	}

	public void setApps(ArrayList<ItemInfo> list) {
		apps.clear();
		apps.addAll(list);
		bindApps();
	}

	public void addItems(ArrayList<ShortcutWidgetInfo> items) {
		apps.addAll(items);
		bindApps();
	}

	/**
	 * The listed apps take the places of the apps they are, or replace all; a new one goes in by its
	 * label, as the loader orders them.
	 */
	public void updateApps(ArrayList<ItemInfo> list, boolean replace) {
		if (replace) {
			apps.clear();
		}
		for (ItemInfo item : list) {
			int index = indexOf(item);
			if (index >= 0) {
				apps.set(index, item);
			} else {
				String title = String.valueOf(((ShortcutInfo) item).title);
				int at = 0;
				while (at < apps.size() && String.valueOf(((ShortcutInfo) apps.get(at)).title).compareTo(title) <= 0) {
					at++;
				}
				apps.add(at, item);
			}
		}
		bindApps();
	}

	public void removeApps(ArrayList<ItemInfo> list, boolean permanent) {
		for (ItemInfo item : list) {
			int index = indexOf(item);
			if (index >= 0) {
				apps.remove(index);
			}
		}
		bindApps();
	}

	/**
	 * Back to how the panel first shows.
	 */
	public abstract void reset();

	/**
	 * Shows the apps as they are now.
	 */
	protected abstract void bindApps();

	private int indexOf(ItemInfo item) {
		for (int i = 0; i < apps.size(); i++) {
			ItemInfo app = apps.get(i);
			if (app instanceof ShortcutInfo && item instanceof ShortcutInfo
					&& String.valueOf(((ShortcutInfo) app).getComponent()).equals(String.valueOf(((ShortcutInfo) item).getComponent()))) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The items in rows of columns desktop cells, the first at the top left.
	 */
	protected UINode createGrid(ArrayList<ItemInfo> items, int columns) {
		UINode grid = new UINode();
		int rows = (items.size() + columns - 1) / columns;
		float cellWidth = scene.getCellWidth();
		float cellHeight = scene.getCellHeight();
		grid.setSize(columns * cellWidth, rows * cellHeight);
		for (int i = 0; i < items.size(); i++) {
			ItemInfo item = items.get(i);
			DrawerWidgetView icon = item instanceof ShortcutInfo ? createIcon((ShortcutInfo) item) : null;
			if (icon != null) {
				icon.setPosition(i % columns * cellWidth, grid.getHeight() - (i / columns + 1) * cellHeight);
				grid.addChild(icon);
			}
		}
		return grid;
	}

	/**
	 * The app's icon; its image is packed into the icon atlas first when it is not there yet.
	 */
	protected DrawerWidgetView createIcon(ShortcutInfo info) {
		String name = info.getComponent() != null ? info.getComponent().toString()
				: ApkInstallUtils.getIntentKey(info.intent);
		String key = ApkInstallUtils.makeKey(name, String.valueOf(info.title));
		TextureRegion region = IconRegionCache.getRegion(key);
		if (region == null) {
			String packer = IconRegionCache.getPackerFile();
			scene.loadIconTexture(packer, scene.getLauncher(), name, scene.getLauncher().getIconCache(), info);
			AtlasResources.loadAtlas(packer, IconRegionCache.getAtlasPath());
			region = IconRegionCache.getRegion(key);
		}
		if (region == null) {
			return null;
		}
		DrawerWidgetView icon = new DrawerWidgetView(region, false);
		icon.setItemInfo(info);
		icon.setOnClickListener(clickListener);
		return icon;
	}

	private final ViewClickListener clickListener = new ViewClickListener() {
		@Override
		public void onClick(NodeGroup view, ClickEvent event) {
			ShortcutInfo info = (ShortcutInfo) ((DrawerWidgetView) view).getItemInfo();
			StatisticsLogger.logItemClick(info.intent, info, 0);
			if (info.getComponent() != null) {
				RelatedAppManager.getInstance().showForApp(DrawerView.this, view, info.getComponent().getPackageName(), true);
			}
		}
	};
}
