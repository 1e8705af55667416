package com.melrelix.live.store.logic;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.Bandge;
import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.store.module.Badge;

/**
 * The store's corner badge, kept in the badge cache with whether it was delivered.
 */
public class BadgeManager {
    private static BadgeManager instance;

    private Context context;

    private BadgeManager(Context context) {
        this.context = context;
    }

    public synchronized static BadgeManager getInstance(Context context) {
        if (instance == null) {
            instance = new BadgeManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Null for a null reply. */
    public Badge buildBadge(Bandge bandge) {
        if (bandge == null) {
            return null;
        }
        Badge badge = new Badge();
        badge.resId = bandge.resourceId;
        badge.url = bandge.jumpUrl;
        badge.startTime = bandge.startTime;
        badge.expireTime = bandge.expirTime;
        badge.cornerType = bandge.cornerType;
        return badge;
    }

    /** Keeps the badge with its delivered state, in place of an earlier copy of it. */
    public void updateBadge(Badge badge, int delivered) {
        if (badge == null) {
            return;
        }
        context.getContentResolver().delete(DataProvider.bandgeCacheUri, "resId=?", new String[] {badge.resId});
        ContentValues values = new ContentValues();
        values.put("resId", badge.resId);
        values.put("url", badge.url);
        values.put("delivered", delivered);
        context.getContentResolver().insert(DataProvider.bandgeCacheUri, values);
    }
}
