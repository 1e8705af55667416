package com.melrelix.live.common.net;

/**
 * The update check's callback: a BundleCallback under the name the launcher uses.
 */
public interface UpdateCheckListener extends BundleCallback {
}
