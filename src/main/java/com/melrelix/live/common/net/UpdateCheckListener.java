package com.melrelix.live.common.net;

import android.os.Bundle;

/**
 * Hears the result of the update check.
 */
public interface UpdateCheckListener {
    public void onBundleReceived(Bundle bundle);

    public void onErr();
}
