package com.melrelix.live.store.module;

/**
 * A store app of a module list (named in NetCallbacks' module list). No member is used yet.
 */
public class StoreApp {
}
