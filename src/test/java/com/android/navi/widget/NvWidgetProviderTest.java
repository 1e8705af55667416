/*
 * Checks the navigation widget against its site feed. A forced daily update fetches the feed,
 * stores it and broadcasts the widget update action, and a parsed feed fills the hot sites. A
 * placed widget shows the fetched sites, swaps in downloaded icons and opens a site on click; with
 * nothing stored it shows the built-in sites. setUp wipes the stored feed, its version, the sites
 * cache and the provider's update state, and tearDown waits out icon loading. The waits go through
 * Until.holds because fetching, storing and icon work finish after the calls that start them
 * return.
 */
package com.android.navi.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.launcher2345.R;
import com.android.launcher2345.Until;
import com.android.launcher2345.start.Device;
import com.android.navi.activity.DailyUpdateService;
import com.android.navi.activity.Nv2345Application;
import com.android.navi.data.PrefData;
import com.android.navi.data.SitesHolder;
import com.android.navi.imagecache.ImageLoader;
import com.android.navi.net.ApiResponseFactory;

import java.nio.ByteBuffer;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowEnvironment;

import standin.HttpStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NvWidgetProviderTest {

    private Application app;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // native graphics load on the main thread first, as on a device; icons decode on workers
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        Device.installDefaultApps(app);
        HttpStandIn.startAsProxy();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the navigation's state lives in statics: start each test from a fresh install
        Nv2345Application.setContext(app);
        // Both keys are nulled so no feed and no version from an earlier test stay in PrefData.
        PrefData.putValue("nv_site_data", null);
        PrefData.putValue("nv_site_verison", null);
        SitesHolder.getInstance().clearAll();
        // Clears the provider's static update state, which would otherwise carry over between
        // tests in the same process.
        NvWidgetProvider.resetUpdateState();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    /** The icon queue outlives a test: it empties before the main looper is reset. */
    @After
    public void tearDown() throws Exception {
        Until.holds("icon loading done", () -> !ImageLoader.isLoading());
    }

    /** Android's part: the service that the app started runs. */
    private void runStartedService() {
        // Takes the service intent the app queued and drives it by hand: one create, then a start
        // with flags 0 and start id 1.
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DailyUpdateService.class, started).create().startCommand(0, 1);
    }

    private String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void forcedDailyUpdateStoresANewerFeedOnceAndBroadcastsTheWidgetUpdate() throws Exception {
        // The true flag forces the update; the service it queues runs only once runStartedService
        // drives it.
        DailyUpdateService.startUpdateService(app, true);
        runStartedService();
        // The stored feed is raw text, so finding a host from the fetched feed in it shows that
        // the fetch and the store both finished.
        Until.holds("feed stored", () -> PrefData.getSiteData().contains("news.navi.example"));
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // Once the feed is stored, the latest broadcast must be the widget update action.
        assertEquals("com.android.navi2345.widget.APPWIDGET_UPDATE", broadcasts.get(broadcasts.size() - 1).getAction());

        // the same version again is not stored again
        PrefData.putValue("nv_site_data", "{\"v\":2}");
        // Count of broadcasts before the second start; the wait below reads getBroadcastIntents
        // again and compares against this number.
        int sent = broadcasts.size();
        // the widget's own redraw retries may have asked for a delayed update meanwhile: run this start
        shadowOf(app).clearStartedServices();
        DailyUpdateService.startUpdateService(app, true);
        runStartedService();
        // A new broadcast shows that the second fetch ran to its end, even though nothing new is
        // written.
        Until.holds("second fetch", () -> shadowOf(app).getBroadcastIntents().size() > sent);
        // The hand-written marker survives only if the second fetch, with the same version as the
        // first, skipped the write.
        assertEquals("{\"v\":2}", PrefData.getSiteData());
    }

    @Test
    public void fetchedFeedWithANullRecommendEntryIsStoredAndBroadcastsTheWidgetUpdate() throws Exception {
        // "recommend" holds a null entry before a normal site
        String feed = "{\"v\":\"3\",\"recommend\":[null,{\"t\":\"A\",\"u\":\"http://a.navi.example/\"}],"
                + "\"searchSites\":[{\"t\":\"B\"}]}";
        // parseResultData both parses and stores: it returns true here, and the stored text is the
        // feed exactly as given, null entry included.
        assertTrue(ApiResponseFactory.parseResultData(feed));
        assertEquals(feed, PrefData.getSiteData());
        // The first hot site is A, so the null entry before it yields no site at all.
        assertEquals("A", SitesHolder.getInstance().getHotSites().get(0).getName());
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals("com.android.navi2345.widget.APPWIDGET_UPDATE", broadcasts.get(broadcasts.size() - 1).getAction());
    }

    @Test
    public void placedWidgetShowsTheFeedSitesWithIconsAndASiteClickOpensIt() throws Exception {
        View widget = widgets.getViewFor(widgets.createWidget(NvWidgetProvider.class, R.layout.nv2345_widget_layout));
        runStartedService();
        // The hot-site text view is absent until the sites reach the host view, so the null check
        // comes first; 新闻 is the first site the fetched feed puts there.
        Until.holds("sites shown", () -> widget.findViewById(R.id.nv_widget_hot_site_item_tv1) != null
                && "新闻".equals(text(widget, R.id.nv_widget_hot_site_item_tv1)));
        assertEquals("网址", text(widget, R.id.widget_category_item_tv1));
        assertEquals("应用", text(widget, R.id.widget_category_item_tv6));
        // The cover view is hidden once the sites are shown.
        assertEquals(View.GONE, widget.findViewById(R.id.nv2345_widget_cover_view).getVisibility());
        // once the icons are in, the next update (the retry, or any later one) shows them
        Until.holds("icons downloaded", () -> !ImageLoader.isLoading());
        app.sendBroadcast(new Intent("com.android.navi2345.widget.APPWIDGET_UPDATE"));
        // A drawable still made from website_default_icon is the placeholder; any other source
        // counts as the downloaded icon.
        Until.holds("downloaded icon", () -> shadowOf(((ImageView) widget.findViewById(
                R.id.nv_widget_hot_site_item_icon1)).getDrawable()).getCreatedFromResId() != R.drawable.website_default_icon);

        widget.findViewById(R.id.nv_widget_hot_site_item1).performClick();
        // The wait uses peek, which leaves the intent queued for the next line to take.
        Until.holds("browser", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://news.navi.example/", browser.getDataString());
    }

    @Test
    public void withNothingStoredTheWidgetShowsTheBuiltInSites() throws Exception {
        View widget = widgets.getViewFor(widgets.createWidget(NvWidgetProvider.class, R.layout.nv2345_widget_layout));
        // No service is run in this test, so the update draws on what is stored, and with the
        // prefs wiped nothing is stored.
        app.sendBroadcast(new Intent("com.android.navi2345.widget.APPWIDGET_UPDATE"));
        Until.holds("built-in sites", () -> widget.findViewById(R.id.nv_widget_hot_site_item_tv1) != null);
        assertEquals("新浪", text(widget, R.id.nv_widget_hot_site_item_tv1));
        // The built-in first site carries a bundled icon, checked through the resource id its
        // drawable was made from.
        assertEquals(R.drawable.nv2345_hot_icon_sina, shadowOf(((ImageView) widget.findViewById(
                R.id.nv_widget_hot_site_item_icon1)).getDrawable()).getCreatedFromResId());
        assertEquals("网址", text(widget, R.id.widget_category_item_tv1));
    }
}
