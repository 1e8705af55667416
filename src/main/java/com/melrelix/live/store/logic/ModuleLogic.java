/*
 * Converts server PushMessage objects into Push items, replaces the whole push cache with them,
 * and tells the push cache's watchers about changes by type. A change notice goes to the push
 * cache URI with the type appended as its last path segment. savePushes sends no notice itself, so
 * notifyChanged has to be called separately for watchers to see new pushes. refreshModules deletes
 * the expired rows of one type and sends a notice only when a row was removed.
 */
package com.melrelix.live.store.logic;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.PushMessage;
import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.store.module.Push;

import java.util.List;

/**
 * The push messages kept in the push cache. Whoever shows them watches the push cache, and is told
 * when it changes.
 */
public class ModuleLogic {
    private static ModuleLogic instance;

    private Context context;

    private ModuleLogic(Context context) {
        this.context = context;
    }

    public synchronized static ModuleLogic getInstance(Context context) {
        if (instance == null) {
            instance = new ModuleLogic(context.getApplicationContext());
        }
        return instance;
    }

    /** Null for a message without an id. */
    public Push convertPush(PushMessage message) {
        // Dropping messages with a null pushId means every cached row has an id.
        if (message == null || message.pushId == null) {
            return null;
        }
        Push push = new Push();
        push.pushId = message.pushId;
        push.type = message.pushType;
        push.resourceId = message.linkResourceId;
        push.title = message.title;
        push.subtitle = message.subtitle;
        push.iconUrl = message.icon;
        push.bigIconUrl = message.spreadImage;
        push.useButtons = message.showButtons;
        push.unlikeText = message.unlikeText;
        push.downText = message.downloadText;
        push.jumpType = message.jumpType;
        push.downUrl = message.downUrl;
        push.packageName = message.packageName;
        push.netType = message.net;
        // The server's start and expiry times become the validity window, and its show times
        // become the display window; the two are kept apart.
        push.validTime = message.startTime;
        push.expireTime = message.expirTime;
        push.startTime = message.showStartTime;
        push.endTime = message.showEndTime;
        return push;
    }

    /** The pushes replace those cached before. */
    public void savePushes(List<Push> pushes) {
        // The cache is cleared first, so an empty list empties it; the delete and the inserts are
        // separate calls, so a reader in between can see a partial cache.
        context.getContentResolver().delete(DataProvider.pushCacheUri, null, null);
        for (Push push : pushes) {
            ContentValues values = new ContentValues();
            values.put("pushId", push.pushId);
            values.put("type", push.type);
            values.put("resourceId", push.resourceId);
            values.put("title", push.title);
            values.put("subtitle", push.subtitle);
            values.put("iconUrl", push.iconUrl);
            values.put("bigIconUrl", push.bigIconUrl);
            // The boolean is stored as 1 or 0.
            values.put("useBtn", push.useButtons ? 1 : 0);
            values.put("unlikeText", push.unlikeText);
            values.put("downText", push.downText);
            values.put("jumpType", push.jumpType);
            values.put("downUrl", push.downUrl);
            values.put("packageName", push.packageName);
            values.put("netType", push.netType);
            values.put("validTime", push.validTime);
            // The column is spelled ExpirTime, the same name that refreshModules' selection uses.
            values.put("ExpirTime", push.expireTime);
            values.put("startTime", push.startTime);
            values.put("endTime", push.endTime);
            context.getContentResolver().insert(DataProvider.pushCacheUri, values);
        }
    }

    /** Tells the push cache's watchers that pushes of this type changed. */
    public void notifyChanged(int type) {
        // For type 3 the notice goes to the push cache URI followed by the segment 3.
        context.getContentResolver().notifyChange(DataProvider.pushCacheUri.buildUpon().appendPath(String.valueOf(type)).build(), null);
    }

    /** Drops the pushes of this type that have expired, then tells the watchers. */
    public void refreshModules(int type) {
        // ExpirTime>0 keeps pushes with no expiry; for example, at a current time of 2000 ms a row
        // expiring at 1000 is deleted, while a row with 0 stays.
        int removed = context.getContentResolver().delete(DataProvider.pushCacheUri, "type=? AND ExpirTime>0 AND ExpirTime<?",
                new String[] {String.valueOf(type), String.valueOf(System.currentTimeMillis())});
        // Watchers hear nothing when no row was removed.
        if (removed > 0) {
            notifyChanged(type);
        }
    }
}
