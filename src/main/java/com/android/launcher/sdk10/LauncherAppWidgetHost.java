package com.android.launcher.sdk10;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

/**
 * The host that the desktop's app widgets live in: each widget's view draws off the screen and
 * hands its pixels to its node on the desktop.
 */
public class LauncherAppWidgetHost extends AppWidgetHost {

	public LauncherAppWidgetHost(Context context, int hostId) {
		super(context, hostId);
	}

	@Override
	protected AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
		return new LauncherAppWidgetHostView(context);
	}
}
