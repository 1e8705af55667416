package com.melrelix.live;

/**
 * NetCallbacks' module-list callback under its top-level name.
 */
public interface ModuleListCallback extends NetCallbacks.ModuleListCallback {
}
