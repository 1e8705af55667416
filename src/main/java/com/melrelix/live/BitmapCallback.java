package com.melrelix.live;

/**
 * NetCallbacks' bitmap callback under its top-level name.
 */
public interface BitmapCallback extends NetCallbacks.BitmapCallback {
}
