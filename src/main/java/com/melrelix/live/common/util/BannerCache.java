/*
 * Keeps each store plate's banners as rows of the banner-cache provider, keyed by bannerPlate.
 * saveBanners replaces a plate's rows with one row per banner. getBanners rebuilds BannerItem
 * objects from those rows in insertion order. Numeric fields are stored as strings and parsed
 * back, so the two methods must agree on column names and formats.
 */
package com.melrelix.live.common.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.store.module.BannerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The banners of each store plate, kept in the banner cache: what a banner shows and where its
 * files are kept, so a plate's banners show before the server answers.
 */
public class BannerCache {
    private static BannerCache instance;

    /**
     * The application context, so the singleton does not hold on to an activity.
     */
    private Context context;

    private BannerCache(Context context) {
        this.context = context;
    }

    public synchronized static BannerCache getInstance(Context context) {
        if (instance == null) {
            instance = new BannerCache(context.getApplicationContext());
        }
        return instance;
    }

    /** The banners replace the plate's cached ones. */
    public void saveBanners(ArrayList<BannerItem> banners, int plate) {
        // Deleting first makes the save a replacement: afterwards the plate holds exactly the
        // given list, and an empty list simply clears it.
        context.getContentResolver().delete(DataProvider.bannerCacheUri, "bannerPlate=?", new String[] {String.valueOf(plate)});
        for (BannerItem banner : banners) {
            ContentValues values = new ContentValues();
            values.put("appId", banner.getId());
            values.put("bannerPlate", plate);
            // Type and click count are stored as strings; getBanners turns them back into ints
            // with Integer.parseInt.
            values.put("type", String.valueOf(banner.getType()));
            values.put("point", String.valueOf(banner.getClickNum()));
            values.put("iconUrl", banner.getIconUrl());
            values.put("imageUrl", banner.getImageUrl());
            values.put("appUrl", banner.getAppUrl());
            values.put("iconPath", banner.getIconPath());
            values.put("imagePath", banner.getImagePath());
            values.put("appPath", banner.getAppPath());
            // updateTime keeps the server's publish time and localTime the moment of caching. Only
            // updateTime is read back.
            values.put("updateTime", banner.getLastPublishTime());
            values.put("localTime", System.currentTimeMillis());
            context.getContentResolver().insert(DataProvider.bannerCacheUri, values);
        }
    }

    public List<BannerItem> getBanners(int plate) {
        List<BannerItem> banners = new ArrayList<BannerItem>();
        // A null projection returns every column. Ordering by _id gives the banners back in the
        // order the last save inserted them.
        Cursor cursor = context.getContentResolver().query(DataProvider.bannerCacheUri, null, "bannerPlate=?",
                new String[] {String.valueOf(plate)}, "_id");
        // A null cursor gives an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                BannerItem banner = new BannerItem();
                banner.setId(cursor.getString(cursor.getColumnIndex("appId")));
                banner.setType(Integer.parseInt(cursor.getString(cursor.getColumnIndex("type"))));
                banner.setClickNum(Integer.parseInt(cursor.getString(cursor.getColumnIndex("point"))));
                banner.setIconUrl(cursor.getString(cursor.getColumnIndex("iconUrl")));
                // imageUrl is saved from getImageUrl and read back through setPicture.
                banner.setPicture(cursor.getString(cursor.getColumnIndex("imageUrl")));
                banner.setAppUrl(cursor.getString(cursor.getColumnIndex("appUrl")));
                banner.setIconPath(cursor.getString(cursor.getColumnIndex("iconPath")));
                banner.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                banner.setAppPath(cursor.getString(cursor.getColumnIndex("appPath")));
                banner.setLastPublishTime(cursor.getLong(cursor.getColumnIndex("updateTime")));
                // The plate is taken from the argument, not from the row.
                banner.setPlate(plate);
                banners.add(banner);
            }
            cursor.close();
        }
        return banners;
    }
}
