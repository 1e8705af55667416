// Stand-in for Umeng update (no artifact served): a found update, the newer version the server holds.
package com.umeng.update;

public class UpdateResponse {

    final String versionName;
    /** What the version brings. */
    final String notes;
    /** The address of its APK. */
    final String apk;

    UpdateResponse(String versionName, String notes, String apk) {
        this.versionName = versionName;
        this.notes = notes;
        this.apk = apk;
    }
}
