package com.milarix.launcherframework.views.menu;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.android.launcher.sdk10.LqWidgetInfo;
import com.android.launcher.sdk10.PendingAddItemInfo;
import com.android.launcher.sdk10.PendingAddWidgetInfo;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcher.lqwidget.LqWidgetDescriptor;
import com.milarix.launcher.lqwidget.LqWidgetHelper;
import com.milarix.launcherframework.nodes.DrawerWidgetNode;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.launcherframework.resources.utils.BitmapUtils;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.CellLayoutUtils;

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
		Context context = scene.getContext();
		PackageManager packageManager = context.getPackageManager();
		TextureRegion none = AtlasResources.getRegion(atlas, "menu_add");
		int[] span = new int[2];
		for (AppWidgetProviderInfo provider : AppWidgetManager.getInstance(context).getInstalledProviders()) {
			CellLayoutUtils.calculateSpan(context.getResources(), provider.minWidth, provider.minHeight, span);
			Drawable preview = provider.loadPreviewImage(context, 0);
			add(new PendingAddWidgetInfo(provider, span[0], span[1]), preview != null ? preview : provider.loadIcon(context, 0),
					none);
		}
		for (LqWidgetDescriptor widget : LqWidgetHelper.getWidgets(context)) {
			add(new LqWidgetInfo(widget), widget.preview != null ? toRegion(widget.preview) : none);
		}
		for (ResolveInfo shortcut : packageManager.queryIntentActivities(new Intent(Intent.ACTION_CREATE_SHORTCUT), 0)) {
			PendingAddItemInfo info = new PendingAddItemInfo();
			info.itemType = 1;
			info.componentName = new ComponentName(shortcut.activityInfo.packageName, shortcut.activityInfo.name);
			info.title = String.valueOf(shortcut.loadLabel(packageManager));
			add(info, shortcut.loadIcon(packageManager), none);
		}
	}

	private void add(PendingAddItemInfo info, Drawable preview, TextureRegion none) {
		int size = BitmapUtils.getIconSize();
		Bitmap bitmap = preview != null ? BitmapUtils.drawableToBitmap(preview, size, size) : null;
		add(info, bitmap != null ? toRegion(bitmap) : none);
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
