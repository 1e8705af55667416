package com.melrelix.live.store.module;

/**
 * The detail of a store module (named in StoreCallbacks). No member is used yet.
 */
public class ModuleDetail {
}
