package com.milarix.launcherframework.scene;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.android.launcher.sdk10.FolderInfo;
import com.android.launcher.sdk10.IconCache;
import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.Launcher;
import com.android.launcher.sdk10.ShortcutInfo;
import com.android.launcher.sdk10.ShortcutWidgetInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.milarix.launcher.update.notification.NotificationHelper;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.factory.IconTextComposer;
import com.milarix.launcherframework.nodes.ItemNode;
import com.milarix.launcherframework.resources.AtlasCache;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.launcherframework.resources.IconRegionCache;
import com.milarix.launcherframework.resources.utils.BitmapUtils;
import com.milarix.launcherframework.utils.ApkInstallUtils;
import com.milarix.launcherframework.utils.CellLayoutUtils;
import com.milarix.launcherframework.utils.Rect2;
import com.milarix.launcherframework.views.DeleteDropTarget;
import com.milarix.launcherframework.views.DrawerContainer;
import com.milarix.launcherframework.views.NatureEffectView;
import com.milarix.launcherframework.views.PageIndicator;
import com.milarix.launcherframework.views.Workspace;
import com.milarix.launcherframework.views.drawer.AppDrawer;
import com.milarix.launcherframework.views.drawer.DrawerView;
import com.milarix.launcherframework.views.folder.FolderIconContract;
import com.milarix.launcherframework.views.folder.FolderIconView;
import com.milarix.launcherframework.views.hotseat.AbsHotSeat;
import com.milarix.launcherframework.views.hotseat.utils.HotseatIconUtils;
import com.milarix.launcherframework.views.menu.BaseMenu;
import com.milarix.launcherframework.wallpaper.WallpaperHelper;
import com.milarix.uiengine.actions.interval.FadeInAction;
import com.milarix.uiengine.graphics.UIGraphics2D;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.nodes.UIView;
import com.milarix.uiengine.utils.EventManager;
import com.milarix.uiengine.widgets.draglayer.DragLayer;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The desktop: the wallpaper, the nature effect over it, the workspace's screens of app icons,
 * the page indicator under them, the hotseat at the foot of the screen, the delete target that
 * shows while an icon is dragged, and the drag layer over all. Each desktop icon is the app's icon with its label under
 * it, composed into one image of a cell's size and packed into the icon atlas. Folders open over
 * the desktop, and the app drawer (every installed app) opens from the hotseat's app button; Back
 * closes the open one.
 */
public abstract class LauncherScene extends UIView {
	private static final String HOTSEAT_CONFIG = "hotseat.xml";
	/** Over the desktop, under the open folders. */
	private static final int DRAWER_Z = 40;

	protected final Activity activity;
	protected WallpaperHelper wallpaperHelper;
	protected Node wallpaperNode;
	protected float wallpaperOffsetX;
	protected float wallpaperOffsetY;
	protected float wallpaperHeight;

	protected Workspace workspace;
	protected AbsHotSeat hotseat;
	protected PageIndicator pageIndicator;
	protected DeleteDropTarget deleteTarget;
	protected DragLayer dragLayer;
	protected DrawerContainer drawer;
	private FolderIconContract openFolder;

	private final IconTextComposer composer = new IconTextComposer();
	private final int cellWidth;
	private final int cellHeight;
	private final int iconSize;
	private final int iconMargin;
	private final float fontSize;
	private final Rect2 iconRect;
	private final Rect2 textBounds;

