/*
 * Turns server banner resources into BannerItem objects, fetches banner lists for a plate and
 * caches them locally. buildBanner copies the resource fields and hands the payload to the app,
 * theme, wallpaper or topic manager by type. It also derives SD-card file paths for the icon,
 * image, app and preview downloads. requestBanners queues each listener under a shared lock and
 * starts a network request only when none is in flight; BannerCallback then hands that one result
 * to every queued listener and empties the queue. saveBanners stores a list with a per-plate
 * timestamp, which isCacheExpired compares against a one-day limit.
 */
package com.melrelix.live.store.logic;

import android.content.Context;
import android.text.TextUtils;

import com.nq.interfaces.launcher.BannerResource;
import com.melrelix.live.common.net.Utility;
import com.melrelix.live.common.util.BannerCache;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.NetworkUtil;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.common.util.StringUtils;
import com.melrelix.live.store.OnModuleEntryListListener;
import com.melrelix.live.store.module.AppInfo;
import com.melrelix.live.store.module.BannerItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Description: 轮播图管理类
 */
public class BannerManager {
    private static BannerManager instance;

    private Context context;
    /**
     * Guards requesting and pendingRequests, which are touched both by callers of requestBanners
     * and by BannerCallback.
     */
    private Object lock;
    /**
     * True from the moment a getModuleEntryList call is started here until BannerCallback reports
     * any outcome.
     */
    private boolean requesting;
    private ArrayList<PendingRequest> pendingRequests;

    public BannerManager(Context context) {
        this.context = context;
        lock = new Object();
        requesting = false;
        pendingRequests = new ArrayList<PendingRequest>();
    }

    public synchronized static BannerManager getInstance(Context context) {
        if (instance == null) {
            instance = new BannerManager(context.getApplicationContext());
        }
        return instance;
    }

    public BannerItem buildBanner(BannerResource bannerResource) {
        BannerItem banner = null;

        if (bannerResource != null) {
            int type = bannerResource.type;
            banner = new BannerItem();
            banner.setId(bannerResource.getResourceId());
            banner.setType(type);
            // An empty clickNum becomes 0; any other value goes through Integer.valueOf, which
            // throws NumberFormatException on non-numeric text.
            banner.setClickNum(StringUtils.isEmpty(bannerResource.clickNum) ? 0 : Integer.valueOf(bannerResource.clickNum));
            banner.setPicture(StringUtils.nullToEmpty(bannerResource.picture));
            banner.setLastPublishTime(bannerResource.lastPublishTime);

            // Types 0 and 4 both carry an app, marked with source type 1; types 1 to 3 fill in a
            // theme, wallpaper or topic, and any other type leaves the banner without a payload.
            if (type == 0 || type == 4) {
                AppInfo appInfo = AppManager.getInstance(context).parseApp(bannerResource.app);
                appInfo.setSourceType(1);
                banner.setApp(appInfo);
            } else if (type == 1) {
                banner.setTheme(ThemeManager.getInstance(context).parseTheme(bannerResource.theme));
            } else if (type == 2) {
                banner.setWallpaper(WallpaperManager.getInstance(context).parseWallpaper(bannerResource.wallpaper));
            } else if (type == 3) {
                banner.setTopic(TopicManager.getInstance(context).parseTopic(bannerResource.topic));
            }

            // Falls back to the saved SD-card path when the current one is unavailable; the result
            // prefixes every local path below.
            String SDCardPath = DeviceInfo.getSdcardPath(context);
            if(SDCardPath == null){
                SDCardPath = DeviceInfo.getSavedSdcardPath(context);
            }

            if (!TextUtils.isEmpty(banner.getIconUrl())) {
                String strImgPath = SDCardPath + "/LiveStore/banner/";
                // The suffix is cut from the last dot of the URL, so the URL must contain one; for
                // id 42 and an icon URL ending in a.png this gives
                // <sd>/LiveStore/banner/42_icon.png.
                banner
                        .setIconPath(strImgPath + banner.getId() + "_icon" + banner.getIconUrl().substring(banner.getIconUrl().lastIndexOf(".")));
            }

            if (!TextUtils.isEmpty(banner.getImageUrl())) {
                String strImgPath = SDCardPath + "/LiveStore/banner/";
                banner
                        .setImagePath(strImgPath + banner.getId() + "_imag" + banner.getImageUrl().substring(banner.getImageUrl().lastIndexOf(".")));
            }

            if (!TextUtils.isEmpty(banner.getAppUrl())) {
                String strAppPath = SDCardPath + "/LiveStore/banner/";
                // Unlike the icon and image, the app file gets no tag, so id 42 with a URL ending
                // in .apk gives 42.apk.
                banner.setAppPath(strAppPath + banner.getId()
                        + banner.getAppUrl().substring(banner.getAppUrl().lastIndexOf(".")));
            }

            List<String> arrPreviewUrl = banner.getPreviewUrls();
            if (arrPreviewUrl != null && arrPreviewUrl.size() > 0) {
                List<String> arrPreviewPath = new ArrayList<String>();
                String strPreviewPath = SDCardPath + "/LiveStore/banner/";

                for (int i = 0; i < arrPreviewUrl.size(); i++) {
                    if (!TextUtils.isEmpty(arrPreviewUrl.get(i))) {
                        // The number is the index in the URL list, not in the path list, so URLs
                        // a.jpg, empty, c.jpg give _preview0.jpg and _preview2.jpg, and the path
                        // list ends up shorter than the URL list.
                        arrPreviewPath.add(strPreviewPath + banner.getId() + "_preview" + i
                                + arrPreviewUrl.get(i).substring(arrPreviewUrl.get(i).lastIndexOf(".")));
                    }
                }
                banner.setPreviewPaths(arrPreviewPath);
            }
        }
        DebugLog.debug("BannerUI", "BannerManager " + banner);
        return banner;
    }

