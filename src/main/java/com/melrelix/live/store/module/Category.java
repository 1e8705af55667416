package com.melrelix.live.store.module;

/**
 * A store category: an online folder's apps.
 */
public class Category {
}
