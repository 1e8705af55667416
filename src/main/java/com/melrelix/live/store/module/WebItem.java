package com.melrelix.live.store.module;

/**
 * A web page of the store, as a daily recommendation hands it on.
 */
public class WebItem {
    public String id;
    public String name;
    public String url;
    public String iconUrl;

    public String getId() {
        return id;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
