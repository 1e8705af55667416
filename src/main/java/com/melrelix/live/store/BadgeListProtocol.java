package com.melrelix.live.store;

import android.content.ContentValues;
import android.content.Context;

import com.melrelix.live.common.net.RequestCallback;

/**
 * Fetches the store's badge: the same request as GetBadgeProtocol, under the command id of the
 * badge list.
 */
public class BadgeListProtocol extends GetBadgeProtocol {

    public BadgeListProtocol(Context context, ContentValues values, RequestCallback callback) {
        super(context, values, callback);
    }
}
