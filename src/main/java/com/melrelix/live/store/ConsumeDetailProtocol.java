package com.melrelix.live.store;

import android.content.ContentValues;
import android.content.Context;

import com.melrelix.live.common.net.RequestCallback;

/**
 * Fetches the list of what the user spent points on: the same request as ConsumeListProtocol,
 * under the command id of the consumption detail.
 */
public class ConsumeDetailProtocol extends ConsumeListProtocol {

    public ConsumeDetailProtocol(Context context, ContentValues values, RequestCallback callback) {
        super(context, values, callback);
    }
}
