/*
 * Hotseat factory that scales ordinary folder icons and every shortcut icon by a fixed factor, and
 * uses a different folder content layout. Online folders are inherited unscaled. Shortcut creation
 * keeps the parent's dynamic, then sign, then plain order, calling setScale on each path.
 * acceptsDrop limits which dragged items the hotseat takes, depending on the dragged type, its
 * source and how full the container is.
 */
package com.milarix.launcherframework.views.hotseat;

import com.android.launcher.sdk10.FolderInfo;
import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.ShortcutData;
import com.android.launcher.sdk10.ShortcutInfo;
import com.milarix.launcherframework.dashbox.DashBoxView;
import com.milarix.launcherframework.dashbox.FolderDashInfo;
import com.milarix.launcherframework.nodes.ItemNode;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.DrawerWidgetView;
import com.milarix.launcherframework.views.folder.FolderIconView;
import com.milarix.launcherframework.views.folder.game.GameFolderIcon;
import com.milarix.launcherframework.views.hotseat.utils.HotseatIconUtils;
import com.milarix.uiengine.widgets.draglayer.DragObject;

public class ScaledHotseatIconFactory extends HotseatIconFactory {
	
	/**
	 * Static, so every instance shares one factor; each view gets it through setScale, e.g. 0.88
	 * of a 100-pixel icon is 88 pixels.
	 */
	private static float iconScale = 0.88f;

	public ScaledHotseatIconFactory(LauncherScene scene) {
		super(scene);
	}
	
	@Override
	protected FolderIconView createFolderIcon(FolderInfo folderInfo) {
		int w = scene.getIconWidth();
        int h = scene.getIconHeight();

        FolderIconView folderIcon = FolderIconView.create(scene, "kk_foldericon_notitle.xml", "live_folder.xml", folderInfo,
                w, h, scene.getCellWidth(), scene.getCellHeight(), scene.getIconMargin());

        folderIcon.setDragLayer(dragLayer);
        folderIcon.ignoreAnchorPointForPosition(true);
        folderIcon.setScale(iconScale);

        return folderIcon;
	}
	
	@Override
	protected DrawerWidgetView createIconView(ShortcutInfo info) {
		DrawerWidgetView iconView;
		iconView = createDynamicIcon(info);
		if (iconView != null) {
			iconView.ignoreAnchorPointForPosition(true);
			// The scale is applied after creation on each of the three branches, so no shortcut
			// icon leaves this method unscaled.
			iconView.setScale(iconScale);
		} else if ( scene != null ) {
            iconView = HotseatIconUtils.createIconViewWithSigns(info, getIconX(), getIconY(),
                    getIconWidth(), getIconHeight(), scene, callList, smsList, browserList);
            iconView.setScale(iconScale);
        } else {
        	iconView = HotseatIconUtils.createIconView(info, getIconX(), getIconY(),
                    getIconWidth(), getIconHeight());
            iconView.setScale(iconScale);
        }
		
		return iconView;
	}
	
	/**
	 * Only shortcuts and folders qualify, excluding FolderDashInfo and drags from a GameFolderIcon
	 * or DashBoxView. When the container holds maxCount or more children, a folder is refused and
	 * any item is refused if it lands on the app button's cell. Below that, every qualifying item
	 * is accepted. For example, with maxCount 5 and 5 children, a shortcut dropped on a normal
	 * icon is accepted, but on the app button it is not.
	 */
	@Override
    public boolean acceptsDrop(DragObject dragObject) {
		
        boolean accepts = false;

        if ((dragObject.dragInfo instanceof ShortcutData
                || dragObject.dragInfo instanceof ShortcutInfo
                || dragObject.dragInfo instanceof FolderInfo)
                && !(dragObject.dragInfo instanceof FolderDashInfo)
                && !(dragObject.source instanceof GameFolderIcon)
                && !(dragObject.source instanceof DashBoxView)) {
            int count = itemContainer.getChildrenCount();

            boolean exceed = count >= maxCount;

            // 已满时不接受文件夹
            if (!(dragObject.dragInfo instanceof FolderInfo) || !exceed) {
            	// 计算像素位置
                float[] pixel = getDragPosition(dragObject.location, null);
                // Only the x coordinate of the converted drag position selects the cell index.
                int index = getCellIndex(pixel[0]);
                ItemNode view = itemViews.get(index);
                // A null view (empty cell) is accepted even when full.
                if (view != null && exceed) {
                    ItemInfo  me = view.getItemInfo();
                    if (!HotseatIconUtils.isAppButton(me)) {
                        accepts = true;
                    }
                } else {
                    accepts = true;
                }
            }

        }

        return accepts;
    }
}
