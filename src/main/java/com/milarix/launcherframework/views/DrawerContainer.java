/*
 * Node container that holds one drawer view, which the subclass creates and which is added as a
 * child during construction. The public methods forward app, shortcut and widget changes to that
 * drawer.
 */
package com.milarix.launcherframework.views;

import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.ShortcutWidgetInfo;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.drawer.AppDrawer;
import com.milarix.launcherframework.views.drawer.DrawerView;
import com.milarix.uiengine.nodes.NodeContainer;

import java.util.ArrayList;

public abstract class DrawerContainer extends NodeContainer {
    protected LauncherScene scene;
    protected AppDrawer appDrawer;
    protected DrawerView drawerPanel;

    public DrawerContainer(LauncherScene scene) {
        this.scene = scene;

        // createDrawer runs inside this constructor, before subclass field initialisers have run,
        // so it must not depend on subclass fields. A null result is simply not attached, but the
        // forwarding methods below still need a drawer.
        drawerPanel = createDrawer();

        attachDrawer();
    }

    protected abstract DrawerView createDrawer();

    protected void attachDrawer() {
        if (drawerPanel != null) {
            addChild(drawerPanel);
        }
    }

    public void setApps(ArrayList<ItemInfo> apps) {
        drawerPanel.setApps(apps);
    }

    public void addShortcuts(ArrayList<ShortcutWidgetInfo> shortcuts) {
        // Shortcuts and widgets both go through the same addItems call.
        drawerPanel.addItems(shortcuts);
    }

    public void addWidgets(ArrayList<ShortcutWidgetInfo> widgets) {
        drawerPanel.addItems(widgets);
    }

    public void updateApps(ArrayList<ItemInfo> scheduleUpdates, boolean replace) {
        drawerPanel.updateApps(scheduleUpdates, replace);
    }

    public void removeApps(ArrayList<String> removed, ArrayList<ItemInfo> removeList, boolean permanent) {
        drawerPanel.removeApps(removeList, permanent);
    }

    public void resetDrawer() {
        drawerPanel.reset();
    }

    public void onDrawerReady() {
    }
}
