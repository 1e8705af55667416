package com.milarix.launcherframework.views.hotseat;

import android.content.Context;

import com.android.launcher.sdk10.FolderInfo;
import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.LauncherModel;
import com.android.launcher.sdk10.LauncherSettings;
import com.android.launcher.sdk10.ShortcutData;
import com.android.launcher.sdk10.ShortcutInfo;
import com.badlogic.gdx.math.Vector2;
import com.milarix.launcherframework.nodes.ItemNode;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.DrawerWidgetView;
import com.milarix.launcherframework.views.folder.FolderIconView;
import com.milarix.launcherframework.views.folder.V5FolderIcon;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.widgets.celllayout.CellItem;
import com.milarix.uiengine.widgets.draglayer.DragObject;
import com.milarix.uiengine.widgets.draglayer.DropTarget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The hotseat's row of items: each item in its slot (its cellX), the slots sharing the row's
 * width between the margins. Subclasses make the items' views, and say which drops the row takes
 * (this one takes none): a dropped item goes into the slot under the finger, or, when the row is
 * full, into a folder with the item there (or into the folder there).
 */
public abstract class HotseatBase extends AbsHotSeat {

	public HotseatBase(LauncherScene scene) {
		super(scene);
	}

	protected abstract FolderIconView createFolderIcon(FolderInfo info);

	protected abstract FolderIconView createOnlineFolderIcon(FolderInfo info);

	protected abstract DrawerWidgetView createIconView(ShortcutInfo info);

	public abstract Node findAppButtonNode();

	/**
	 * Where an icon lies in its cell's image: the hotseat shows the icon without its label.
	 */
	public int getIconX() {
		return scene.getIconRect().left;
	}

	public int getIconY() {
		return scene.getIconRect().top;
	}

	public int getIconWidth() {
		return scene.getIconWidth();
	}

	public int getIconHeight() {
		return scene.getIconHeight();
	}

	@Override
	protected DrawerWidgetView createShortcutView(ShortcutInfo shortcutInfo) {
		return createIconView(shortcutInfo);
	}

	/**
	 * A folder the store keeps (its id in the store folders' range) is an online folder.
	 */
	@Override
	protected FolderIconView createFolderView(FolderInfo folderInfo) {
		if (LauncherSettings.Favorites.isFolderId(folderInfo.id)) {
			return createOnlineFolderIcon(folderInfo);
		}
		return createFolderIcon(folderInfo);
	}

	@Override
	public void bindItems(ArrayList<String> queue, ArrayList<ItemInfo> items, boolean required) {
		bindItemList(items);
	}

	@Override
	public void bindItemList(List<ItemInfo> items) {
		ArrayList<ItemInfo> sorted = new ArrayList<ItemInfo>(items);
		Collections.sort(sorted, new Comparator<ItemInfo>() {
			@Override
			public int compare(ItemInfo a, ItemInfo b) {
				return a.cellX - b.cellX;
			}
		});
		for (ItemInfo item : sorted) {
			ItemNode view = null;
			if (item instanceof ShortcutInfo) {
				view = createShortcutView((ShortcutInfo) item);
			} else if (item instanceof FolderInfo) {
				view = createFolderView((FolderInfo) item);
			}
			if (view != null) {
				itemViews.add(view);
				itemContainer.addChild(view, 0, view.getName());
			}
		}
		layoutItems();
	}

	/**
	 * Takes the icons of the packages' apps out of the row and out of its folders; the others close
	 * up.
	 */
	@Override
	public void removePackageItems(ArrayList<String> packageNames) {
		for (ItemNode view : new ArrayList<ItemNode>(itemViews)) {
			scene.removePackageItems(view, packageNames);
		}
		layoutItems();
	}

	/**
	 * Centres each item in its slot.
	 */
	protected void layoutItems() {
		int count = itemViews.size();
		float slot = (getWidth() - leftMargin - rightMargin) / Math.max(count, 1);
		for (int i = 0; i < count; i++) {
			ItemNode view = itemViews.get(i);
			view.setPosition(leftMargin + slot * i + (slot - view.getWidth()) / 2, getItemOffsetY(view));
		}
	}

	@Override
	public boolean acceptDrop(CellItem dragInfo, int x, int y, int width, int height, int insert) {
		return false;
	}

	@Override
	protected FolderIconView findFolderView(FolderInfo folder) {
		for (ItemNode view : itemViews) {
			if (view instanceof FolderIconView && view.getItemInfo() == folder) {
				return (FolderIconView) view;
			}
		}
		return null;
	}

	@Override
	public FolderIconView getFolderView(FolderInfo info) {
		return findFolderView(info);
	}

	@Override
	public Node getDropTarget() {
		return this;
	}

	/**
	 * A point of the stage in this row's space.
	 */
	public float[] getDragPosition(float[] location, float[] result) {
		return convertToNodeSpace(location[0], location[1]);
	}

	@Override
	public boolean isActive() {
		return true;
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
		return false;
	}

	@Override
	public void onDrop(DragObject dragObject) {
		Context context = scene.getContext();
		ItemInfo info = (ItemInfo) dragObject.dragInfo;
		if (info instanceof ShortcutData) {
			info = new ShortcutInfo((ShortcutData) info);
		}
		int index = getCellIndex(getDragPosition(dragObject.location, null)[0]);
		if (itemViews.size() < maxCount) {
			ItemNode view = info instanceof FolderInfo ? createFolderView((FolderInfo) info)
					: createShortcutView((ShortcutInfo) info);
			itemViews.add(Math.min(index, itemViews.size()), view);
			itemContainer.addChild(view, 0, view.getName());
		} else {
			ItemNode there = itemViews.get(index);
			FolderInfo folder;
			if (there instanceof FolderIconView) {
				folder = (FolderInfo) there.getItemInfo();
			} else {
				ShortcutInfo first = (ShortcutInfo) there.getItemInfo();
				folder = new FolderInfo();
				folder.title = "";
				LauncherModel.addItemToDatabase(context, folder, LauncherModel.CONTAINER_HOTSEAT, -1, first.cellX, 0, false);
				LauncherModel.moveItemInDatabase(context, first, folder.id, 0, 0, 0);
				folder.add(first);
				there.removeFromParent();
				FolderIconView folderView = createFolderView(folder);
				itemViews.add(index, folderView);
				itemContainer.addChild(folderView, 0, folderView.getName());
				there = folderView;
			}
			LauncherModel.moveItemInDatabase(context, info, folder.id, 0, folder.contents.size(), 0);
			folder.add((ShortcutInfo) info);
			((V5FolderIcon) there).onItemUpdated(info);
		}
		for (int i = 0; i < itemViews.size(); i++) {
			ItemInfo item = itemViews.get(i).getItemInfo();
			if (item.container != LauncherModel.CONTAINER_HOTSEAT || item.cellX != i) {
				LauncherModel.moveItemInDatabase(context, item, LauncherModel.CONTAINER_HOTSEAT, -1, i, 0);
			}
		}
		layoutItems();
	}

	@Override
	public void onDragVelocity(DragObject dragObject, Vector2 velocity) {
	}

	@Override
	public void onDropCompleted(Node target, DragObject dragObject, boolean success) {
	}
}
