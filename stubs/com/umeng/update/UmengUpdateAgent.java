// Stand-in for Umeng update (no artifact served): every check answers "no update".
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    /** Status of a check that found no update. */
    private static final int NO_UPDATE = 1;

    private static UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        forceUpdate(context);
    }

    public static void forceUpdate(Context context) {
        if (listener != null) {
            listener.onUpdateReturned(NO_UPDATE, null);
        }
    }
}
