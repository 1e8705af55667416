/*
 * Holds a launcher shortcut for a store app, together with the store metadata shown for it:
 * package, rating, categories, description, version, URLs and a resource id. The AppInfo
 * constructor copies those values from a store AppInfo, keeps a reference to it, and sets a
 * component built from the app's package. The launch intent is kept in its own field, apart from
 * the inherited intent field. getIcon renders the inherited icon bitmap when one is set and
 * otherwise falls back to a default icon.
 */
package com.milarix.launcherframework.dashbox;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.android.launcher.sdk10.IconCache;
import com.android.launcher.sdk10.ShortcutInfo;
import com.milarix.launcherframework.resources.utils.BitmapUtils;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.melrelix.live.store.module.AppInfo;

public class DashAppInfo extends ShortcutInfo {
	private Intent launchIntent;
	/**
	 * Rating copied from the store AppInfo. Nothing in the shown code limits its range.
	 */
	private float rate;
	private int sourceType;
	private long localTime;
	private long updateTime;
	private String appTitle;
	private String packageName;
	private String iconUrl;
	private String category1;
	private String category2;
	private String description;
	private String version;
	private String appUrl;
	private String resId;
	private AppInfo app;

	public String getResId() {
		return resId;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * Returns appTitle, which the AppInfo constructor fills with the same name as the inherited title.
	 */
	public String getTitle() {
		return appTitle;
	}

	public void setRate(float rate) {
		this.rate = rate;
	}

	public float getRate() {
		return rate;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	public int getSourceType() {
		return sourceType;
	}

	public void setLocalTime(long localTime) {
		this.localTime = localTime;
	}

	public long getLocalTime() {
		return localTime;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getCategory1() {
		return category1;
	}

	public void setCategory1(String category1) {
		this.category1 = category1;
	}

	public String getCategory2() {
		return category2;
	}

	public void setCategory2(String category2) {
		this.category2 = category2;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
	
	public DashAppInfo() {
		itemType = -999;
	}

	public DashAppInfo(AppInfo app) {
		// Chaining to the no-arg constructor sets itemType before the store fields are copied.
		this();
		title = app.getName();
		appTitle = app.getName();
		// The component's package is the store app's package, so code that reads the package
		// through getComponent() gets the same value as getPackageName(). The class name is a
		// fixed literal.
		ComponentName cn = new ComponentName(app.getPackageName(),
				"lqlq.lq");
		setComponent(cn);
		setSourceType(app.getSourceType());
		setLocalTime(app.getLocalTime());
		setRate(app.getRate());
		setPackageName(app.getPackageName());
		setAppUrl(app.getAppUrl());
		setCategory1(app.getCategory1());
		setCategory2(app.getCategory2());
		setDescription(app.getDescription());
		setIconUrl(app.getIconUrl());
		setVersion(app.getVersion());
		setResId(app.getResId());
		// The source AppInfo is kept as a reference, alongside the copied fields.
		setApp(app);
	}

	/**
	 * Stored in launchIntent. The inherited intent field is left untouched, and DashBoxView.launch
	 * reads this one.
	 */
	public void setIntent(Intent intent) {
		this.launchIntent = intent;
	}

	public Intent getIntent() {
		return launchIntent;
	}

	@Override
	public Bitmap getIcon(IconCache iconCache) {
		// Each call builds a new bitmap and returns it to the caller. The icon field itself is
		// never replaced here.
		Bitmap bitmap;

		if (icon != null) {
			Context context = UIAndroidHelper.getContext();
			// The inherited icon bitmap is wrapped with the current resources so that BitmapUtils
			// can redraw it into launcher icon form.
			BitmapDrawable dr = new BitmapDrawable(context.getResources(), icon);
			bitmap = BitmapUtils.createIconFromDrawable(true, dr, context);
		} else {
			// iconValid is set only on this fallback path.
			iconValid = true;
			// icon还没创建好的时候，使用默认的icon
			if (iconCache != null) {
				bitmap = iconCache.getDefaultIcon();
			} else {
				Context context = UIAndroidHelper.getContext();
				Bitmap bb = BitmapUtils.loadDefaultIcon(context);
				bitmap = BitmapUtils.createIcon(bb, context);
				// The intermediate bitmap is recycled once createIcon has drawn from it.
				// createIcon must therefore return a different bitmap than the one passed in.
				bb.recycle();
			}
		}

		return bitmap;
	}

	public AppInfo getApp() {
		return app;
	}

	public void setApp(AppInfo app) {
		this.app = app;
	}
	
}
