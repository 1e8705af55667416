/*
 * Callback interface whose only method, onFinished, takes no arguments and returns nothing.
 */
package com.melrelix.live.store.logic;

public interface StoreCallback {
    public void onFinished();
}
