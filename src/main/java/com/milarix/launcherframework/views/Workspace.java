package com.milarix.launcherframework.views;

import com.android.launcher.sdk10.FolderInfo;
import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.LauncherModel;
import com.android.launcher.sdk10.LauncherSettings;
import com.android.launcher.sdk10.ShortcutInfo;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.milarix.launcher.lqwidget.LqWidgetHelper;
import com.milarix.launcher.lqwidget.LqWidgetItemInfo;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.log.StatisticsLogger;
import com.milarix.launcherframework.nodes.ItemNode;
import com.milarix.launcherframework.nodes.LauncherItemNode;
import com.milarix.launcherframework.resources.IconRegionCache;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.ApkInstallUtils;
import com.milarix.launcherframework.utils.CellLayoutUtils;
import com.milarix.launcherframework.views.folder.FolderIconView;
import com.milarix.relatedapp.RelatedAppManager;
import com.milarix.uiengine.events.ClickEvent;
import com.milarix.uiengine.events.UIGestureListener;
import com.milarix.uiengine.events.UITouchEvent;
import com.milarix.uiengine.events.ViewClickListener;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.NodeGroup;
import com.milarix.uiengine.nodes.UINode;
import com.milarix.uiengine.widgets.celllayout.CellItem;
import com.milarix.uiengine.widgets.celllayout.UICellLayout;
import com.milarix.uiengine.widgets.draglayer.DragObject;
import com.milarix.uiengine.widgets.draglayer.DragSource;
import com.milarix.uiengine.widgets.draglayer.DropTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * The desktop's screens side by side, one shown at a time: a swipe goes to the next or the
 * previous one. Each screen is a grid of cells holding app icons and folders. A tap on an icon
 * starts its app (and shows the related store app's popup when the store names one), a tap on a
 * folder opens or closes it; a long press lifts an app's icon to be dragged to a free cell of the
 * screen shown, onto the hotseat or onto the delete target.
 */
public class Workspace extends UINode implements DropTarget, DragSource {
	private final LauncherScene scene;
	private final UINode pages = new UINode();
	private final ArrayList<UICellLayout> screens = new ArrayList<UICellLayout>();
	private final CellLayoutUtils.CellLayoutAttrs attrs;
	private int currentScreen;
	private float scrollX;
	private float flingVelocity;

	public Workspace(LauncherScene scene, float width, float height) {
		this.scene = scene;
		setSize(width, height);
		setName("workspace");
		attrs = CellLayoutUtils.computeLayoutWithCount(0.5f, width, height, CellLayoutUtils.getCountX(),
				CellLayoutUtils.getCountY(), scene.getCellWidth(), scene.getCellHeight());
		addChild(pages);
		setOnGestureListener(pager);
		setOnGestureCaptureListener(pager);
	}

	public void addScreen() {
		UICellLayout screen = new UICellLayout(scene.getCellWidth(), scene.getCellHeight(), attrs.paddingLeft,
				attrs.paddingTop, attrs.cellCountX, attrs.cellCountY, (int) getWidth(), (int) getHeight(), attrs.gapX,
				attrs.gapY, 0, 0, 0, 0);
		screen.setName("screen" + screens.size());
		screen.setPosition(screens.size() * getWidth(), 0);
		pages.addChild(screen);
		screens.add(screen);
		scene.getPageIndicator().setPages(screens.size(), currentScreen);
	}

	public int getCurrentScreen() {
		return currentScreen;
	}

	/**
	 * Puts each desktop item in its cell, with the icon packed for it; a widget of the desktop's own
	 * is made by its plug-in in a holder over its cells.
	 */
	public void bindItems(List<ItemInfo> items) {
		for (ItemInfo item : items) {
			if (item.screen < 0 || item.screen >= screens.size()) {
				continue;
			}
			if (item instanceof LqWidgetItemInfo) {
				ItemNode holder = new ItemNode();
				holder.setItemInfo(item);
				placeItem(holder, item);
				LqWidgetHelper.createWidget(holder, (LqWidgetItemInfo) item);
				continue;
			}
			if (item instanceof FolderInfo) {
				FolderIconView folder = createFolderIcon((FolderInfo) item);
				folder.setOnClickListener(clickListener);
				placeItem(folder, item);
				continue;
			}
			if (!(item instanceof ShortcutInfo)) {
				continue;
			}
			ShortcutInfo info = (ShortcutInfo) item;
			String name = info.getComponent() != null ? info.getComponent().toString()
					: ApkInstallUtils.getIntentKey(info.intent);
			TextureRegion region = IconRegionCache.getRegion(ApkInstallUtils.makeKey(name, String.valueOf(info.title)));
			if (region == null) {
				continue;
			}
			DrawerWidgetView view = new DrawerWidgetView(region, LauncherConfig.isShadowEnabled(scene.getContext()));
			view.setItemInfo(info);
			view.setOnClickListener(clickListener);
			view.setOnGestureListener(new IconPress(view));
			placeItem(view, info);
		}
	}

	/**
	 * A folder's icon: the game folder's, an online folder's (the store's folders, by their ids) or
	 * a V5 folder's.
	 */
	private FolderIconView createFolderIcon(FolderInfo info) {
		String iconXml = "kk_foldericon.xml";
		String folderXml = "kk_folder.xml";
		if (LauncherSettings.Favorites.isSpecialItemId(info.id)) {
			iconXml = "game_foldericon.xml";
			folderXml = "game_folder.xml";
		} else if (LauncherSettings.Favorites.isFolderId(info.id)) {
			iconXml = "kk_foldericon_online.xml";
			folderXml = "live_online_folder.xml";
		}
		FolderIconView icon = FolderIconView.create(scene, iconXml, folderXml, info, scene.getIconWidth(),
				scene.getIconHeight(), scene.getCellWidth(), scene.getCellHeight(), scene.getIconMargin());
		icon.setDragLayer(scene.getDragLayer());
		return icon;
	}

	private void placeItem(ItemNode view, ItemInfo info) {
		screens.get(info.screen).addItem(view, new CellItem(info.cellX, info.cellY, info.spanX, info.spanY));
	}

	/**
	 * Takes the icons of the packages' apps off the screens and out of their folders.
	 */
	public void removePackageItems(ArrayList<String> packageNames) {
		for (UICellLayout screen : screens) {
			for (Node child : new ArrayList<Node>(screen.getCellContainer().getChildren())) {
				if (child instanceof ItemNode) {
					scene.removePackageItems((ItemNode) child, packageNames);
				}
			}
		}
	}

	/**
	 * Puts an app widget's node over its cells.
	 */
	public void addWidget(LauncherItemNode view, ItemInfo info) {
		if (info.screen >= 0 && info.screen < screens.size()) {
			screens.get(info.screen).addItem(view, new CellItem(info.cellX, info.cellY, info.spanX, info.spanY));
		}
	}

	/**
	 * The size in pixels of an item over spanX by spanY cells, gaps between them included.
	 */
	public int[] getSpanSize(int spanX, int spanY) {
		return new int[] {spanX * scene.getCellWidth() + (spanX - 1) * attrs.gapX,
				spanY * scene.getCellHeight() + (spanY - 1) * attrs.gapY};
	}

	/**
	 * The first free place of spanX by spanY cells on the screen shown, row by row from the top
	 * left, as {cellX, cellY}; null when there is none.
	 */
	public int[] findVacantArea(int spanX, int spanY) {
		for (int y = 0; y + spanY <= attrs.cellCountY; y++) {
			for (int x = 0; x + spanX <= attrs.cellCountX; x++) {
				if (isAreaFree(currentScreen, x, y, spanX, spanY)) {
					return new int[] {x, y};
				}
			}
		}
		return null;
	}

	private boolean isAreaFree(int screen, int cellX, int cellY, int spanX, int spanY) {
		for (int y = cellY; y < cellY + spanY; y++) {
			for (int x = cellX; x < cellX + spanX; x++) {
				if (!isCellFree(screen, x, y)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * A tap on an icon starts its app, logged as a click; a tap on a folder opens it, or closes it
	 * when it is open.
	 */
	private final ViewClickListener clickListener = new ViewClickListener() {
		@Override
		public void onClick(NodeGroup view, ClickEvent event) {
			ItemInfo info = ((ItemNode) view).getItemInfo();
			if (info instanceof ShortcutInfo) {
				ShortcutInfo shortcut = (ShortcutInfo) info;
				StatisticsLogger.logItemClick(shortcut.intent, info, 0);
				if (shortcut.getComponent() != null) {
					RelatedAppManager.getInstance().showForApp(scene, view, shortcut.getComponent().getPackageName(), false);
				}
			} else if (info instanceof FolderInfo) {
				if (((FolderInfo) info).isOpen()) {
					scene.dismissFolder();
				} else {
					scene.openFolder((FolderIconView) view);
				}
			}
		}
	};

	/**
	 * A long press lifts the icon out of its cell and drags it.
	 */
	private class IconPress implements UIGestureListener {
		private final ItemNode view;

		IconPress(ItemNode view) {
			this.view = view;
		}

		@Override
		public boolean onLongPress(UITouchEvent event, float x, float y) {
			view.removeFromParent();
			scene.getDeleteTarget().prepareDrop();
			scene.getDragLayer().startDrag(Workspace.this, view, view.getItemInfo(), 0, event.getStageX(),
					event.getStageY());
			return true;
		}
	}

	/**
	 * Swipes move between the screens: the screen follows the finger and settles on the nearest
	 * one, or the next one in the direction of a fling.
	 */
	private final UIGestureListener pager = new UIGestureListener() {
		@Override
		public void onTouchDown(UITouchEvent event, float x, float y, int pointer, int button) {
			flingVelocity = 0;
		}

		@Override
		public void onPan(UITouchEvent event, float x, float y, float deltaX, float deltaY) {
			scrollTo(scrollX - deltaX);
		}

		@Override
		public void onFling(UITouchEvent event, float velocityX, float velocityY, int button) {
			flingVelocity = velocityX;
		}

		@Override
		public void onTouchUp(UITouchEvent event, float x, float y, int pointer, int button) {
			float page = scrollX / getWidth();
			int target = flingVelocity < 0 ? (int) Math.ceil(page) : flingVelocity > 0 ? (int) Math.floor(page)
					: Math.round(page);
			snapToScreen(target);
		}

		@Override
		public void onTouchCancelled(UITouchEvent event, int pointer, int button) {
			snapToScreen(currentScreen);
		}
	};

	/**
	 * With circular scrolling (the settings' switch) the screens go on a page past either end,
	 * where the screen of the other end comes in; without it they stop at the ends.
	 */
	private void scrollTo(float x) {
		if (screens.isEmpty()) {
			return;
		}
		float last = (screens.size() - 1) * getWidth();
		float edge = LauncherConfig.isScreenCircularly(scene.getContext()) ? getWidth() : 0;
		scrollX = Math.max(-edge, Math.min(x, last + edge));
		screens.get(0).setX(scrollX > last ? last + getWidth() : 0);
		screens.get(screens.size() - 1).setX(scrollX < 0 ? -getWidth() : last);
		pages.setX(-scrollX);
		applyScreenEffect();
	}

	/**
	 * The page-turn effect that the settings hold (lf_screen_effect_preference): 1 fades each
	 * screen as it leaves the middle, 0 (classic) only slides them.
	 */
	private void applyScreenEffect() {
		boolean fade = LauncherConfig.getScreenEffect(scene.getContext()) == 1;
		for (int i = 0; i < screens.size(); i++) {
			float away = Math.min(1, Math.abs(screens.get(i).getX() - scrollX) / getWidth());
			screens.get(i).setOpacity(fade ? 1 - away : 1);
		}
	}

	public void snapToScreen(int screen) {
		int count = screens.size();
		currentScreen = count > 0 && LauncherConfig.isScreenCircularly(scene.getContext()) ? (screen + count) % count
				: Math.max(0, Math.min(screen, count - 1));
		scrollTo(currentScreen * getWidth());
		scene.getPageIndicator().setPages(screens.size(), currentScreen);
	}

	/**
	 * The cell of the screen shown under a point of the stage.
	 */
	private int[] cellAt(float[] location) {
		UICellLayout screen = screens.get(currentScreen);
		float[] p = screen.convertToNodeSpace(location[0], location[1]);
		int cellX = (int) ((p[0] - attrs.paddingLeft) / (scene.getCellWidth() + attrs.gapX));
		int cellY = (int) ((screen.getHeight() - p[1] - attrs.paddingTop) / (scene.getCellHeight() + attrs.gapY));
		return new int[] {Math.max(0, Math.min(cellX, attrs.cellCountX - 1)),
				Math.max(0, Math.min(cellY, attrs.cellCountY - 1))};
	}

	private boolean isCellFree(int screen, int cellX, int cellY) {
		for (Node child : screens.get(screen).getCellContainer().getChildren()) {
			ItemInfo info = child instanceof ItemNode ? ((ItemNode) child).getItemInfo()
					: child instanceof LauncherItemNode ? ((LauncherItemNode) child).getItemInfo() : null;
			if (info != null && cellX >= info.cellX && cellX < info.cellX + info.spanX && cellY >= info.cellY
					&& cellY < info.cellY + info.spanY) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean isActive() {
		return !screens.isEmpty();
	}

	@Override
	public DropTarget findDropTarget(DragObject dragObject) {
		return null;
	}

	@Override
	public void onDragEnter(DragObject dragObject) {
	}

	@Override
	public void onDragOver(DragObject dragObject) {
	}

	@Override
	public void onDragExit(DragObject dragObject) {
	}

	@Override
	public boolean acceptsDrop(DragObject dragObject) {
		if (!(dragObject.info instanceof ShortcutInfo)) {
			return false;
		}
		int[] cell = cellAt(dragObject.location);
		return isCellFree(currentScreen, cell[0], cell[1]);
	}

	@Override
	public void onDrop(DragObject dragObject) {
		int[] cell = cellAt(dragObject.location);
		ItemInfo info = (ItemInfo) dragObject.info;
		LauncherModel.moveItemInDatabase(scene.getContext(), info, LauncherModel.CONTAINER_DESKTOP, currentScreen,
				cell[0], cell[1]);
		placeItem((ItemNode) dragObject.view, info);
	}

	@Override
	public void onDragVelocity(DragObject dragObject, Vector2 velocity) {
	}

	/**
	 * A drop that found no place puts the icon back in its cell.
	 */
	@Override
	public void onDropCompleted(Node target, DragObject dragObject, boolean success) {
		if (!success) {
			placeItem((ItemNode) dragObject.view, (ItemInfo) dragObject.info);
		}
		scene.clearDropState();
	}
}
