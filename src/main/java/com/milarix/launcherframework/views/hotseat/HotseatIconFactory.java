/*
 * Builds the views that sit in the hotseat. Folders become a FolderIconView built from fixed
 * layout names and sized from the scene's icon and cell metrics. Shortcuts go first through
 * createDynamicIcon and fall back to HotseatIconUtils. The constructor reads the call, SMS and
 * browser name lists from IconSignConfigs once, and createIconView passes them on so that matching
 * apps get a sign icon. Each view built here is marked to ignore its anchor point for positioning.
 * findAppButtonNode scans the container's current children for the shortcut that HotseatIconUtils
 * treats as the app button.
 */
package com.milarix.launcherframework.views.hotseat;

import android.content.ComponentName;
import android.content.res.Resources;

import com.android.launcher.sdk10.FolderInfo;
import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.ShortcutInfo;
import com.milarix.launcherframework.R;
import com.milarix.launcherframework.nodes.ItemNode;
import com.milarix.launcherframework.resources.ResourceLookup;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.ApkInstallUtils;
import com.milarix.launcherframework.utils.Rect2;
import com.milarix.launcherframework.views.DrawerWidgetView;
import com.milarix.launcherframework.views.folder.FolderIconView;
import com.milarix.launcherframework.views.hotseat.utils.HotseatIconUtils;
import com.milarix.launcherframework.views.icon.common.IconSignConfigs;
import com.milarix.launcher.dynamicIcon.CalendarDynamicIcon;
import com.milarix.launcher.dynamicIcon.ClockDynamicIcon;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.nodes.Node;

import java.util.ArrayList;

/**
 * 创建Hotseat上的Icon
 */
public class HotseatIconFactory extends HotseatBase {

    /**
     * Identity strings (intent keys or component strings) filled in the constructor. They are
     * handed unchanged to HotseatIconUtils.createIconViewWithSigns, here and in subclasses.
     */
    protected ArrayList<String> callList;
    protected ArrayList<String> smsList;
    protected ArrayList<String> browserList;

    public HotseatIconFactory(LauncherScene scene){
        super(scene);
        IconSignConfigs iconSignConfigs = IconSignConfigs.getInstance(UIAndroidHelper.getContext());
        callList = iconSignConfigs.getCallList();
        smsList = iconSignConfigs.getSmsList();
        browserList = iconSignConfigs.getBrowserList();
    }

    /**
     * The icon is sized to the scene's icon width and height and laid into a cell of the scene's
     * cell size and icon margin. It gets this hotseat's drag layer before it is returned.
     */
    @Override
    protected FolderIconView createFolderIcon(FolderInfo info) {
        int w = scene.getIconWidth();
        int h = scene.getIconHeight();

        FolderIconView folderIcon = FolderIconView.create(scene, "kk_foldericon_notitle.xml", "kk_folder.xml", info,
                w, h, scene.getCellWidth(), scene.getCellHeight(), scene.getIconMargin());

        folderIcon.setDragLayer(dragLayer);
        folderIcon.ignoreAnchorPointForPosition(true);

        return folderIcon;
    }

    /**
     * Same as createFolderIcon except for the two layout names.
     */
    @Override
    protected FolderIconView createOnlineFolderIcon(FolderInfo info) {
        int w = scene.getIconWidth();
        int h = scene.getIconHeight();

        FolderIconView folderIcon = FolderIconView.create(scene, "kk_foldericon_online_notitle.xml", "live_online_folder.xml", info,
                w, h, scene.getCellWidth(), scene.getCellHeight(), scene.getIconMargin());
        folderIcon.setDragLayer(dragLayer);
        folderIcon.ignoreAnchorPointForPosition(true);

        return folderIcon;
    }