	public LauncherScene(Activity activity) {
		this.activity = activity;
		wallpaperHelper = WallpaperHelper.getInstance();
		float width = Gdx.graphics.getWidth();
		float height = Gdx.graphics.getHeight();
		float density = activity.getResources().getDisplayMetrics().density;
		setSize(width, height);
		wallpaperHeight = height;

		cellWidth = CellLayoutUtils.getWorkspaceCellWidth();
		cellHeight = CellLayoutUtils.getWorkspaceCellHeight();
		iconSize = BitmapUtils.getIconSize();
		iconMargin = (int) (4 * density);
		fontSize = 12 * density;
		iconRect = new Rect2((cellWidth - iconSize) / 2, BitmapUtils.getTopOffset(), iconSize, iconSize);
		int textTop = iconRect.top + iconSize + iconMargin;
		textBounds = new Rect2(0, textTop, cellWidth, Math.min(cellHeight - textTop, (int) (fontSize * 1.5f)));

		wallpaperNode = createWallpaperNode();
		addChild(wallpaperNode, -20);
		addChild(new NatureEffectView(activity, width, height), -10);

		dragLayer = new DragLayer();
		dragLayer.setSize(width, height);

		AbsHotSeat.preloadResources();
		AtlasResources.loadAtlas(IconRegionCache.getPackerFile(), IconRegionCache.getAtlasPath());
		hotseat = AbsHotSeat.createFromConfig(this, HOTSEAT_CONFIG);
		hotseat.setDragLayer(dragLayer);
		hotseat.setName("hotseat");
		addChild(hotseat);

		pageIndicator = new PageIndicator(density);
		pageIndicator.setSize(width, 20 * density);
		pageIndicator.setPosition(0, hotseat.getHeight());
		addChild(pageIndicator);

		float top = height - LauncherConfig.getTopOffset(activity);
		float bottom = hotseat.getHeight() + pageIndicator.getHeight();
		workspace = new Workspace(this, width, top - bottom);
		workspace.setPosition(0, bottom);
		addChild(workspace);

		deleteTarget = new DeleteDropTarget(this, width, 60 * density);
		deleteTarget.setPosition(0, top - deleteTarget.getHeight());
		addChild(deleteTarget);

		drawer = new DrawerContainer(this) {
			@Override
			protected DrawerView createDrawer() {
				appDrawer = new AppDrawer(scene);
				return appDrawer;
			}
		};
		drawer.setVisible(false);
		addChild(drawer, DRAWER_Z);

		dragLayer.addDropTarget(workspace);
		dragLayer.addDropTarget(hotseat);
		dragLayer.addDropTarget(deleteTarget);
		addChild(dragLayer, 100);

		// the menu and back keys come here, for the menus
		enableKeypad();
	}

