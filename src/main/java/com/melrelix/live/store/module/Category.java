package com.melrelix.live.store.module;

import java.util.ArrayList;
import java.util.List;

/**
 * An app-stub folder of the desktop (a row of the stub folder cache) with the app stubs kept in it.
 */
public class Category {
    public long id;
    public String name;
    public List<AppStub> appStubs = new ArrayList<AppStub>();

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The folder's title is its name. */
    public String getTitle() {
        return name;
    }

    public Iterable<AppStub> getAppStubs() {
        return appStubs;
    }
}
