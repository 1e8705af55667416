/*
 * Icon node for a drawer item that shows its icon in a child sprite and listens for notifications
 * about its item. setItemInfo builds a key from the item's component (or its resolved intent name
 * when it has none) plus its title, and registers the node under it; dispose unregisters it.
 * onReceive rebuilds a component-based key and puts the region IconRegionCache holds for it into
 * the sprite. copyWithZone gives a clone its own sprite and reapplies the item info, so the clone
 * registers too.
 */
package com.milarix.launcherframework.views;

import android.content.ComponentName;
import android.content.Intent;

import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.ShortcutData;
import com.android.launcher.sdk10.ShortcutInfo;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcher.update.notification.NotificationHelper;
import com.milarix.launcherframework.dashbox.DashAppInfo;
import com.milarix.launcherframework.logcat.DebugLog;
import com.milarix.launcherframework.nodes.ItemNode;
import com.milarix.launcherframework.resources.IconRegionCache;
import com.milarix.launcherframework.utils.ApkInstallUtils;
import com.milarix.uiengine.base.CopyZone;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.utils.EventObserver;

public class DrawerWidgetView extends ItemNode implements EventObserver {
	/**
	 * Null when a constructor received a null region, and on a copy until copyWithZone assigns it.
	 * copyWithZone and onReceive check for null before using it.
	 */
	protected Sprite iconSprite;
	
	/**
	 * Used only by copyWithZone, which gives the copy its own icon sprite.
	 */
	private DrawerWidgetView() {
		super();
	}
	
	/**
	 * The node takes the sprite's size and the sprite sits at half of it: a 96x96 region gives a
	 * 96x96 node with the sprite at (48, 48). A null region only logs an error, leaving the node
	 * unsized, spriteless and without touch enabled.
	 */
	public DrawerWidgetView(TextureRegion textureRegion, boolean needShadow) {
		super(needShadow);
		if (textureRegion == null) {
			DebugLog.error("abcdef", "DrawerWidgetView.DrawerWidgetView()== textureRegion = null");
		} else {
			iconSprite = new Sprite(textureRegion);
			setSize(iconSprite.getWidth(), iconSprite.getHeight());
			iconSprite.setPosition(getWidth() / 2, getHeight() / 2);
			addChild(iconSprite);
			
			enableTouch();
		}
	}
	
	/**
	 * Same setup as the constructor above, with needShadow fixed to true.
	 */
	public DrawerWidgetView(TextureRegion textureRegion) {
		super(true);
		if (textureRegion == null) {
			DebugLog.error("abcdef", "DrawerWidgetView.DrawerWidgetView()== textureRegion = null");
		} else {
			iconSprite = new Sprite(textureRegion);
			setSize(iconSprite.getWidth(), iconSprite.getHeight());
			iconSprite.setPosition(getWidth() / 2, getHeight() / 2);
			addChild(iconSprite);
			
			enableTouch();
		}
	}
	
	public void setIconTexture(Texture texture) {
		iconSprite.setTexture(texture);
	}
	
	@Override
	public void setItemInfo(ItemInfo iteminfo) {
		super.setItemInfo(iteminfo);
		// DashAppInfo items are excluded from both branches and never register. ShortcutData is
		// tested before ShortcutInfo.
		if (iteminfo instanceof ShortcutData && !(iteminfo instanceof DashAppInfo)) {
			ShortcutData theShortcut = (ShortcutData)iteminfo;
			Intent intent = theShortcut.intent;
			final String intentName = ApkInstallUtils.resolveName(intent);
			ComponentName cn = theShortcut.getComponent();
			String applicationIntent = null;
			if (cn != null) {
				// 应用快捷方式
				applicationIntent = cn.toString();
			} else {
				// 非应用快捷方式
				applicationIntent = intentName;
			}
			// 拼接key值唯一确定一个图标
			String key = ApkInstallUtils.resolveKey(applicationIntent, theShortcut.title.toString());
			// Registration happens on every setItemInfo call, including the one copyWithZone makes
			// on the clone.
			NotificationHelper.addNotification(this, this, key);
		}  else if(iteminfo instanceof ShortcutInfo && !(iteminfo instanceof DashAppInfo)){
			ShortcutInfo theShortcut = (ShortcutInfo)iteminfo;
			Intent intent = theShortcut.intent;
			final String intentName = ApkInstallUtils.resolveName(intent);
			ComponentName cn = theShortcut.getComponent();
			String applicationIntent = null;
			if (cn != null) {
				// 应用快捷方式
				applicationIntent = cn.toString();
			} else {
				// 非应用快捷方式
				applicationIntent = intentName;
			}
			// 拼接key值唯一确定一个图标
			String key = ApkInstallUtils.resolveKey(applicationIntent, theShortcut.title.toString());
			NotificationHelper.addNotification(this, this, key);
		}
	}
	
