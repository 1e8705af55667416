/*
 * Receives store changes by item type: added or changed events, removals, a product update, and an
 * Intent tied to a module. Module app events and removals also carry an AppStatus.
 */
package com.melrelix.live;

import android.content.Intent;

import com.melrelix.live.common.app.AppStatus;
import com.melrelix.live.store.module.Category;
import com.melrelix.live.store.module.LockerItem;
import com.melrelix.live.store.module.AppInfo;
import com.melrelix.live.store.module.ThemeItem;
import com.melrelix.live.store.module.WallpaperItem;

public interface StoreEventListener {

    public void onProductEvent(WallpaperItem product);

    public void onNoticeEvent(ThemeItem theme);

    public void onModuleRefEvent(LockerItem moduleRef);

    public void onModuleAppEvent(AppInfo module, AppStatus status);

    public void onCategoryEvent(Category category);

    /**
     * Pairs a store module with an Intent; implementers decide how to act on it.
     */
    public void onModuleIntent(AppInfo module, Intent intent);

    public void onModuleRefRemoved(LockerItem moduleRef);

    public void onProductRemoved(WallpaperItem product);

    public void onModuleAppRemoved(AppInfo module, AppStatus status);

    public void onCategoryRemoved(Category category);

    public void onProductUpdated(WallpaperItem product);
}
