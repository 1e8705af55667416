package com.android.launcher2345.start;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The widget host's part that Robolectric leaves out: views sent for a provider reach each of its
 * placed widgets, as Android's widget service hands them on, and the last ones stay readable.
 */
@Implements(AppWidgetManager.class)
public class WidgetHost extends ShadowAppWidgetManager {

    private static final Map<ComponentName, RemoteViews> sent = new HashMap<>();

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        sent.put(provider, views);
        updateAppWidget(getAppWidgetIds(provider), views);
    }

    /** The views last sent for a provider, or null. */
    public static RemoteViews sentFor(ComponentName provider) {
        return sent.get(provider);
    }

    @Resetter
    public static void reset() {
        ShadowAppWidgetManager.reset();
        sent.clear();
    }
}
