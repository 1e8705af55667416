package com.melrelix.live.listener;

import com.melrelix.live.NetCallbacks;

/**
 * NetCallbacks' app-list callback under the name Utility takes it by, so AppTypeProtocol's cast holds.
 */
public interface AppListCallback extends NetCallbacks.AppListCallback {
}
