package com.melrelix.live.store.logic;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.AppResource;
import com.nq.interfaces.launcher.AssociateResp;
import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.SettingsPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The store apps associated with installed packages, as the association request last brought
 * them, and the version tag that the next request sends so the server answers only with news.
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
     * Keeps the answer's associations in place of the cached ones, with its tag, interval and
     * count; an answer without associations keeps the cached ones. No answer (null) forgets the
     * tag, so the next request asks for every association again.
     */
    public void updateAssociation(AssociateResp resp) {
        SettingsPrefs prefs = SettingsPrefs.getInstance(context);
        if (resp == null) {
            prefs.putString("association_last_version_tag", "");
            return;
        }
        if (resp.relatedApps != null && !resp.relatedApps.isEmpty()) {
            ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
            ops.add(ContentProviderOperation.newDelete(DataProvider.associationCacheUri).build());
            for (Map.Entry<String, List<AppResource>> entry : resp.relatedApps.entrySet()) {
                for (AppResource app : entry.getValue()) {
                    ContentValues values = new ContentValues();
                    values.put("packageName", entry.getKey());
                    values.put("appResourceId", app.resourceId);
                    values.put("introduction", app.introduction);
                    ops.add(ContentProviderOperation.newInsert(DataProvider.associationCacheUri).withValues(values).build());
                }
            }
            try {
                context.getContentResolver().applyBatch("com.android.launcher2345.dataprovider", ops);
            } catch (Exception e) {
                DebugLog.logException(e);
                return;
            }
        }
        prefs.putString("association_last_version_tag", resp.versionTag);
        prefs.putInt("association_interval", resp.interval);
        prefs.putInt("association_max_times", resp.maxTimes);
    }
}
