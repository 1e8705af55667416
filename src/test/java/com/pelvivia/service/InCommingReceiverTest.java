/*
 * Robolectric tests of how InCommingReceiver handles broadcasts. Each test sets the active network
 * through the shadow ConnectivityManager, sends the receiver a broadcast and runs the main looper.
 * It then checks the shared preferences, the alarms on the shadow AlarmManager, and the reports
 * that HttpStandIn caught as proxy.
 */
package com.pelvivia.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.android.launcher2345.Until;
import com.pelvivia.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.HttpStandIn;

@RunWith(RobolectricTestRunner.class)
public class InCommingReceiverTest {

    /**
     * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HttpStandIn.startAsProxy();
        // The reports list is static and outlives a test, so it is emptied here; otherwise
        // arrivals() would also count posts made in earlier tests.
        HttpStandIn.reports.clear();
        prefs = PrefsHelper.getPrefs(app);
    }

    private void network(int type) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the network type changes between calls: the network is always CONNECTED and
        // available, with subtype 0.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private void receive(String action) {
        app.sendBroadcast(new Intent(action).setClass(app, InCommingReceiver.class));
        // Runs the delivery queued on the main looper, so the receiver has handled the broadcast
        // before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Arrival reports received; other tests' sessions may still send start reports. */
    private static long arrivals() {
        return HttpStandIn.reports.stream().filter(report -> report.contains("\"sys_arrive\":[{\"sys_arrive\":\"")).count();
    }

    @Test
    public void onWifiAfterTheOnlineIntervalTheArrivalIsPostedOnce() throws Exception {
        // Seven hours already counted online, more than the six hours the boot test expects the
        // first alarm to wait.
        prefs.edit().putLong("send_time_sum", 7 * HOUR).commit();
        network(ConnectivityManager.TYPE_WIFI);
        receive(ConnectivityManager.CONNECTIVITY_ACTION);
        // The arrival is posted off the test thread, so the test waits for the sent flag before
        // counting reports.
        Until.holds("arrival stored", () -> prefs.getBoolean("sys_data_issended", false));
        assertEquals(1, arrivals());

        receive(ConnectivityManager.CONNECTIVITY_ACTION);
        // The pause gives a second post time to reach the proxy; the count must still be 1.
        Thread.sleep(300);
        assertEquals(1, arrivals());
    }

    @Test
    public void bootAndMobileNetworkScheduleTheRetryCountingOnlineTimeOnce() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        long now = System.currentTimeMillis();
        receive(Intent.ACTION_BOOT_COMPLETED);
        ShadowAlarmManager.ScheduledAlarm boot = alarms.getNextScheduledAlarm();
        assertEquals("com.pelvivia." + app.getPackageName(), shadowOf(boot.operation).getSavedIntent().getAction());
        assertTrue(boot.triggerAtTime >= now + 6 * HOUR);

        // an hour online on a mobile network counts one hour; the arrival waits five more
        prefs.edit().putLong("open_network_time", now - HOUR).commit();
        network(ConnectivityManager.TYPE_MOBILE);
        receive(ConnectivityManager.CONNECTIVITY_ACTION);
        long sum = prefs.getLong("send_time_sum", 0);
        // Expected one hour counted, with up to a minute (60,000 ms) allowed for time spent since
        // now was read.
        assertTrue(String.valueOf(sum), sum >= HOUR && sum < HOUR + 60 * 1000);
        long retry = alarms.getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis();
        // The retry is 6 h − 1 h counted = 5 h away, so it must fall in (5 h − 60,000 ms, 5 h].
        assertTrue(String.valueOf(retry), retry > 5 * HOUR - 60 * 1000 && retry <= 5 * HOUR);
        // One counted hour is below the six needed, so nothing is posted.
        assertEquals(0, arrivals());
    }
}