	/**
	 * The still wallpaper as a sprite of the screen's height, or an empty node when no wallpaper
	 * can be read.
	 */
	private Node createWallpaperNode() {
		Node node = null;
		Drawable drawable = wallpaperHelper.getDrawable();
		if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
			int h = (int) wallpaperHeight;
			int w = Math.max(1, drawable.getIntrinsicWidth() * h / drawable.getIntrinsicHeight());
			Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable, w, h);
			Pixmap pixmap = UIGraphics2D.bitmapToPixmap(bitmap, true);
			node = new Sprite(new Texture(pixmap));
			pixmap.dispose();
		} else {
			node = new Node();
			node.setSize(getWidth(), wallpaperHeight);
		}
		node.ignoreAnchorPointForPosition(true);
		node.setPosition(wallpaperOffsetX, wallpaperOffsetY);
		node.setName("wallpaper");
		return node;
	}

	public Context getContext() {
		return activity;
	}

	public Launcher getLauncher() {
		return (Launcher) activity;
	}

	public Workspace getWorkspace() {
		return workspace;
	}

	public AbsHotSeat getHotseat() {
		return hotseat;
	}

	public DragLayer getDragLayer() {
		return dragLayer;
	}

	public PageIndicator getPageIndicator() {
		return pageIndicator;
	}

	public DeleteDropTarget getDeleteTarget() {
		return deleteTarget;
	}

	public int getCellWidth() {
		return cellWidth;
	}

	public int getCellHeight() {
		return cellHeight;
	}

	public int getIconWidth() {
		return iconSize;
	}

	public int getIconHeight() {
		return iconSize;
	}

	public int getIconMargin() {
		return iconMargin;
	}

	/**
	 * Where an icon lies in its cell's image, from the image's top left.
	 */
	public Rect2 getIconRect() {
		return iconRect;
	}

	public Rect2 getImageRect() {
		return iconRect;
	}

	/**
	 * Where the label lies in a cell's image, from the image's top left.
	 */
	public Rect2 getTextBounds() {
		return textBounds;
	}

	/**
	 * Packs the item's icon with its label under it into the packer, under the key of the app
	 * (key) and the item's title, unless the packer holds it already.
	 */
	public void loadIconTexture(String packer, Launcher launcher, String key, final IconCache iconCache,
			final ShortcutInfo info) {
		final String name = ApkInstallUtils.makeKey(key, String.valueOf(info.title));
		AtlasResources.packRegion(packer, name, new AtlasResources.PackerCallback() {
			@Override
			public void onPack(AtlasCache cache) {
				Bitmap icon = info.getIcon(iconCache);
				if (icon == null || icon.isRecycled()) {
					icon = iconCache.getDefaultIcon();
				}
				Pixmap bitmap = UIGraphics2D.bitmapToPixmap(icon, false);
				Pixmap composed = composer.composeIcon(activity, bitmap, String.valueOf(info.title), null, fontSize,
						cellWidth, cellHeight, iconRect, textBounds);
				cache.insertImage(name, composed);
				composed.dispose();
				bitmap.dispose();
			}
		});
	}

	/**
	 * Shows the items the model read: their icons are packed, then each is put in its place.
	 */
	public void bindItems(ArrayList<ItemInfo> desktopItems, ArrayList<ItemInfo> hotseatItems) {
		IconCache iconCache = getLauncher().getIconCache();
		ArrayList<ItemInfo> all = new ArrayList<ItemInfo>(desktopItems);
		all.addAll(hotseatItems);
		for (ItemInfo item : all) {
			if (item instanceof ShortcutInfo && !HotseatIconUtils.isAppButton(item)) {
				ShortcutInfo info = (ShortcutInfo) item;
				String key = info.getComponent() != null ? info.getComponent().toString()
						: ApkInstallUtils.getIntentKey(info.intent);
				loadIconTexture(IconRegionCache.getPackerFile(), getLauncher(), key, iconCache, info);
			}
		}
		AtlasResources.loadAtlas(IconRegionCache.getPackerFile(), IconRegionCache.getAtlasPath());
		workspace.bindItems(desktopItems);
		hotseat.bindItemList(hotseatItems);
	}

	/**
	 * Takes the wallpaper in again, as a resume does after the wallpaper may have changed, and
	 * tells the wallpaper's observers.
	 */
	public void refresh() {
		refreshWallpaper();
		EventManager.getInstance().postEvent(WallpaperHelper.WALLPAPER_CHANGED, null);
	}

	/**
	 * Ends what a drop left showing.
	 */
	public void clearDropState() {
		deleteTarget.setActive(false);
	}

	/**
	 * Shows the wallpaper that is set now, as a wallpaper menu sets it.
	 */
	public void reloadWallpaper() {
		wallpaperNode.removeFromParent();
		wallpaperNode.dispose();
		wallpaperNode = createWallpaperNode();
		addChild(wallpaperNode, -20);
	}

	@Override
	public void onKeyMenuUp() {
		getLauncher().getMenuManager().onMenuKey();
	}

	/**
	 * The menu that the menu key opens.
	 */
	public abstract BaseMenu createDesktopMenu();

	/**
	 * Opens the desktop menu's add dialog, whose result the launcher takes (request 99).
	 */
	public abstract void showMenuAddDialog();

	/**
	 * Every installed app, for the app drawer.
	 */
	public void bindAllApps(ArrayList<ItemInfo> apps) {
		drawer.setApps(apps);
	}

	/**
	 * What can be put on the desktop, for the app drawer: the widgets first, as the icon menu lists
	 * them.
	 */
	public void bindDrawerItems(ArrayList<ShortcutWidgetInfo> shortcuts, ArrayList<ShortcutWidgetInfo> widgets) {
		drawer.addWidgets(widgets);
		drawer.addShortcuts(shortcuts);
	}

	/**
	 * Apps installed or updated: each one's icon is packed anew, the icons that show it take the new
	 * one, and the drawer lists the apps in their places.
	 */
	public void updateApps(ArrayList<ItemInfo> apps) {
		String packer = IconRegionCache.getPackerFile();
		for (ItemInfo item : apps) {
			ShortcutInfo info = (ShortcutInfo) item;
			String name = info.getComponent().toString();
			String key = ApkInstallUtils.makeKey(name, String.valueOf(info.title));
			AtlasResources.removeRegion(packer, IconRegionCache.getAtlasPath(), key);
			loadIconTexture(packer, getLauncher(), name, getLauncher().getIconCache(), info);
			AtlasResources.loadAtlas(packer, IconRegionCache.getAtlasPath());
			NotificationHelper.postNotification(key, info);
		}
		drawer.updateApps(apps, false);
	}

	/**
	 * Packages removed: their apps leave the drawer, and their icons the desktop, the hotseat and
	 * the folders.
	 */
	public void removeApps(ArrayList<String> packageNames, ArrayList<ItemInfo> apps) {
		drawer.removeApps(packageNames, apps, true);
		workspace.removePackageItems(packageNames);
		hotseat.removePackageItems(packageNames);
	}

	/**
	 * An icon of one of the packages' apps goes; a folder loses those apps and shows the ones left.
	 */
	public void removePackageItems(ItemNode view, ArrayList<String> packageNames) {
		ItemInfo info = view.getItemInfo();
		if (isOfPackages(info, packageNames)) {
			view.removeFromParent();
			view.dispose();
		} else if (info instanceof FolderInfo) {
			boolean changed = false;
			for (Iterator<ShortcutInfo> it = ((FolderInfo) info).contents.iterator(); it.hasNext();) {
				if (isOfPackages(it.next(), packageNames)) {
					it.remove();
					changed = true;
				}
			}
			if (changed) {
				((FolderIconView) view).bindIcon();
			}
		}
	}

	private static boolean isOfPackages(ItemInfo info, ArrayList<String> packageNames) {
		ComponentName component = info instanceof ShortcutInfo ? ((ShortcutInfo) info).getComponent() : null;
		return component != null && packageNames.contains(component.getPackageName());
	}

	/**
	 * Opens the app drawer with the transition the settings hold
	 * (lf_enterdrawer_transition_preference): 1 fades it in, 0 (classic) shows it at once.
	 */
	public void showAppDrawer() {
		drawer.resetDrawer();
		drawer.setVisible(true);
		if (LauncherConfig.getEnterDrawerTransition(activity) == 1) {
			drawer.setOpacity(0);
			drawer.runAction(FadeInAction.create(0.3f));
		}
	}

	/**
	 * Opens the icon's folder, closing the one open before.
	 */
	public void openFolder(FolderIconContract folder) {
		dismissFolder();
		openFolder = folder;
		((FolderInfo) folder.getItemInfo()).setOpened(true);
		folder.getFolder().open();
	}

	public void dismissFolder() {
		if (openFolder != null) {
			FolderIconContract folder = openFolder;
			openFolder = null;
			((FolderInfo) folder.getItemInfo()).setOpened(false);
			folder.getFolder().close();
		}
	}

	/**
	 * Back closes the menu, else the open folder, else the app drawer.
	 */
	@Override
	public void onKeyBackUp() {
		if (getLauncher().getMenuManager().closeMenu()) {
			return;
		} else if (openFolder != null) {
			dismissFolder();
		} else if (drawer.isVisible()) {
			drawer.setVisible(false);
		}
	}

	public abstract void attachBlurBackground(Node result);

	public abstract void removeBlurSprite();

	public abstract Node getBlurSprite();

	public abstract void refreshWallpaper();

	public abstract void setWallpaperVisible(boolean visible);
}
