/*
 * Checks what the launcher hands to the system around a running Desktop: the notification asking
 * to become the default home, the LiveForeground services started on start and stop, the crash log
 * for an uncaught exception, and the statistics session closed on pause. Robolectric only records
 * service starts, so runServices plays the system's part. It drains the started-service queue,
 * creates each LiveForeground service once and delivers every intent to it, recording each
 * service_operate byte in operates. Some tests then destroy their Desktop before returning.
 */
package com.milarix.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.android.launcher2345.R;
import com.android.launcher2345.Until;
import com.android.launcher2345.start.Device;
import com.milarix.launcher.livedesktopsetting.LiveDesktopSettingDefaultDesktopActivity;
import com.milarix.launcherframework.utils.StoragePaths;
import com.pelvivia.log.db.LaunchInfoDbHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowService;

import standin.HttpStandIn;

/** What the launcher hands to the system: its notification, its keep-alive services, its crash log, its statistics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherServicesTest {
    private Application app;
    private NotificationManager notifications;
    /**
     * Keyed by class name, so repeated starts reach the one created instance, as the system keeps
     * one per service.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** The service_operate of each start that reached LiveForegroundService. */
    private final List<Byte> operates = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Device.installDefaultApps(app);
        HttpStandIn.startAsProxy();
    }

    /** The system's part: the launcher's services that were started run, one instance each. */
    private void runServices() throws Exception {
        for (Intent started = shadowOf(app).getNextStartedService(); started != null;
                started = shadowOf(app).getNextStartedService()) {
            String type = started.getComponent().getClassName();
            // Starts of other services are taken off the queue and dropped.
            if (!type.startsWith("com.milarix.launcher.LiveForeground")) {
                continue;
            }
            if (type.equals(LiveForegroundService.class.getName())) {
                // -1 records a start that carried no operate extra.
                operates.add(started.getByteExtra("service_operate", (byte) -1));
            }
            if (!services.containsKey(type)) {
                // Created with the first start's intent only; later starts of the same type skip
                // creation.
                services.put(type, Robolectric.buildService(Class.forName(type).asSubclass(Service.class), started).create());
            }
            // withIntent swaps in each intent so onStartCommand sees its own extras; the start id
            // is 1 on every call.
            services.get(type).withIntent(started).startCommand(0, 1);
        }
    }

    @Test
    public void notificationOfANotDefaultHomeOpensTheScreenThatAsksForIt() throws Exception {
        new Desktop();
        // The notification is looked up by the numeric value of R.string.app_name as its id.
        Notification notification = shadowOf(notifications).getNotification(R.string.app_name);
        assertEquals(app.getString(R.string.default_desktop_hint_one), notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        // Sending the content intent records the activity it opens in the shadow's queue.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveDesktopSettingDefaultDesktopActivity.class.getName(), opened.getComponent().getClassName());

        LiveDesktopSettingDefaultDesktopActivity screen = Robolectric
                .buildActivity(LiveDesktopSettingDefaultDesktopActivity.class, opened).setup().get();
        screen.findViewById(R.id.live_desksetting_default_desktop_button).performClick();
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // Clicking the button must both send the user to the home settings and finish this screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void notificationGoesOnceTheLauncherIsTheDefaultHome() throws Exception {
        Desktop desktop = new Desktop();
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        // LiveLauncher becomes the preferred MAIN/HOME/DEFAULT activity only after the desktop
        // started. The pause and resume then make the notification disappear without a restart.
        app.getPackageManager().addPreferredActivity(home, IntentFilter.MATCH_CATEGORY_EMPTY, null,
                new ComponentName(app, LiveLauncher.class));
        desktop.controller.pause().resume();
        assertNull(shadowOf(notifications).getNotification(R.string.app_name));
    }

    @Test
    public void startAndStopRunTheForegroundServiceWithTheirOperate() throws Exception {
        Desktop desktop = new Desktop();
        runServices();
        ShadowService foreground = shadowOf(services.get(LiveForegroundService.class.getName()).get());
        // After the start, exactly one start reached the foreground service, with operate 1, and
        // the service is not in the foreground.
        assertEquals(List.of((byte) 1), operates);
        assertTrue(foreground.isForegroundStopped());

        desktop.controller.pause().stop();
        runServices();
        // Stopping adds a second start with operate 0. That one puts the service in the foreground
        // under notification id 2243.
        assertEquals(List.of((byte) 1, (byte) 0), operates);
        assertFalse(foreground.isForegroundStopped());
        assertEquals(2243, foreground.getLastForegroundNotificationId());
        // the stopped launcher goes before another starts: the engine's stage is the process's one
        desktop.controller.destroy();
    }

    @Test
    public void anExceptionNoCodeCatchesWritesTheCrashLog() throws Exception {
        // the phone gives its ids to an app whose manifest asks for them
        String log = crashLog(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        // The version name and code and the device id set in crashLog must each appear as a
        // key=value line.
        assertTrue(log.contains("versionName=2.0.0\n") && log.contains("versionCode=200\n")
                && log.contains("IMEI=860000000000001\n"));
    }

    @Test
    public void anExceptionNoCodeCatchesWritesTheCrashLogWithoutThePhoneStatePermission() throws Exception {
        // the user has not granted the phone's ids
        assertTrue(crashLog(false).contains("IMEI=unknow\n"));
    }

    /** Starts the desktop, lets an exception go uncaught in a thread and returns the crash log that tells of it. */
    private String crashLog(boolean phoneStatePermitted) throws Exception {
        TelephonyManager phone = app.getSystemService(TelephonyManager.class);
        // Permission and device id are set before the Desktop is built, so they are in place while
        // the launcher starts.
        shadowOf(phone).setReadPhoneStatePermission(phoneStatePermitted);
        shadowOf(phone).setDeviceId("860000000000001");
        new Desktop();
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("nobody catches this");
        });
        thread.start();
        // The log is read right after join with no polling, so it must already be on disk when the
        // dying thread finishes.
        thread.join();
        // Any crash- file that mentions the message counts, and the first one found is returned.
        // Without one, the result holds none of the lines the callers look for.
        for (File log : new File(StoragePaths.getCrashLogDir(app)).listFiles()) {
            String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
            if (log.getName().startsWith("crash-") && text.contains("nobody catches this")) {
                return text;
            }
        }
        return "";
    }

    @Test
    public void pausingTheLauncherEndsTheStatisticsSession() throws Exception {
        // Taken before the Desktop starts, so the session row it writes has a tj_start at or after
        // this time.
        long startedAt = System.currentTimeMillis();
        Desktop desktop = new Desktop();
        // the database helper is the process's one, made with the context of the first session in this sandbox
        String path = LaunchInfoDbHelper.getInstance(app).getReadableDatabase().getPath();
        desktop.controller.pause();
        // Opened separately and read-only on the helper's file, then polled until the row's tj_end
        // is no longer 0.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        Until.holds("session ended", () -> {
            // CAST makes the comparison numeric, whatever type the column holds.
            try (Cursor cursor = db.rawQuery("SELECT tj_end FROM TJLaunchInfoColumns WHERE CAST(tj_start AS INTEGER) >= ?",
                    new String[] {String.valueOf(startedAt)})) {
                return cursor.moveToFirst() && !"0".equals(cursor.getString(0));
            }
        });
        db.close();
        // the paused launcher goes before another starts: the engine's stage is the process's one
        desktop.controller.stop().destroy();
    }
}
