package com.android.launcher.sdk10;

/**
 * A widget that the desktop offers to add.
 */
public class PendingItemInfo extends PendingAddItemInfo {
}
