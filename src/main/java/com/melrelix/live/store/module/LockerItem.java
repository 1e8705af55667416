package com.melrelix.live.store.module;

/**
 * A store locker (named in StoreCallbacks' grouped list). No member is used yet.
 */
public class LockerItem {
}
