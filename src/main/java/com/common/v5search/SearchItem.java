/*
 * Holds the data for one search result: a public type code plus a name, an application name and an
 * icon. SearchAdapter reads type directly to choose between name and appName.
 */
package com.common.v5search;

import android.graphics.drawable.Drawable;

public class SearchItem {

	public String title;

    /**
     * Public and also written by setType; SearchAdapter handles the values 1 to 4.
     */
    public int type;

    private String name;
    private String number;
    private String packageName;
    private String appName;
    private String url;
    private Drawable icon;

    /**
     * Zero means no resource id, and SearchAdapter then falls back to the Drawable icon.
     */
    private int iconResId = 0;

    public String getUrl() {
        return url;
    }

    public void setUrl(String baseUrl) {
        this.url = baseUrl;
    }
    
    public void setType(int flag) {
    	type = flag;
    }
    
    public String getAppName() {
        return appName;
    }

    public void setAppName(String applicationName) {
        this.appName = applicationName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable applicationIcon) {
        this.icon = applicationIcon;
    }

    public void setIconResId(int resID){
    	this.iconResId = resID;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
