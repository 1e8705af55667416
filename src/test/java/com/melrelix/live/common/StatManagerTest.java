/*
 * Checks how StatManager moves events to the server. Desktop events are stored in DataProvider's
 * launcher table and go up together when the hundredth arrives on Wi-Fi, after which their rows
 * are deleted. Ad events recorded through Utility go out at once. When the server is down, the ad
 * event is retried by a delayed message on StatManager's HandlerThread, which the test finds and
 * advances one minute.
 */
package com.melrelix.live.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.HandlerThread;
import android.os.Looper;

import com.android.launcher2345.Until;
import com.melrelix.live.StoreServer;
import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.net.Utility;
import com.nq.interfaces.launcher.ResourceAction;
import com.nq.interfaces.launcher.UploadRequest;
import com.nq.server.StandInServer;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StatManagerTest {

    @Rule
    public StoreServer store = new StoreServer();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void desktopEventsLandInTheProviderAndGoUpInOneBatchOfAHundredOnWifi() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // An active, connected Wi-Fi network is set before any event is logged.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        StatManager stats = StatManager.getInstance(app);
        // Ninety-nine events, one short of the batch, must all be stored and none sent.
        for (int i = 0; i < 99; i++) {
            stats.logEvent(desktopEvent("open_folder_" + i));
        }
        Until.holds("99 stored events", () -> count(DataProvider.launcherStatUri) == 99);
        assertEquals(0, store.server.received.size());

        stats.logEvent(desktopEvent("open_folder_99"));

        Until.holds("the batch", () -> !store.server.received.isEmpty());
        UploadRequest batch = (UploadRequest) store.server.received.get(0);
        assertEquals("launcher_action", batch.category);
        // Each event becomes one line, so 100 lines are expected, and index 99 holds the event
        // that completed the batch.
        String[] lines = new String(batch.data.array(), StandardCharsets.UTF_8).split("\n");
        assertEquals(100, lines.length);
        assertEquals("open_folder_99", lines[99]);
        // Rows are removed only after the upload, so the poll waits for the count to reach zero.
        Until.holds("the uploaded rows gone", () -> count(DataProvider.launcherStatUri) == 0);
    }

    @Test
    public void anAdEventIsSentAtOnceAndRetriedAMinuteLaterWhenTheServerIsDown() throws Exception {
        Utility.getInstance(app).recordEvent(2, "show", "AD_banner7", 1, "home");
        Until.holds("the ad event", () -> !store.server.received.isEmpty());
        assertEquals("AD_banner7", ((ResourceAction) store.server.received.get(0)).resourceId);

        store.server.stop();
        Utility.getInstance(app).recordEvent(2, "click", "AD_banner8", 2, "home");
        // Polling until StatManager's looper holds a delayed task makes sure the send has failed
        // before a server is back.
        Until.holds("the retry", () -> retryingLooper() != null);
        // The new server starts with an empty received list, so index 0 below is the retry. The
        // rule stops this server after the test.
        store.server = StandInServer.start();
        // idleFor advances only that looper's clock by one minute, which runs the delayed retry
        // without real waiting.
        shadowOf(retryingLooper()).idleFor(Duration.ofMinutes(1));

        Until.holds("the retried ad event", () -> !store.server.received.isEmpty());
        ResourceAction retried = (ResourceAction) store.server.received.get(0);
        assertEquals("AD_banner8", retried.resourceId);
        // The retried event keeps the action type it was recorded with.
        assertEquals(2, retried.actionType);
    }

    /**
     * Builds a type-0 event whose desc is the action; the uploaded line for it is exactly that
     * desc, as the batch check reads.
     */
    private static StatEvent desktopEvent(String action) {
        StatEvent event = new StatEvent();
        event.type = 0;
        event.desc = action;
        return event;
    }

    private int count(android.net.Uri uri) {
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /** The looper of StatManager's thread once it holds a delayed message. */
    private static Looper retryingLooper() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HandlerThread && thread.getName().equals("StatManager")) {
                Looper looper = ((HandlerThread) thread).getLooper();
                // A next scheduled time of zero means nothing is pending, and a positive time
                // means a delayed message is queued.
                if (shadowOf(looper).getNextScheduledTaskTime().toMillis() > 0) {
                    return looper;
                }
            }
        }
        return null;
    }
}
