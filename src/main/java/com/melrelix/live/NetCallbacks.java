/*
 * Groups the callback interfaces that network requests use to return results. Each one adds a
 * single method that receives the loaded list or bitmap.
 */
package com.melrelix.live;

import android.graphics.Bitmap;

import com.melrelix.live.common.app.AppInfo;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.net.SuccessCallback;
import com.melrelix.live.store.module.Folder;
import com.melrelix.live.store.module.ThemeItem;
import com.melrelix.live.store.module.WallpaperItem;

import java.util.List;

public class NetCallbacks {
    public interface BaseCallback extends RequestCallback {
    }

    /**
     * Unlike the others, this one extends SuccessCallback rather than RequestCallback, and its
     * list holds the common.app AppInfo type.
     */
    public interface AppListCallback extends SuccessCallback {
        public void onAppsLoaded(List<AppInfo> apps);
    }
    public interface BitmapCallback extends RequestCallback {
        public void onBitmapLoaded(Bitmap bitmap);
    }
    public interface FolderListCallback extends RequestCallback {
        public void onFoldersLoaded(List<Folder> folders);
    }
    /**
     * This takes the store.module AppInfo, written out in full because the imported AppInfo is the
     * common.app one.
     */
    public interface ModuleListCallback extends RequestCallback {
        public void onModulesLoaded(List<com.melrelix.live.store.module.AppInfo> modules);
    }
    public interface NoticeListCallback extends RequestCallback {
        public void onNoticesLoaded(List<ThemeItem> themes);
    }
    public interface ProductListCallback extends RequestCallback {
        public void onProductsLoaded(List<WallpaperItem> wallpapers);
    }
}
