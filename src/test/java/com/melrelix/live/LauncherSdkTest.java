/*
 * Checks the launcher-facing entry points of LauncherSdkWrapper against the server that the
 * StoreServer rule starts for each test. Each test calls one wrapper method on the activity and
 * then polls with Until.holds for an effect that comes from background work. That effect is a
 * request the server recorded, a dialog Robolectric saw, an install intent started from the
 * activity, or a toast.
 */
package com.melrelix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.android.launcher2345.Until;
import com.melrelix.live.common.util.SettingsPrefs;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcherframework.R;
import com.milarix.launcherframework.update.NoUpdateDialog;
import com.milarix.launcherframework.update.UpdateDialog;
import com.milarix.uiengine.EngineRule;
import com.nq.interfaces.launcher.PackageAction;
import com.nq.server.StandInServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The store SDK as the launcher reaches it through LauncherSdkWrapper. */
@RunWith(RobolectricTestRunner.class)
public class LauncherSdkTest {

    @Rule
    public StoreServer store = new StoreServer();

    /**
     * Dialogs and the started install intent are read back through this activity's shadow. JUnit
     * builds a new test instance for each method, so each test gets its own activity.
     */
    private final Activity launcher = new EngineRule().activity;

    @Test
    public void refreshDataUploadsTheLaunchableAppsAndResetLauncherAsksForTheRegularUpdate() throws Exception {
        SettingsPrefs.getInstance(launcher).putString("uid", "u1");
        LauncherSdkWrapper.refreshData(launcher);
        LauncherSdkWrapper.resetLauncher(launcher);

        // Both effects come from background work, so the test polls instead of reading once. The
        // package upload is recognised only by the type of one received request.
        Until.holds("the package upload", () -> store.server.received.stream().anyMatch(PackageAction.class::isInstance));
        Until.holds("the regular update", () -> !store.server.updates.isEmpty());
        // Only the first recorded update request is checked, and its reqType must be -1.
        assertEquals(-1, store.server.updates.get(0).reqType);
    }

    @Test
    public void theVersionTheServerHoldsIsOfferedWithItsDownloadedApk() throws Exception {
        // The apk goes into the public Downloads directory under this exact name, and the install
        // intent at the end must point at this same file.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "launcher2345-2.1.0.apk");
        // Files.copy fails when the parent directory is missing, so the directory is created
        // first.
        apk.getParentFile().mkdirs();
        Files.copy(StandInServer.class.getResourceAsStream("launcher2345-2.1.0.apk"), apk.toPath());

        LauncherSdkWrapper.checkUpdate(launcher);

        Until.holds("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title shows the version of the apk the server offers.
        assertEquals("Launcher 2.1.0", ((TextView) dialog.findViewById(R.id.lq_commonui_dialog_title_text)).getText().toString());
        // Pressing OK starts the install asynchronously, so the test polls before taking the
        // started intent.
        dialog.findViewById(R.id.lq_commonui_dialog_button_ok).performClick();
        Until.holds("the install", () -> shadowOf(launcher).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        Intent install = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
    }

    @Test
    public void aPhoneRunningThatVersionIsToldThereIsNoUpdate() throws Exception {
        File running = File.createTempFile("running", ".apk");
        // createTempFile has already made the file, and Files.copy refuses an existing target, so
        // the file is deleted and only its unique path is kept.
        running.delete();
        Files.copy(StandInServer.class.getResourceAsStream("launcher2345-2.1.0.apk"), running.toPath());
        // Pointing sourceDir at a copy of the same 2.1.0 apk makes the running launcher look like
        // that version, so the check answers with NoUpdateDialog.
        launcher.getApplicationInfo().sourceDir = running.getPath();

        LauncherSdkWrapper.checkUpdate(launcher);

        Until.holds("the no-update dialog", () -> ShadowDialog.getLatestDialog() instanceof NoUpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUnreachableServerGivesTheNetworkToast() throws Exception {
        // With the server stopped before the check, the request cannot connect, and the asserted
        // toast is the check_network string.
        store.server.stop();

        LauncherSdkWrapper.checkUpdate(launcher);

        Until.holds("the network toast", () -> ShadowToast.showedToast(launcher.getString(R.string.check_network)));
    }
}
