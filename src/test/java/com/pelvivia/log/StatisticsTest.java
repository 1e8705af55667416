/*
 * Checks the statistics logger against the reports collected in HttpStandIn.reports. One test
 * opens an activity and follows the session into preferences, the sent start report and a
 * launch-info database row. The other records an event and waits for the stored event list to
 * empty. Work happens on another thread, so conditions are polled with Until.holds, and reports
 * are searched among everything that arrived.
 */
package com.pelvivia.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.launcher2345.Until;
import com.android.navi.activity.NvSearchSuggestActivity;
import com.pelvivia.log.db.LaunchInfoDbHelper;
import com.pelvivia.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import standin.HttpStandIn;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HttpStandIn.startAsProxy();
        HttpStandIn.reports.clear();
        prefs = PrefsHelper.getPrefs(app);
    }

    /** Other tests' sessions may still send: a report is looked for among all that arrived. */
    private static boolean sent(String part) {
        return HttpStandIn.reports.stream().anyMatch(report -> report.contains(part));
    }

    @Test
    public void sessionIsStoredAndTheStartReportSetsTheStartFlagAndServerTime() throws Exception {
        Statistics.setAppStartInterval(app, 1);
        long startedAt = System.currentTimeMillis();
        // server_time is compared in seconds, so the start time is cut to seconds too.
        long before = startedAt / 1000;
        // setup() runs the activity through create, start and resume, which begins the session.
        ActivityController<NvSearchSuggestActivity> screen = Robolectric.buildActivity(NvSearchSuggestActivity.class).setup();
        // the flag and then the server time are written on the sending thread
        Until.holds("start flag and server time",
                () -> LogUtil.getStartCode(app) == 1 && prefs.getLong("server_time", 0) >= before);
        assertTrue(HttpStandIn.reports.toString(), sent("\"duration\":30"));

        // the database helper is the process's one, made with the context of the first session in this sandbox
        String path = LaunchInfoDbHelper.getInstance(app).getReadableDatabase().getPath();

        // another screen's resume within the interval keeps the session, and the pause lets go of the battery receiver
        Statistics.onResume(app);
        Thread.sleep(200);
        screen.pause();
        // Opens read-only the same database file the helper writes.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        String[] row = new String[3];
        Until.holds("session ended", () -> {
            // Only rows started at or after this test began are counted, which leaves out sessions
            // stored earlier in the same database; exactly one must match.
            try (Cursor cursor = db.rawQuery("SELECT tj_session, tj_start, tj_end FROM TJLaunchInfoColumns"
                    + " WHERE CAST(tj_start AS INTEGER) >= ?", new String[] {String.valueOf(startedAt)})) {
                assertEquals(1, cursor.getCount());
                cursor.moveToFirst();
                for (int i = 0; i < 3; i++) {
                    row[i] = cursor.getString(i);
                }
                // An end of 0 means the session has not ended, so polling goes on until the pause
                // writes the end.
                return !"0".equals(row[2]);
            }
        });
        db.close();
        // The session value must not exceed the start, and the end must not precede the start.
        assertTrue(Long.parseLong(row[0]) <= Long.parseLong(row[1]));
        assertTrue(Long.parseLong(row[2]) >= Long.parseLong(row[1]));
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .noneMatch(w -> w.broadcastReceiver instanceof Statistics.BatteryReceiver));
    }

    @Test
    public void eventIsRecordedSentAndClearedOnceAccepted() throws Exception {
        Statistics.onEvent(app, "nv1_1_m_navi_example");
        // The stored list reads [] once the event has been accepted.
        Until.holds("event sent", () -> "[]".equals(prefs.getString("events", null)));
        assertTrue(HttpStandIn.reports.toString(), sent("\"event\":\"nv1_1_m_navi_example\""));
    }
}
