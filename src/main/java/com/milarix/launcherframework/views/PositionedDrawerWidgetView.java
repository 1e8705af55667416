/*
 * Drawer icon view with a fixed source rectangle. When notified, it rebuilds its icon from that
 * rectangle through HotseatIconUtils instead of taking a cached region by key. After each layout,
 * its content node is also placed at the top offset from BitmapUtils.
 */
package com.milarix.launcherframework.views;

import android.content.ComponentName;
import android.content.Intent;

import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.ShortcutData;
import com.android.launcher.sdk10.ShortcutInfo;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcherframework.resources.utils.BitmapUtils;
import com.milarix.launcherframework.views.hotseat.utils.HotseatIconUtils;

public class PositionedDrawerWidgetView extends DrawerWidgetView {
	/**
	 * These constructor values are kept as given and passed unchanged to both HotseatIconUtils
	 * calls; they do not size this node.
	 */
	private float originX;
	private float originY;
	private float width;
	private float height;

	public PositionedDrawerWidgetView(TextureRegion textureRegion, float x, float y, float w, float h, boolean needShadow) {
		super(textureRegion, needShadow);
		originX = x;
		originY = y;
		width = w;
		height = h;
	}

	@Override
	protected void updateLayout() {
		super.updateLayout();
		if (contentNode != null) {
			// Runs after the superclass layout, so this Y replaces whatever that layout set.
			contentNode.setY(BitmapUtils.getTopOffset());
		}
	}

	@Override
    public void onReceive(Object userObject) {
        // The conditions match DrawerWidgetView.onReceive. The difference is that ShortcutInfo
        // items get createShortcutRegion and ShortcutData items get createAppRegion, with no key
        // or cache lookup here.
        ItemInfo info = getItemInfo();

        if (info instanceof ShortcutInfo) {
            ShortcutInfo shortcutInfo = (ShortcutInfo)info;
            Intent intent = shortcutInfo.intent;
            ComponentName cn = shortcutInfo.getComponent();

            // 获取的是应用快捷方式
            if (intent != null && cn != null) {
                if (shortcutInfo.iconResource == null
                        && !shortcutInfo.customIcon
                        && Intent.ACTION_MAIN.equals(intent.getAction())) {
                    if (cn != null && iconSprite != null) {
                		// Differ from DrawerWidgetView
                        iconSprite.setRegion(HotseatIconUtils.createShortcutRegion(shortcutInfo, originX, originY, width, height));
                    }
                }
            }
        }else if(info instanceof ShortcutData){
            ShortcutData shortcutData = (ShortcutData)info;
            Intent intent = shortcutData.intent;
            ComponentName cn = shortcutData.getComponent();

            // 获取的是应用快捷方式
            if (intent != null && cn != null) {
                if (Intent.ACTION_MAIN.equals(intent.getAction())) {
                    if (iconSprite != null) {
                    	// Differ from DrawerWidgetView
                        iconSprite.setRegion(HotseatIconUtils.createAppRegion(shortcutData, originX, originY, width, height));
                    }
                }
            }
        }
	}
}
