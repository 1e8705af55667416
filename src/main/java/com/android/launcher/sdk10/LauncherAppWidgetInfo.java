package com.android.launcher.sdk10;

import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;
import android.content.ContentValues;

import com.milarix.launcherframework.utils.CellLayoutUtils;

/**
 * Represents a widget (either instantiated or about to be instantiated).
 */
public class LauncherAppWidgetInfo extends ItemInfo {
	/**
	 * Identifier for this widget when talking with
	 * {@link android.appwidget.AppWidgetManager} for updates.
	 */
	public int appWidgetId = -1;

	/**
	 * Identifier for this widget when talking with {@link android.appwidget.AppWidgetHost} for
	 * updates.
	 */
	public int hostId = -1;

	/**
	 * Class name of the provider for this widget.
	 */
	public ComponentName providerName;

	/**
	 * Not written by writeToValues.
	 */
	public int widgetRank = -1;

	public AppWidgetHostView hostView = null;

	/**
	 * False until resizeWidget has run once; ensureSized resizes only the first time.
	 */
	private boolean configured;

	public LauncherAppWidgetInfo(int appWidgetId, ComponentName providerName) {
		// app widget item type
		itemType = 4;
		this.appWidgetId = appWidgetId;
		this.providerName = providerName;

		// Since the widget isn't instantiated yet, we don't have a width/height
		this.spanX = -1;
		this.spanY = -1;
	}

	public LauncherAppWidgetInfo() {}

	@Override
	public void writeToValues(ContentValues values) {
		super.writeToValues(values);
		values.put("appWidgetId", appWidgetId);
		// The provider is stored in the "intent" column as a flattened component name, or null
		// when unset.
		values.put("intent", providerName != null ?
		        providerName.flattenToString() : null);
	}

	public void ensureSized(Launcher launcher) {
		if (configured != true) {
			resizeWidget(launcher);
		}
	}

	public void resizeWidget(Launcher launcher) {
		// Requires hostView to be set. Minimum and maximum sizes are both the span size in pixels.
		int widgetWidth = CellLayoutUtils.getCellPositionX(spanX);
		int widgetHeight = CellLayoutUtils.getCellPositionY(spanY);
		try {
			hostView.updateAppWidgetSize(null, widgetWidth, widgetHeight, widgetWidth, widgetHeight);
		} catch (NoSuchMethodError e) {
			// if we do not have this method, just skip the call
		}
		configured = true;
	}

	@Override
	public String toString() {
		return "AppWidget(id=" + Integer.toString(appWidgetId) + ")";
	}

	public AppWidgetHostView getHostView() {
		return hostView;
	}
}
