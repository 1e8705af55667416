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
        HttpStandIn.lastReport = null;
        prefs = PrefsHelper.getPrefs(app);
    }

    @Test
    public void sessionIsStoredAndTheStartReportSetsTheStartFlagAndServerTime() throws Exception {
        Statistics.setAppStartInterval(app, 1);
        Statistics.exitStatistic(); // stops an earlier session's sending, not this one's
        long before = System.currentTimeMillis() / 1000;
        ActivityController<NvSearchSuggestActivity> screen = Robolectric.buildActivity(NvSearchSuggestActivity.class).setup();
        // the flag and then the server time are written on the sending thread
        Until.holds("start flag and server time",
                () -> LogUtil.getStartCode(app) == 1 && prefs.getLong("server_time", 0) >= before);
        assertTrue(HttpStandIn.lastReport, HttpStandIn.lastReport.contains("\"duration\":30"));

        // another screen's resume within the interval keeps the session, and the pause lets go of the battery receiver
        Statistics.onResume(app);
        Thread.sleep(200);
        screen.pause();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("tj2345.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        String[] row = new String[3];
        Until.holds("session ended", () -> {
            try (Cursor cursor = db.rawQuery("SELECT tj_session, tj_start, tj_end FROM TJLaunchInfoColumns", null)) {
                assertEquals(1, cursor.getCount());
                cursor.moveToFirst();
                for (int i = 0; i < 3; i++) {
                    row[i] = cursor.getString(i);
                }
                return !"0".equals(row[2]);
            }
        });
        db.close();
        assertTrue(Long.parseLong(row[0]) <= Long.parseLong(row[1]));
        assertTrue(Long.parseLong(row[2]) >= Long.parseLong(row[1]));
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .noneMatch(w -> w.broadcastReceiver instanceof Statistics.BatteryReceiver));
    }

    @Test
    public void eventIsRecordedSentAndClearedOnceAccepted() throws Exception {
        Statistics.onEvent(app, "nv1_1_m_navi_example");
        Until.holds("event sent", () -> HttpStandIn.lastReport != null && "[]".equals(prefs.getString("events", null)));
        assertTrue(HttpStandIn.lastReport, HttpStandIn.lastReport.contains("\"event\":\"nv1_1_m_navi_example\""));
    }
}
