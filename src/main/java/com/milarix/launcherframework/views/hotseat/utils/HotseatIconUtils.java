/*
 * Static helpers that turn hotseat items into drawable icon views. An item's identity is its
 * intent key, replaced by its component's string form when there is one. That identity plus the
 * title forms the IconRegionCache key, and a cache hit yields a TextureRegion cut at the given x,
 * y, w, h with linear filtering. createIconViewWithSigns also matches the identity against the
 * call, SMS and browser lists to choose a sign view. createIconView always builds a plain
 * PositionedDrawerWidgetView. The app button is recognised by package name and gets AbsHotSeat's
 * shared region without a shadow.
 */
package com.milarix.launcherframework.views.hotseat.utils;

import android.content.ComponentName;
import android.text.TextUtils;

import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.ShortcutData;
import com.android.launcher.sdk10.ShortcutInfo;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcherframework.R;
import com.milarix.launcherframework.resources.IconRegionCache;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.ApkInstallUtils;
import com.milarix.launcherframework.views.DrawerWidgetView;
import com.milarix.launcherframework.views.PositionedDrawerWidgetView;
import com.milarix.launcherframework.views.hotseat.AbsHotSeat;
import com.milarix.launcherframework.views.icon.intentsign.IntentSignShadowIcon;
import com.milarix.launcherframework.views.icon.sign.SignIconView;
import com.milarix.uiengine.backends.android.UIAndroidHelper;

import java.util.ArrayList;

/**
 * Hotseat图标创建工具
 */
public class HotseatIconUtils {
	
    /**
     * A cache miss, or an item that is neither ShortcutInfo nor ShortcutData, leaves region null,
     * and the view is still built with that null region.
     */
    public static DrawerWidgetView createIconView(ItemInfo info, float x, float y, float w, float h) {
        TextureRegion region = null;
        boolean isShadow = true;

        if (info instanceof ShortcutInfo) {
            ShortcutInfo shortcutInfo = (ShortcutInfo) info;
            if (isAppButton(shortcutInfo)) {
                region = AbsHotSeat.getXxRegion();
                isShadow = false;
            } else {
                region = createShortcutRegion((ShortcutInfo) info, x, y, w, h);
            }
        } else if (info instanceof ShortcutData) {
            region = createAppRegion((ShortcutData) info, x, y, w, h);
        }


        DrawerWidgetView appIconView = new PositionedDrawerWidgetView(region, x, y, w, h, isShadow);
        appIconView.ignoreAnchorPointForPosition(true);
        appIconView.setItemInfo(info);

        return appIconView;
    }


    /**
     * The lists are checked in the order call, SMS, browser, so a name found in several of them
     * takes the first match. For example, a name present in callList gives a SignIconView with
     * type 1. The app button never gets a sign because its name stays null.
     */
    public static DrawerWidgetView createIconViewWithSigns(ItemInfo info, float x, float y,
                                                           float w, float h, LauncherScene scene, ArrayList<String> callList, ArrayList<String> smsList, ArrayList<String> browserList) {

        DrawerWidgetView appIconView = null;
        TextureRegion region = null;
        boolean isShadow = true;
        String name = null;

        if (info instanceof ShortcutInfo) {
            ShortcutInfo shortcutInfo = (ShortcutInfo) info;
            if (isAppButton(shortcutInfo)) {
                region = AbsHotSeat.getXxRegion();
                isShadow = false;
            } else {
                name = ApkInstallUtils.getIntentKey(shortcutInfo.intent);
                ComponentName componentName = shortcutInfo.intent.getComponent();
                if (componentName != null) {
                    name = componentName.toString();
                }
                region = createShortcutRegion((ShortcutInfo) info, x, y, w, h);
            }
        } else if (info instanceof ShortcutData) {
            ShortcutData appInfo = (ShortcutData) info;
            name = ApkInstallUtils.getIntentKey(appInfo.intent);
            ComponentName componentName = appInfo.intent.getComponent();
            if (componentName != null) {
                name = componentName.toString();
            }
            region = createAppRegion((ShortcutData) info, x, y, w, h);
        }

        // 1: 电话, 2: 短信, 3: 浏览器
        if (name != null) {
            if(callList.contains(name)){
                appIconView = new SignIconView(region, x, y, w, h, isShadow, scene, 1);
            }else if (smsList.contains(name)){
                appIconView = new SignIconView(region, x, y, w, h, isShadow, scene, 2);
            }else if(browserList.contains(name)){
                appIconView = new IntentSignShadowIcon(region, x, y, w, h, isShadow, scene, 3);
            }
        }
        // Fallback when there is no name or no list matched: the same plain view that
        // createIconView builds.
        if(appIconView == null) {
            appIconView = new PositionedDrawerWidgetView(region, x, y, w, h, isShadow);
        }
        appIconView.ignoreAnchorPointForPosition(true);
        appIconView.setItemInfo(info);
        return appIconView;
    }