    public void requestBanners(int plate, OnModuleEntryListListener listener) {
            // A null listener makes the call do nothing, and with no network the listener is told
            // at once without being queued.
            if (listener != null) {
                if(!NetworkUtil.isNetworkAvailable(context)){
                    listener.onNoNetwork();
                    return;
                }
                synchronized (lock) {
                    pendingRequests.add(new PendingRequest(plate, listener));

                    // Only a caller arriving while idle starts a request; later callers wait in
                    // the queue for that same result, whatever plate they asked for.
                    if (!requesting) {
                        Utility.getInstance(context).getModuleEntryList(plate,new BannerCallback());
                        requesting = true;
                    }
                }
            }

    }

    /**
     * 保存banner列表到本地缓存
     */
    public boolean saveBanners(ArrayList<BannerItem> banners,int plat) {

        BannerCache.getInstance(context).saveBanners(banners, plat);

        // The save time in milliseconds is kept per plate, so each plate expires on its own.
        SettingsPrefs.getInstance(context).putLong("store_banner_list_cache_time" + plat,
                new Date().getTime());

        return true;
    }

    public List<BannerItem> getCachedBanners(int plate) {
        return BannerCache.getInstance(context).getBanners(plate);
    }
    
    public boolean isCacheExpired(int plat){
        Long latestRequestTime = 0L;

        latestRequestTime = SettingsPrefs.getInstance(context).getLong(
                "store_banner_list_cache_time"+plat);
        Long currentTime = new Date().getTime();
        // 86400000 ms is 24 hours, so a list saved at time T counts as expired from one
        // millisecond past T plus a day.
        return currentTime - latestRequestTime > 86400000L;
    }

    /**
     * Each of the three outcomes resets requesting and drains the queue under the lock, then
     * notifies outside it, so a listener that calls requestBanners again starts a fresh request.
     */
    class BannerCallback implements OnModuleEntryListListener {


        @Override
        public void onListLoaded(List<BannerItem> banners) {
            List<PendingRequest> requests = new ArrayList<PendingRequest>();
            synchronized (lock) {
                requesting = false;
                requests.addAll(pendingRequests);
                pendingRequests.clear();
            }
            for (PendingRequest listener : requests) {
                listener.listener.onListLoaded(banners);
            }
        }

        @Override
        public void onErr() {
            List<PendingRequest> requests = new ArrayList<PendingRequest>();
            synchronized (lock) {
                requesting = false;
                requests.addAll(pendingRequests);
                pendingRequests.clear();
            }

            for (PendingRequest listener : requests) {
                listener.listener.onErr();
            }

        }

        @Override
        public void onNoNetwork() {
            List<PendingRequest> listeners = new ArrayList<PendingRequest>();

            synchronized (lock) {
                requesting = false;
                listeners.addAll(pendingRequests);
                pendingRequests.clear();
            }

            for (PendingRequest listener : listeners) {
                listener.listener.onNoNetwork();
            }
        }
    }

    /**
     * Pairs a listener with the plate it asked for; only the listener is read when results arrive.
     */
    private class PendingRequest{
        int plate;
        OnModuleEntryListListener listener;

        public PendingRequest(int plate, OnModuleEntryListListener listener){
            this.plate = plate;
            this.listener = listener;
        }
    }


}
