package com.milarix.launcherframework.views.hotseat;

import com.android.launcher.sdk10.FolderInfo;
import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.ShortcutInfo;
import com.badlogic.gdx.math.Vector2;
import com.milarix.launcherframework.nodes.ItemNode;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.DrawerWidgetView;
import com.milarix.launcherframework.views.folder.FolderIconView;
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
 * width between the margins. Subclasses make the items' views. The row takes no drops.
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

	@Override
	protected FolderIconView createFolderView(FolderInfo folderInfo) {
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

	@Override
	public boolean isActive() {
		return false;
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
	}

	@Override
	public void onDragVelocity(DragObject dragObject, Vector2 velocity) {
	}

	@Override
	public void onDropCompleted(Node target, DragObject dragObject, boolean success) {
	}
}