    /**
     * Returns null when no identity can be derived or the cache has no region for the key. The
     * title must be non-null because toString is called on it.
     */
    public static TextureRegion createAppRegion(ShortcutData info, float x, float y, float w, float h) {
        String name = ApkInstallUtils.getIntentKey(info.intent);
        ComponentName cn = info.getComponent();
        if (cn != null) {
            name = cn.toString();
        }
        if (name == null) {
            return null;
        }

        String key = ApkInstallUtils.makeKey(name, info.title.toString());
        TextureRegion region = IconRegionCache.getRegion(key);
        if (region == null) {
            return null;
        }
        // The float bounds are truncated by the int casts, e.g. x 10.7 becomes 10. In libGDX the
        // filter belongs to the whole texture, so it also affects every other region that shares
        // it.
        TextureRegion region2 = new TextureRegion(region, (int) x, (int) y, (int) w, (int) h);
        region2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return region2;
    }

    /**
     * getComponent is tried first and the intent's component only when that is null. Items with
     * neither, and any item that is not a ShortcutInfo, are never the app button.
     */
    public static boolean isAppButton(ItemInfo item) {
        if (item instanceof ShortcutInfo) {
            ComponentName cname = ((ShortcutInfo) item).getComponent();
            if (cname == null) {
                cname = ((ShortcutInfo) item).intent.getComponent();
            }
            if (cname != null) {
                String packageName = cname.getPackageName();
                return isAppButtonPackage(packageName);
            }
        }

        return false;
    }

    public static boolean isAppButtonPackage(String packageName) {
        // Null or empty names are rejected before trim is called, and the trimmed name must equal
        // the hotseat_app_button string exactly.
        return !TextUtils.isEmpty(packageName)
        		&& UIAndroidHelper.getContext().getString(R.string.hotseat_app_button).equals(packageName.trim());
    }

    /**
     * Only the component is set; every other field keeps its ShortcutInfo default.
     */
    public static ShortcutInfo createAppButtonInfo() {
        ShortcutInfo info = new ShortcutInfo();
        ComponentName componentName = new ComponentName("xx.xx", "yy.yy");
        info.setComponent(componentName);

        return info;
    }

    public static TextureRegion createShortcutRegion(ShortcutInfo info, float x, float y, float w, float h) {
        TextureRegion region = null;

        String name = null;
        // 仅为这两种条目类型查找图标
        switch (info.itemType) {
            // Any other itemType leaves name null, so the method returns a null region.
            case 0:
            case 1:
                name = ApkInstallUtils.getIntentKey(info.intent);
                ComponentName componentName = info.intent.getComponent();
                if (componentName != null) {
                    name = componentName.toString();
                }
                break;
        }

        if (name != null) {
            // Same key format as createAppRegion, so both kinds of items read the same cache
            // entries for the same identity and title.
            String key = ApkInstallUtils.makeKey(name, info.title.toString());
            TextureRegion region1 = IconRegionCache.getRegion(key);
            if (region1 != null) {
                region = new TextureRegion(region1, (int) x, (int) y, (int) w, (int) h);
                region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            }
        }
        return region;
    }

}
