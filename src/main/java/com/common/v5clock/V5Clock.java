/*
 * Widget provider that redraws the whole clock widget on every broadcast it receives. It shows the
 * four time digits as images, the date and weekday as text, and sets a tap target that opens the
 * system date settings. Each character of the time string indexes ClockImages.digitImages by its
 * digit value and ClockImages.slotIds by its position, so the format has to yield exactly four
 * digits. The views go to every widget instance of this provider at once.
 */
package com.common.v5clock;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import com.milarix.launcher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class V5Clock extends AppWidgetProvider{
	private String timeText;

	@SuppressWarnings("deprecation")
	@Override
	public void onReceive(Context context, Intent intent) {
        RemoteViews views = new RemoteViews(context.getPackageName() , R.layout.lq_v5clock);   
        //时间变化
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date()); 
        String[] weeks = context.getResources().getStringArray(R.array.week);
        String[] monthday = context.getResources().getStringArray(R.array.monthday);
        
        			 
        // HHmm gives 24-hour digits and hhmm gives 12-hour ones; at 14:05 they give "1405" and
        // "0205".
        if (DateFormat.is24HourFormat(context)) {
        	timeText = new SimpleDateFormat("HHmm").format(new Date()); 
        } else {
        	timeText = new SimpleDateFormat("hhmm").format(new Date());
        }
        
        for (int i = 0; i < timeText.length(); i++) {
        	// Subtracting '0' turns a character into its digit value, so '7' becomes index 7 into
        	// digitImages.
        	int num = timeText.charAt(i) - '0';
        	views.setImageViewResource(ClockImages.slotIds[i], ClockImages.digitImages[num]);
        }
        views.setImageViewResource(R.id.lq_v5clock_dot, R.drawable.lq_v5clock_time_dot);
        
        //日期变化
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January becomes 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day =calendar.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives index 0
        // to 6 into weeks, with Sunday at 0.
        int dayOfWeek =calendar.get(Calendar.DAY_OF_WEEK) - 1;
        
        // monthday supplies the separators: entry 2 follows the year, entry 0 follows the month
        // and entry 1 follows the day.
        views.setTextViewText(R.id.lq_v5clock_date, year + monthday[2] + " " + month + monthday[0] + day + monthday[1]);
        views.setTextViewText(R.id.lq_v5clock_week,weeks[dayOfWeek]); 
        
        Intent actionIntent = new Intent("android.settings.DATE_SETTINGS");		

        // The same pending intent is set on the whole layout and on the date text, so tapping
        // either one opens the date settings.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, actionIntent, 0);
        views.setOnClickPendingIntent(R.id.lq_v5clock_layout, pendingIntent);
        views.setOnClickPendingIntent(R.id.lq_v5clock_date, pendingIntent);
        AppWidgetManager awManager =AppWidgetManager.getInstance(context);
        ComponentName cName = new ComponentName(context, V5Clock.class);
        awManager.updateAppWidget(cName, views); 		
		
	}
}
