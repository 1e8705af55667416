package com.android.launcher2345.start;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowAppWidgetHost;
import org.robolectric.shadows.ShadowAppWidgetHostView;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The widget host's part that Robolectric leaves out, as Android's widget service does it: views
 * sent for a provider reach each of its placed widgets and the hosts' views of each widget (the
 * last ones stay readable), a widget bound to a host gets its provider's APPWIDGET_UPDATE, and
 * hosts get new widget ids.
 */
@Implements(AppWidgetManager.class)
public class WidgetHost extends ShadowAppWidgetManager {

    private static final Map<ComponentName, RemoteViews> sent = new HashMap<>();
    private static final Map<Integer, RemoteViews> sentTo = new HashMap<>();
    private static final Map<Integer, AppWidgetHostView> hostViews = new HashMap<>();

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        sent.put(provider, views);
        updateAppWidget(getAppWidgetIds(provider), views);
    }

    @Implementation
    @Override
    protected void updateAppWidget(int appWidgetId, RemoteViews views) {
        super.updateAppWidget(appWidgetId, views);
        sentTo.put(appWidgetId, views);
        if (hostViews.containsKey(appWidgetId)) {
            hostViews.get(appWidgetId).updateAppWidget(views);
        }
    }

    @Implementation
    @Override
    protected void bindAppWidgetId(int appWidgetId, ComponentName provider, Bundle options) {
        super.bindAppWidgetId(appWidgetId, provider, options);
        // to that provider alone, as the service sends it (a broadcast here would reach every provider)
        final Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {appWidgetId});
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                ((BroadcastReceiver) Class.forName(provider.getClassName()).getDeclaredConstructor().newInstance())
                        .onReceive(RuntimeEnvironment.getApplication(), update);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The views last sent for a provider, or null. */
    public static RemoteViews sentFor(ComponentName provider) {
        return sent.get(provider);
    }

    @Resetter
    public static void reset() {
        ShadowAppWidgetManager.reset();
        sent.clear();
        sentTo.clear();
        hostViews.clear();
    }

    /** A host's widget ids, new ones each time, as the widget service gives them out. */
    @Implements(AppWidgetHost.class)
    public static class Host extends ShadowAppWidgetHost {
        private static int lastId;
        private static final Set<Integer> allocated = new HashSet<>();

        @Implementation
        @Override
        protected int allocateAppWidgetId() {
            allocated.add(++lastId);
            return lastId;
        }

        @Implementation
        protected void deleteAppWidgetId(int appWidgetId) {
            allocated.remove(appWidgetId);
            hostViews.remove(appWidgetId);
        }

        /** The ids given out and not deleted. */
        public static Set<Integer> allocated() {
            return allocated;
        }

    }

    /** A host's view of a widget: it shows the views last sent to the widget, and those sent after. */
    @Implements(AppWidgetHostView.class)
    public static class HostView extends ShadowAppWidgetHostView {
        @RealObject
        private AppWidgetHostView view;

        @Implementation
        @Override
        protected void setAppWidget(int appWidgetId, AppWidgetProviderInfo info) {
            super.setAppWidget(appWidgetId, info);
            hostViews.put(appWidgetId, view);
            if (sentTo.containsKey(appWidgetId)) {
                view.updateAppWidget(sentTo.get(appWidgetId));
            }
        }
    }
}
