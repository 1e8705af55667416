/*
 * Maps server web resources onto WebItem and turns a WebItem into the content values of a web
 * cache row. The single instance keeps no state; the context passed to getInstance is not stored.
 */
package com.melrelix.live.store.logic;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.WebResource;
import com.melrelix.live.store.module.WebItem;

/**
 * Turns the server's web resources into store web pages for the web cache.
 */
public class WebManager {
    /**
     * Created lazily by getInstance.
     */
    private static WebManager instance;

    private WebManager() {
    }

    public synchronized static WebManager getInstance(Context context) {
        if (instance == null) {
            instance = new WebManager();
        }
        return instance;
    }

    /** Null for a null resource. */
    public WebItem parseWeb(WebResource resource) {
        if (resource == null) {
            return null;
        }
        WebItem item = new WebItem();
        item.id = resource.id;
        item.name = resource.name;
        // The resource's linkUrl becomes the item's url.
        item.url = resource.linkUrl;
        item.iconUrl = resource.icon;
        return item;
    }

    /**
     * The item's id is written under the key webId.
     */
    public ContentValues toContentValues(WebItem item) {
        ContentValues values = new ContentValues();
        values.put("webId", item.id);
        values.put("name", item.name);
        values.put("url", item.url);
        values.put("iconUrl", item.iconUrl);
        return values;
    }
}
