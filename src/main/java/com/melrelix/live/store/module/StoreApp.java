package com.melrelix.live.store.module;

/**
 * A store app of the store events (named in StoreEventListener). No member is used yet.
 */
public class StoreApp {
}
