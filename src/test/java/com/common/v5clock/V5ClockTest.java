/*
 * Places the clock widget with WidgetHost as the AppWidgetManager shadow, sends its provider an
 * update, and reads the result back from the widget's view. The view must show four digit images
 * for the time, the dot image, the date text and the weekday text, and a click must open the date
 * settings. The time is read both before and after the update, and either reading is accepted.
 */
package com.common.v5clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.launcher2345.start.WidgetHost;
import com.milarix.launcher.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHost.class)
public class V5ClockTest {

    @Test
    public void updateShowsTimeDateAndWeekdayAndClickOpensDateSettings() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(V5Clock.class, R.layout.lq_v5clock);
        View view = widgets.getViewFor(id);

        Calendar before = Calendar.getInstance();
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app, V5Clock.class)));
        // Broadcast delivery and anything it posts run on the main looper, which moves only when
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        Calendar after = Calendar.getInstance();

        String shown = "";
        int[] slots = {R.id.lq_v5clock_hour_hight, R.id.lq_v5clock_hour_low, R.id.lq_v5clock_minute_hight,
                R.id.lq_v5clock_minute_low};
        for (int slot : slots) {
            int image = shadowOf(((ImageView) view.findViewById(slot)).getDrawable()).getCreatedFromResId();
            // Each digit is the image's resource id minus that of lq_v5clock_time_0. This holds
            // only while the ten digit drawables have consecutive ids in digit order, so time_7
            // gives 7. The four digits join into a string such as 0505.
            shown += image - R.drawable.lq_v5clock_time_0;
        }
        // The minute may turn between the two readings, so the shown time must equal one of them.
        assertTrue(shown, shown.equals(time(before)) || shown.equals(time(after)));
        assertEquals(R.drawable.lq_v5clock_time_dot,
                shadowOf(((ImageView) view.findViewById(R.id.lq_v5clock_dot)).getDrawable()).getCreatedFromResId());
        // The date is checked against the later reading alone; Calendar months start at 0, hence
        // the + 1.
        assertEquals(after.get(Calendar.YEAR) + "年 " + (after.get(Calendar.MONTH) + 1) + "月"
                + after.get(Calendar.DAY_OF_MONTH) + "日",
                ((TextView) view.findViewById(R.id.lq_v5clock_date)).getText().toString());
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so week[0] must be Sunday's name.
        assertEquals(app.getResources().getStringArray(R.array.week)[after.get(Calendar.DAY_OF_WEEK) - 1],
                ((TextView) view.findViewById(R.id.lq_v5clock_week)).getText().toString());

        view.findViewById(R.id.lq_v5clock_layout).performClick();
        // The click must start the system date-settings action.
        assertEquals("android.settings.DATE_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    /** The device is in 12-hour mode: 17:05 shows as 0505. */
    private static String time(Calendar calendar) {
        // HOUR is 0 at both noon and midnight, and the clock shows 12 instead, so 00:30 and 12:30
        // both give 1230.
        int hour = calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR);
        return String.format("%02d%02d", hour, calendar.get(Calendar.MINUTE));
    }
}
