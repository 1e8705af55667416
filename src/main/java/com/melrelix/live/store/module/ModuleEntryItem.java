package com.melrelix.live.store.module;

/**
 * An entry of a store module list (named in StoreCallbacks). No member is used yet.
 */
public class ModuleEntryItem {
}
