package com.melrelix.live;

/**
 * NetCallbacks' notice-list callback under its top-level name.
 */
public interface NoticeListCallback extends NetCallbacks.NoticeListCallback {
}
