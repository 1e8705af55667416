package com.melrelix.live.store.module;

/**
 * A virtual folder of the store (named in NetCallbacks' folder list). No member is used yet.
 */
public class Folder {
}
