/*
 * Builds the search app widget. On each update, every widget gets a fresh layout, and each of its
 * category views sends a broadcast with action com.android.navi2345.widget.SITE that carries a URL
 * and a statistics type. searchUrls and categoryResourceNames are matched by index, so the first
 * URL belongs to the engine container, the second to news, and so on; reordering one array without
 * the other swaps the targets. The other overrides only call the superclass.
 */
package com.android.navi.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.android.navi.activity.Nv2345Application;
import com.android.navi.data.SitesHolder;
import com.android.navi.util.DateResourceUtils;

public class NvSearchWidgetProvider extends AppWidgetProvider {
    private static final String[] searchUrls = { "http://m.baidu.com/",
            "http://m.baidu.com/news", "http://tieba.baidu.com", "http://m.qidian.com", "http://www.youku.com",
			"http://app.sitenav.example/baoku/?zm", "http://m.sitenav.example/?zm"};

    private static final String[] categoryResourceNames = { "nv_search_widget_engine_container", "nv_search_widget_category_news",
            "nv_search_widget_category_tips_bar", "nv_search_widget_category_book", "nv_search_widget_category_video",
            "nv_search_widget_category_app", "nv_search_widget_category_web"};
    
	/**
	 * Filled anew in each onUpdate from categoryResourceNames; an entry holds 0 or -1 when its
	 * lookup fails.
	 */
	private int[] widgetViewIds = new int[categoryResourceNames.length];

	public NvSearchWidgetProvider() {
		super();
	}

	@Override
	public void onAppWidgetOptionsChanged(Context context,
			AppWidgetManager appWidgetManager, int appWidgetId,
			Bundle newOptions) {
		super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId,
				newOptions);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}

	@Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        /*
         * initialize Context
         */
        Nv2345Application.setContext(context.getApplicationContext());
        // The context must be set first, because getResourceId reads it from Nv2345Application.
        for (int i = 0; i < categoryResourceNames.length; i++) {
            widgetViewIds[i] = DateResourceUtils.getResourceId(categoryResourceNames[i], "id");
        }

        // update every widgets.
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(),
                    DateResourceUtils.getResourceId("nv2345_widget_search_layout", "layout"));

            // click sends a site broadcast
            int length = searchUrls.length > widgetViewIds.length ? widgetViewIds.length : searchUrls.length;
			for (int i = 0; i < length; i++) {
			    Intent intent = new Intent();
				intent.setAction("com.android.navi2345.widget.SITE");
				intent.putExtra("u", searchUrls[i]); // Url

				// Only the engine container's click asks for search suggestions, and its URL extra
				// is replaced by a fixed click key.
				if (widgetViewIds[i] == DateResourceUtils.getResourceId(
						"nv_search_widget_engine_container", "id")) {
					intent.putExtra("start_search_suggest", true);
					intent.putExtra("u", "search_widget_engine_click");
					intent.putExtra("statistics_type", "nv2_1_");
				} else {
					intent.putExtra("statistics_type", "nv2_2_");
				}

				// Each view needs its own request code. These intents share an action and differ
				// only in extras, which PendingIntent matching ignores, so with
				// FLAG_UPDATE_CURRENT a repeated code would make the views share one PendingIntent
				// holding the last extras.
				final int widgetRequestCode = SitesHolder.adjustOffset(1,
						i);
				intent.putExtra("widgetRequestCode", widgetRequestCode);
				PendingIntent pendingIntent = PendingIntent
						.getBroadcast(context, widgetRequestCode, intent,
								PendingIntent.FLAG_UPDATE_CURRENT);

				views.setOnClickPendingIntent(widgetViewIds[i], pendingIntent);
			}


            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
	}
}
