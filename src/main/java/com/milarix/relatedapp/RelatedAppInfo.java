/*
 * Holds the data the related-app popup shows for one store app: label, icon, ids, and the tapped
 * icon's world position and size used to place the popup. The constructor fills every field from
 * the given store app and starts an asynchronous icon load whose callback sets the icon later, so
 * getIcon may return null until that load finishes. clear empties the fields once the popup is
 * hidden.
 */
package com.milarix.relatedapp;

import android.content.Context;
import android.graphics.Bitmap;

import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.melrelix.live.BitmapCallback;
import com.melrelix.live.store.module.AppInfo;
import com.milarix.uiengine.backends.android.UIAndroidHelper;

public class RelatedAppInfo {
	/**
	 * storeApp must be non-null and have a non-null description, because the description is read
	 * directly; iconPosition and iconSize are stored as given.
	 */
	public RelatedAppInfo(String packageName, boolean sinceAppClick, AppInfo storeApp, float[] iconPosition,
			float[] iconSize, boolean ignoreAnchorPoint, boolean drawerAppIcon) {

		// Runs before any field is set; the icon arrives through the callback whenever the load
		// completes.
		loadIcon(packageName, storeApp);

		// Use the name when the description is empty
		String infoLabel = "";
		// An empty description falls back to the app name; e.g. description "" and name "Notes"
		// give the label "Notes".
		if (storeApp.getDescription().equals("")) {
			infoLabel = storeApp.getName();
		} else {
			infoLabel = storeApp.getDescription();
		}

		setLabel(infoLabel);
		setPackageName(packageName);
		setSinceAppClick(sinceAppClick);
		setUrl(storeApp.getUrl());
		setAppId(storeApp.getId());
		setStoreApp(storeApp);
		setIconPosition(iconPosition);
		setIconSize(iconSize);
		setDrawerAppIcon(drawerAppIcon);
		setIgnoreAnchorPoint(ignoreAnchorPoint);
	}

	public Bitmap getIcon() {
		return icon;
	}

	public void setIcon(Bitmap appIncon) {
		this.icon = appIncon;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String info) {
		this.label = info;
	}

	public void setSinceAppClick(boolean sinceAppClick) {
		this.sinceAppClick = sinceAppClick;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}
	
	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public AppInfo getStoreApp() {
		return storeApp;
	}

	public void setStoreApp(AppInfo storeApp) {
		this.storeApp = storeApp;
	}
	
	public float[] getIconPosition() {
		return iconPosition;
	}

	public void setIconPosition(float[] iconPosition) {
		this.iconPosition = iconPosition;
	}

	public float[] getIconSize() {
		return iconSize;
	}

	public void setIconSize(float[] iconSize) {
		this.iconSize = iconSize;
	}
	
	public boolean isIgnoreAnchorPoint() {
		return ignoreAnchorPoint;
	}

	public void setIgnoreAnchorPoint(boolean ignoreAnchorPoint) {
		this.ignoreAnchorPoint = ignoreAnchorPoint;
	}
	
	public boolean isDrawerAppIcon() {
		return drawerAppIcon;
	}

	public void setDrawerAppIcon(boolean drawerAppIcon) {
		this.drawerAppIcon = drawerAppIcon;
	}
	
	/**
	 * Resets the strings to empty and the arrays and store app to null; the icon and the three
	 * flags keep their values. Every holder of this same object, the popup included, sees the
	 * cleared state, so callers that need the store app or id must read them first.
	 */
	public void clear() {
		this.setStoreApp(null);
		this.setIconPosition(null);
		this.setPackageName("");
		this.setLabel("");
		this.setUrl("");
		this.setAppId("");
		this.setIconPosition(null);
		this.setIconSize(null);
	}

	/**
	 * Does nothing when app is null; onErr is empty, so a failed load leaves the icon as it was.
	 */
	public void loadIcon(final String packageName, final AppInfo app) {
		final Context context = UIAndroidHelper.getContext();
		if (app != null) {
			LauncherSdkWrapper.loadAppIcon(context, new BitmapCallback() {
				@Override
				public void onErr() { }
				@Override
				public void onBitmapLoaded(Bitmap result) {
					setIcon(result);
				}
			}, app);
		}
	}

	private Bitmap icon;
	private String label;
	private boolean sinceAppClick;
	private String url;
	private String packageName;
	private String appId;
	private AppInfo storeApp;
	private float[] iconPosition;
	private float[] iconSize;
	private boolean ignoreAnchorPoint;
	private boolean drawerAppIcon;

}
