// Stand-in for Umeng update (no artifact served): the result callback of an update check.
package com.umeng.update;

public interface UmengUpdateListener {

    /** updateStatus: 0 an update (with its response), 1 no update, 3 timed out. */
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
