/*
 * Refreshes the search widget each time this receiver gets a broadcast. It builds the widget
 * layout as RemoteViews and sets a click intent so that a tap opens LQV5SearchActivityIml. It then
 * pushes the views to the widget manager. The action of the intent is never checked, so every
 * delivery rebuilds the same views.
 */
package com.common.v5search.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.common.v5search.LQV5SearchActivityIml;
import com.common.v5search.constants.ResourceIds;
import com.milarix.launcher.R;

public class LQV5Searchwidget extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String packageName = context.getPackageName();
		RemoteViews views = new RemoteViews(packageName, ResourceIds.getLayoutId(context,R.layout.lq_v5search_widget, "lq_v5search_widget"));
		Intent intentStart = new Intent();
		intentStart.setClass(context, LQV5SearchActivityIml.class);

		PendingIntent pIntent = PendingIntent.getActivity(context,0, intentStart, 0);
		views.setOnClickPendingIntent(ResourceIds.getViewId(context,R.id.lq_v5search_widget, "lq_v5search_widget"), pIntent);

		AppWidgetManager awManager = AppWidgetManager.getInstance(context);
		// Updating by ComponentName applies the views to every placed instance of this widget, so
		// no widget ids are needed.
		ComponentName cName = new ComponentName(context,LQV5Searchwidget.class);
		awManager.updateAppWidget(cName, views);
	}
}