    /**
     * Order matters: a dynamic clock or calendar icon wins over any static one. Otherwise, with a
     * scene, the app may get a sign icon by its name. Without a scene only the plain positioned
     * icon is built, since sign views take the scene as an argument.
     */
    @Override
    protected DrawerWidgetView createIconView(ShortcutInfo info) {
        DrawerWidgetView iconView = createDynamicIcon(info);
        if (iconView != null) {
            // Both HotseatIconUtils paths already set this flag themselves, so only the dynamic
            // icon needs it here.
            iconView.ignoreAnchorPointForPosition(true);
        } else if (scene != null) {
            iconView = HotseatIconUtils.createIconViewWithSigns(info, getIconX(), getIconY(),
                    getIconWidth(), getIconHeight(), scene, callList, smsList, browserList);

        } else {
            iconView = HotseatIconUtils.createIconView(info, getIconX(), getIconY(),
                    getIconWidth(), getIconHeight());
        }
        return iconView;
    }

    @Override
    public Node findAppButtonNode() {
        // Every child is cast to ItemNode. The first match in child order is returned, and folders
        // never match because their info is not a ShortcutInfo.
        for (Node node : itemContainer.getChildren()) {
            ItemInfo item = ((ItemNode) node).getItemInfo();
                if (item instanceof ShortcutInfo) {
                    ShortcutInfo s = (ShortcutInfo) item;
                    if (HotseatIconUtils.isAppButton(s)) {
                        return node;
                    }
                }
        }
        return null;
    }
    
    
    /**
     * Create Clock or Calendar dynamic icon.
     * @return Dynamic Icon, or null if the item has none
     */
    protected DrawerWidgetView createDynamicIcon(ShortcutInfo info) {
        String name;
        Resources res = UIAndroidHelper.getContext().getResources();
        boolean isDynamic = false;
        
        ResourceLookup rl = ResourceLookup.getInstance(UIAndroidHelper.getContext());
        
        // A missing lq_dynamic_icon_valid resource is treated like false, so no dynamic icon is
        // built and the method returns null.
        try {
        	isDynamic = rl.getBoolean("lq_dynamic_icon_valid", false);
		} catch (Resources.NotFoundException e) {
			// 资源缺失时不使用动态图标
		}
        
        if(isDynamic){
        	
			// The item is identified much as in HotseatIconUtils: by its intent key, replaced by
			// the component's string form when there is one. For example, component com.a/.Main
			// compares as "ComponentInfo{com.a/com.a.Main}".
			name = ApkInstallUtils.getIntentKey(info.intent);
			ComponentName cn = info.getComponent();
			if (cn != null) {
				name = cn.toString();
			}
			// Calendar is checked before the clock. Each has its own enabling boolean resource and
			// a component-name string resource to match against.
			boolean isCalendarEnable = res.getBoolean(R.bool.calendar_use_dynamic_icon);
			if (isCalendarEnable) {
				String calendarName = res
						.getString(R.string.calendar_component_name_string);
				if (name.equals(calendarName)) {
					// The source rect spans the full icon size from the origin. The second Rect2
					// is passed default-constructed.
					Rect2 srcRect = new Rect2(0, 0, getIconWidth(),
							getIconHeight());
					CalendarDynamicIcon calendar = new CalendarDynamicIcon("",
							getIconWidth(), getIconHeight(), srcRect,
							new Rect2());
					calendar.setItemInfo(info);
					calendar.enableTouch();
					return calendar;
				}
			}
			boolean isDeskClockEnable = res
					.getBoolean(R.bool.deskclock_use_dynamic_icon);
			if (isDeskClockEnable) {
				String deskclockName = res
						.getString(R.string.deskclock_component_name_string);
				if (name.equals(deskclockName)) {
					Rect2 srcRect = new Rect2(0, 0, getIconWidth(),
							getIconHeight());
					ClockDynamicIcon clock = new ClockDynamicIcon("",
							getIconWidth(), getIconHeight(), srcRect,
							new Rect2());
					clock.setItemInfo(info);
					clock.enableTouch();
					// The clock is only changed when deskclock_has_second is false; otherwise it
					// keeps its own default for seconds.
					boolean hasSecond = res
							.getBoolean(R.bool.deskclock_has_second);
					if (!hasSecond) {
						clock.setShowSecond(false);
					}
					return clock;
				}
			}
		} 
        
        // Reached when dynamic icons are off, neither is enabled, or the item matches neither
        // component string.
        return null;
    }
}
