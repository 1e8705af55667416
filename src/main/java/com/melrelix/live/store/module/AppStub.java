package com.melrelix.live.store.module;

import java.io.Serializable;

/**
 * A recommended app placed on the desktop as a stub until it is installed; Serializable, since it
 * is broadcast in an intent extra.
 */
public class AppStub implements Serializable {
    private static final long serialVersionUID = 1L;

    private AppInfo appInfo;

    public AppStub(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public String toString() {
        return "AppStub[" + appInfo + "]";
    }
}
