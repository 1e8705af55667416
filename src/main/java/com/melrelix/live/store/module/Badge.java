package com.melrelix.live.store.module;

/**
 * The store's corner badge: the resource it points at, where a tap leads and when it shows.
 */
public class Badge {
    public String resId;
    public String url;
    public long startTime;
    public long expireTime;
    public int cornerType;
}
