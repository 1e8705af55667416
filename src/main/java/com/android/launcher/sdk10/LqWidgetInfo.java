/*
 * Describes a widget offered for placement, built from an LqWidgetDescriptor by copying its size
 * limits, span, title, provider name, preview and description, and marking the item type as 4, the
 * same value LauncherAppWidgetInfo uses.
 */
package com.android.launcher.sdk10;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.milarix.launcher.lqwidget.LqWidgetDescriptor;

public class LqWidgetInfo extends PendingItemInfo {
	public LqWidgetDescriptor widgetInfo;
	public int minWidth;
	public int minHeight;
	public Bitmap preview;
	public String description;

	Bundle extras = null;
	
	/**
	 * Kept as a plain string, unlike the ComponentName provider held by LauncherAppWidgetInfo.
	 */
	public String providerName;

	public LqWidgetInfo(LqWidgetDescriptor widgetInfo) {
		// app widget item type
		itemType = 4;
		this.widgetInfo = widgetInfo;

		this.minWidth = widgetInfo.minWidth;
		this.minHeight = widgetInfo.minHeight;
		this.spanX = widgetInfo.spanX;
		this.spanY = widgetInfo.spanY;
		this.title = widgetInfo.title;
		this.providerName = widgetInfo.providerName;

		this.preview = widgetInfo.preview;
		this.description = widgetInfo.description;
	}

	public String toString() {
		return "Widget: " + componentName.toShortString();
	}
}
