/*
 * Places the search widget and clicks two of its parts. The engine area must start an activity
 * that resolves to NvSearchSuggestActivity. The category tip, which shows 贴吧 as soon as the widget
 * is placed, must open that category's site.
 */
package com.android.navi.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.launcher2345.R;
import com.android.launcher2345.start.Device;
import com.android.navi.activity.NvSearchSuggestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class NvSearchWidgetProviderTest {

    @Test
    public void searchBarOpensTheSuggestScreenAndACategoryItsSite() {
        Application app = RuntimeEnvironment.getApplication();
        Device.installDefaultApps(app);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View widget = widgets.getViewFor(widgets.createWidget(NvSearchWidgetProvider.class,
                R.layout.nv2345_widget_search_layout));
        assertEquals("贴吧", ((TextView) widget.findViewById(R.id.nv_search_widget_category_tips_bar)).getText());

        widget.findViewById(R.id.nv_search_widget_engine_container).performClick();
        // The click's work runs on the main looper, so the looper is idled before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent search = shadowOf(app).getNextStartedActivity();
        // The intent need not name a class, so the package manager resolves it and the resolved
        // activity's name is compared.
        assertEquals(NvSearchSuggestActivity.class.getName(),
                app.getPackageManager().resolveActivity(search, 0).activityInfo.name);

        widget.findViewById(R.id.nv_search_widget_category_tips_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same tip that reads 贴吧 opens its site's address, carried as the intent data.
        assertEquals("http://tieba.baidu.com", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