    @Override
    public void dispose() {
        super.dispose();
        NotificationHelper.removeNotification(this);
    }


	public Sprite getIconSprite() {
		return iconSprite;
	}

	@Override
	public boolean isTouchEnabled() {
		// Reports touch as enabled even when the constructor skipped enableTouch because of a null
		// region.
		return true;
	}

	@Override
	public Object copyWithZone(CopyZone zone) {
		// 克隆
		DrawerWidgetView thiz = null;
		// Without a zone target, a fresh instance is made and wrapped in a new zone. Otherwise the
		// caller's target, possibly a subclass, is filled in, and super.copyWithZone copies the
		// base state into it.
		if (zone == null || zone.target == null) {
			thiz = new DrawerWidgetView();
			zone = new CopyZone(thiz);
		} else {
			thiz = (DrawerWidgetView) zone.target;
		}
		
		super.copyWithZone(zone);
		if (iconSprite != null) {
			// The sprite is copied with a null zone, so the clone gets a separate sprite attached
			// as its own child.
			thiz.iconSprite = (Sprite) iconSprite.copyWithZone(null);
			thiz.addChild(thiz.iconSprite);
		}

		thiz.setItemInfo(itemInfo);

		return thiz;
	}
	
	@Override
    protected Node createNode() {
        // 创建主要显示节点
        nodeView = new Node();
        addChild(nodeView, 10);
        return nodeView;
    }

	@Override
	public void onReceive(Object userObject) {
		// userObject is ignored and the icon is re-read from the item. The key here is always
		// component-based, so it matches the key setItemInfo registered only for items that have a
		// component.
		ItemInfo info = getItemInfo();

        if (info instanceof ShortcutInfo) {
            ShortcutInfo shortcutInfo = (ShortcutInfo)info;
            Intent intent = shortcutInfo.intent;
            ComponentName cn = shortcutInfo.getComponent();

            // 获取的是应用快捷方式
            if (intent != null && cn != null) {
                String applicationIntent = cn.toString();
                final String key = ApkInstallUtils.resolveKey(applicationIntent, shortcutInfo.title.toString());

                // A ShortcutInfo keeps its current sprite when it has an icon resource or a custom
                // icon, or when its action is not MAIN. ShortcutData below needs only the MAIN
                // action.
                if (shortcutInfo.iconResource == null
                        && !shortcutInfo.customIcon
                        && Intent.ACTION_MAIN.equals(intent.getAction())) {
                    if (cn != null && iconSprite != null) {
                        TextureRegion region = IconRegionCache.getRegion(key);
                        iconSprite.setRegion(region);
                    }
                }
            }
        }else if(info instanceof ShortcutData){
            ShortcutData shortcutData = (ShortcutData)info;
            Intent intent = shortcutData.intent;
            ComponentName cn = shortcutData.getComponent();

            // 获取的是应用快捷方式
            if (intent != null && cn != null) {
                String applicationIntent = cn.toString();
                final String key = ApkInstallUtils.resolveKey(applicationIntent, shortcutData.title.toString());

                if (Intent.ACTION_MAIN.equals(intent.getAction())) {
                    if (iconSprite != null) {
                        TextureRegion region = IconRegionCache.getRegion(key);
                        iconSprite.setRegion(region);
                    }
                }
            }
        }
	}
}
