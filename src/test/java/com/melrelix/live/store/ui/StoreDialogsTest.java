/*
 * Tests GameActivity and AppStubDetailActivity, which show their content in a dialog and queue
 * downloads with the system DownloadManager. Installed packages, network type and storage are set
 * on Robolectric shadows before each activity is built. Views are looked up by id name in the
 * latest dialog, and each click waits out the dialogs' tap guard and then drains the main looper.
 * Downloads are checked through ShadowDownloadManager's recorded requests, and installs and alerts
 * through the application's started activities.
 */
package com.melrelix.live.store.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.launcher2345.Until;
import com.melrelix.live.StoreServer;
import com.melrelix.live.store.logic.DownloadTaskManager;
import com.melrelix.live.store.module.AppInfo;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreDialogsTest {

    @Rule
    public StoreServer store = new StoreServer();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void phoneHasStorage() {
        // Runs before each test, so every activity is built with external storage reported as
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void theGameDialogSkipsInstalledGamesChangesAndDownloads() throws Exception {
        // the second game of the stand-in's ads is this package, so it counts as installed
        PackageInfo calculator = new PackageInfo();
        calculator.packageName = "com.android.calculator2";
        // Installing through the shadow package manager is what makes the package count as
        // installed.
        shadowOf(app.getPackageManager()).installPackage(calculator);

        Robolectric.buildActivity(GameActivity.class).setup();
        // The game arrives after an asynchronous fetch, and text stays empty until a dialog shows,
        // so the test polls for a non-empty name.
        Until.holds("a game is shown", () -> !text("tv_name").isEmpty());
        assertEquals("Road Racer", text("tv_name"));

        // Change moves to the next game: Road Racer is followed by Mini Golf.
        click("btn_change");
        assertEquals("Mini Golf", text("tv_name"));

        // After queuing Mini Golf's apk the dialog moves on to Tile Match, as the last assertion
        // checks.
        click("btn_download");
        ShadowDownloadManager downloads = downloads();
        assertEquals(1, downloads.getRequestCount());
        assertEquals("http://apps.store.example/files/G1004.apk", shadowOf(downloads.getRequest(0)).getUri().toString());
        // DownloadTaskManager maps the resource id G1004 to download id 0.
        assertEquals(Long.valueOf(0), DownloadTaskManager.getInstance(app).getDownloadIdByResId("G1004"));
        assertEquals("Tile Match", text("tv_name"));
    }

    @Test
    public void whenEveryGameIsInstalledTheGameDialogEndsWithAToast() throws Exception {
        // Together with the calculator below, all four packages are installed, so no game is left
        // to show.
        for (String game : new String[] {"tiles", "racer", "golf"}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = "com.example.game." + game;
            shadowOf(app.getPackageManager()).installPackage(installed);
        }
        PackageInfo calculator = new PackageInfo();
        calculator.packageName = "com.android.calculator2";
        shadowOf(app.getPackageManager()).installPackage(calculator);

        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // The activity finishes asynchronously, so the test polls before reading the toast.
        Until.holds("the activity ends", activity::isFinishing);
        assertEquals("推荐的游戏都已安装", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAppStubDialogShowsTheServersAppAndDownloadsItOnWifi() throws Exception {
        // On Wi-Fi the download click queues at once, with no alert activity in between.
        network(ConnectivityManager.TYPE_WIFI);
        Intent intent = new Intent(app, AppStubDetailActivity.class).putExtra("appId", "A2001");
        AppStubDetailActivity activity = Robolectric.buildActivity(AppStubDetailActivity.class, intent).setup().get();
        Until.holds("the app is shown", () -> !text("tv_name").isEmpty());
        assertEquals("Quick Notes", text("tv_name"));
        assertEquals("大小：1MB", text("tv_size"));

        click("btn_download");
        assertEquals("http://apps.store.example/files/A2001.apk", shadowOf(downloads().getRequest(0)).getUri().toString());
        // The last broadcast sent must be appstub_update.
        Intent update = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("appstub_update", update.getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anIdThatTheServerDoesNotKnowEndsWithNoData() throws Exception {
        // The server knows no app with this id.
        Intent intent = new Intent(app, AppStubDetailActivity.class).putExtra("appId", "X0000");
        AppStubDetailActivity activity = Robolectric.buildActivity(AppStubDetailActivity.class, intent).setup().get();
        Until.holds("the activity ends", activity::isFinishing);
        assertEquals("没有查到应用信息", ShadowToast.getTextOfLatestToast());
        // No dialog was shown at any point.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void onMobileDataTheDownloadWaitsForTheUsersYes() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        Intent intent = new Intent(app, AppStubDetailActivity.class).putExtra("appId", "A2001");
        Robolectric.buildActivity(AppStubDetailActivity.class, intent).setup();
        Until.holds("the app is shown", () -> !text("tv_name").isEmpty());

        click("btn_download");
        // On mobile data the click starts NetworkAlertActivity, and nothing is queued yet.
        Intent alert = shadowOf(app).getNextStartedActivity();
        assertEquals(NetworkAlertActivity.class.getName(), alert.getComponent().getClassName());
        assertEquals(0, downloads().getRequestCount());

        // Building the alert from the captured intent shows its AlertDialog; pressing the positive
        // button is the user's yes.
        Robolectric.buildActivity(NetworkAlertActivity.class, alert).setup();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the button, and only after that is the request recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, downloads().getRequestCount());
    }

    @Test
    public void aDownloadedAppGoesToTheInstallerAndAnInstalledOneShowsNoDialog() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        AppInfo notes = new AppInfo();
        notes.id = "A2001";
        notes.name = "Quick Notes";
        notes.packageName = "com.example.notes";
        notes.introduction = "Notes and lists.";
        notes.appUrl = "http://apps.store.example/files/A2001.apk";
        // The AppInfo is passed whole in the app extra instead of an appId, with its URL and
        // package filled in.
        Intent intent = new Intent(app, AppStubDetailActivity.class).putExtra("app", notes);
        Robolectric.buildActivity(AppStubDetailActivity.class, intent).setup();
        click("btn_download");

        // the download manager has the whole file
        shadowOf(downloads().getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        new File(notes.getDestPath()).createNewFile();
        // Intents from the first activity are cleared, so the next one read is the installer
        // intent.
        shadowOf(app).clearNextStartedActivities();
        // finished in onCreate, so Android resumes it not
        assertTrue(Robolectric.buildActivity(AppStubDetailActivity.class, intent).create().get().isFinishing());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer intent carries the apk MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.notes";
        shadowOf(app.getPackageManager()).installPackage(installed);
        // With the package installed the activity also finishes in onCreate, but it starts
        // nothing.
        assertTrue(Robolectric.buildActivity(AppStubDetailActivity.class, intent).create().get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void network(int type) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is reported as connected and available, with the given type.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private View view(String idName) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The id is looked up by name in the application's package, and the view is searched only
        // in the latest dialog.
        return dialog.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
    }

    /** The text of a view of the dialog on screen; none while no dialog shows. */
    private String text(String idName) {
        return ShadowDialog.getLatestDialog() == null ? "" : ((TextView) view(idName)).getText().toString();
    }

    private void click(String idName) throws InterruptedException {
        Thread.sleep(600); // past the dialogs' double-tap guard, which reads the wall clock
        view(idName).performClick();
        // Idling runs the main-looper work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
