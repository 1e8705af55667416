package com.melrelix.live.store.logic;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.nq.interfaces.launcher.AppResource;
import com.nq.interfaces.launcher.AssociateResp;
import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.store.module.AppInfo;

import java.util.List;
import java.util.Map;

/**
 * The store's association as the server last sent it: for a package on the phone, the store apps
 * related to it (the association cache holds each package's apps, the association recommend cache
 * the apps themselves), with the version tag the next request names.
 */
public class AssociationManager {
    private static AssociationManager instance;

    private Context context;

    private AssociationManager(Context context) {
        this.context = context;
    }

    public synchronized static AssociationManager getInstance(Context context) {
        if (instance == null) {
            instance = new AssociationManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The server's association replaces the kept one; an answer without associations (nothing new
     * since the tag) keeps it, and null forgets it, so the next request asks for all again.
     */
    public synchronized void updateAssociation(AssociateResp resp) {
        SettingsPrefs.getInstance(context).putString("association_last_version_tag", resp == null ? "" : resp.versionTag);
        if (resp != null && (resp.relatedApps == null || resp.relatedApps.isEmpty())) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(DataProvider.associationCacheUri, null, null);
        resolver.delete(DataProvider.associationRecommendCacheUri, null, null);
        if (resp == null) {
            return;
        }
        for (Map.Entry<String, List<AppResource>> related : resp.relatedApps.entrySet()) {
            for (AppResource app : related.getValue()) {
                ContentValues association = new ContentValues();
                association.put("packageName", related.getKey());
                association.put("appResourceId", app.resourceId);
                association.put("introduction", app.description);
                resolver.insert(DataProvider.associationCacheUri, association);
                ContentValues recommend = new ContentValues();
                recommend.put("resouceId", app.resourceId);
                recommend.put("name", app.name);
                recommend.put("recommPackageName", app.packageName);
                recommend.put("IconUrl", app.icon);
                recommend.put("linkUrl", app.linkUrl);
                recommend.put("downloadType", app.downActionType);
                recommend.put("effectId", app.effectId);
                resolver.insert(DataProvider.associationRecommendCacheUri, recommend);
            }
        }
    }

    /** The first store app related to the package, or null. */
    public synchronized AppInfo getRelatedApp(String packageName) {
        ContentResolver resolver = context.getContentResolver();
        AppInfo app = null;
        Cursor cursor = resolver.query(DataProvider.associationCacheUri, new String[] {"appResourceId", "introduction"},
                "packageName=?", new String[] {packageName}, "_id LIMIT 1");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                app = new AppInfo();
                app.id = cursor.getString(0);
                app.description = cursor.getString(1) == null ? "" : cursor.getString(1);
            }
            cursor.close();
        }
        if (app == null) {
            return null;
        }
        cursor = resolver.query(DataProvider.associationRecommendCacheUri, new String[] {"name", "recommPackageName", "IconUrl",
                "linkUrl"}, "resouceId=?", new String[] {app.id}, "_id LIMIT 1");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                app.name = cursor.getString(0);
                app.packageName = cursor.getString(1);
                app.iconUrl = cursor.getString(2);
                app.appUrl = cursor.getString(3);
            }
            cursor.close();
        }
        return app;
    }
}
