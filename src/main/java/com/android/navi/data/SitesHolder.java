/*
 * Keeps one process-wide set of in-memory site lists: hot sites, headline news, collection entries
 * and search sites. Callers fill the lists through the add methods and empty all four at once with
 * clearAll. The getters return the fields themselves rather than copies, so changes made through
 * them show up here.
 */
package com.android.navi.data;

import android.util.Log;

import com.android.navi.model.GridItemHolder;
import com.android.navi.model.GridItemInfo;

import java.util.ArrayList;
import java.util.List;

public class SitesHolder {
    private static SitesHolder instance;

    private List<GridItemInfo> hotSites = new ArrayList<GridItemInfo>();
    private List<GridItemInfo> headNewsSites = new ArrayList<GridItemInfo>();
    private List<GridItemHolder> collectionSites = new ArrayList<GridItemHolder>();
    private List<GridItemInfo> searchSites = new ArrayList<GridItemInfo>();

    private SitesHolder() {
    }

    /**
     * Synchronized lazy singleton, logged when first created. The constructor is private, so this
     * is the only way to obtain an instance.
     */
    public static synchronized SitesHolder getInstance() {
        if (instance == null) {
            Log.e("Launcher_Navi/SitesDataHolder", "SitesDataHolder() create sInstance");
            instance = new SitesHolder();
        }
        return instance;
    }

    public final List<GridItemInfo> getHotSites() {
        return hotSites;
    }

    public final void addHotSite(GridItemInfo gridItemInfo) {
        hotSites.add(gridItemInfo);
    }

    public final void addHeadNews(GridItemInfo headNewsInfo) {
        headNewsSites.add(headNewsInfo);
    }

    public final void addCollectionSite(GridItemHolder gridItemInfo) {
        collectionSites.add(gridItemInfo);
    }

    public final List<GridItemInfo> getSearchSites() {
        return searchSites;
    }

    public final void addSearchSite(GridItemInfo gridItemInfo) {
        searchSites.add(gridItemInfo);
    }

    public final void clearAll() {
        hotSites.clear();
        headNewsSites.clear();
        collectionSites.clear();
        searchSites.clear();
    }

    /**
     * The tag is prefixed to the four list sizes; either value of useLog writes the same message
     * at warning level.
     */
    public final void logSizes(String tag, boolean useLog) {
        String msg = tag + "" + ",mHotSitesData.size()=" + hotSites.size() + ",mHeadNewsData.size()="
                + headNewsSites.size() + ",mCollectionSitesData.size()=" + collectionSites.size() +
                ",mSearchSitesData.size()=" + searchSites.size();
        if (useLog) {
            android.util.Log.w("Launcher_Navi/SitesDataHolder", msg);
        } else {
            Log.w("Launcher_Navi/SitesDataHolder", msg);
        }

    }

    /**
     * Type 0 returns base unchanged, type 1 adds 26, and any other type returns 0. For example,
     * adjustOffset(1, 10) gives 36 and adjustOffset(2, 10) gives 0.
     */
    public static int adjustOffset(int offsetType, int base) {
        int offset = base;
        switch (offsetType) {
            case 0:
                break;
            case 1:
                offset = base + 26;
                break;
            default:
                offset = 0;
                break;
        }
        return offset;
    }
}
