/*
 * Carries a system widget provider picked for adding, with the span chosen by the caller; the
 * provider's component, sizes, label and icon id are copied once at construction.
 */
package com.android.launcher.sdk10;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.os.Bundle;

public class PendingAddWidgetInfo extends PendingItemInfo {
	public AppWidgetProviderInfo providerInfo;
	public int minWidth;
	public int minHeight;
	public int defaultWidth;
	public int defaultHeight;
	public AppWidgetHostView hostView;

	public int iconResId;
	
	Bundle extras = null;

	public PendingAddWidgetInfo(AppWidgetProviderInfo providerInfo, int spanX, int spanY) {
		// app widget item type
		itemType = 4;
		this.providerInfo = providerInfo;
		// Sets the inherited componentName that toString prints.
		this.componentName = providerInfo.provider;

		this.minWidth = providerInfo.minWidth;
		this.minHeight = providerInfo.minHeight;
		// Default size starts equal to the provider's minimum size.
		this.defaultWidth = providerInfo.minWidth;
		this.defaultHeight = providerInfo.minHeight;

		this.spanX = spanX;
		this.spanY = spanY;

		this.title = providerInfo.label;

		// Icon resource id as the provider reports it.
		this.iconResId = providerInfo.icon;
	}

	public String toString() {
		return "Widget: " + componentName.toShortString();
	}
}
