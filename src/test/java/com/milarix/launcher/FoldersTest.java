/*
 * Drives the running desktop through its folders, app drawer, hotseat and related-app popup: it
 * taps and drags scene nodes by name, then waits on frames until the expected scene or started
 * activity appears. Each test gets a fresh Desktop in setUp, after the default apps are installed,
 * HttpStandIn is started and external storage is mounted. The StoreServer rule supplies the
 * store's data and records what the launcher uploads to it. The helpers share one polling pattern:
 * until ticks the desktop and checks again, find and has search the scene tree, still compares a
 * node's centre with the previous look, and started pops the next started activity. tearDown sets
 * the static instance field of three singleton classes to null between tests.
 */
package com.milarix.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;

import com.android.launcher.sdk10.FolderInfo;
import com.android.launcher.sdk10.LauncherModel;
import com.android.launcher.sdk10.LauncherSettings;
import com.android.launcher2345.Until;
import com.android.launcher2345.start.Device;
import com.android.launcher2345.start.GlScreen;
import com.melrelix.live.LiveLauncherSdk;
import com.melrelix.live.StoreServer;
import com.melrelix.live.store.ui.AppStubDetailActivity;
import com.milarix.dashiconfolder.DashIconList;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcherframework.nodes.ItemNode;
import com.milarix.launcherframework.views.folder.game.GameFolderInstallButton;
import com.milarix.launcherframework.views.folder.game.ReelView;
import com.milarix.relatedapp.RelatedAppPopup;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.widgets.textlabels.TextLabel;
import com.nq.interfaces.launcher.ResourceAction;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import standin.HttpStandIn;

/**
 * The desktop's folders (V5 and no-title, online, game), the app drawer and the related-app popup,
 * played with the finger on the running desktop against the store stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FoldersTest {
    /**
     * Two tests read the rule's server directly: one trims its apps list before the desktop asks
     * for games, and reported plus one clear work on its received uploads.
     */
    @Rule
    public StoreServer store = new StoreServer();

    private Application app;
    /**
     * Reassigned in the first test after finish, so the rest of that test talks to the restarted
     * launcher.
     */
    private Desktop desktop;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Installed before the desktop starts, so the first binding already finds these apps.
        Device.installDefaultApps(app);
        HttpStandIn.startAsProxy();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The constructor blocks until the hotseat's last child holds items, so each test begins
        // on a bound desktop.
        desktop = new Desktop();
    }

    /** The scene's singletons hold this test's scene. */
    @After
    public void tearDown() throws Exception {
        for (String name : new String[] {"com.milarix.dashiconfolder.DashFolderManager",
                "com.milarix.relatedapp.RelatedAppManager", "com.milarix.launcherframework.dashbox.DashTextureCache"}) {
            // Class.forName and getDeclaredField throw if a name or field is missing, which fails
            // the test in teardown rather than passing silently.
            Field instance = Class.forName(name).getDeclaredField("instance");
            // Lets the write go through whatever access the field declares.
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Frames go on (the engine's clock is the wall's) until the condition holds, at most 20 s. */
    private void until(String what, BooleanSupplier condition) throws Exception {
        // The deadline is wall-clock time, and each tick costs a 20 ms sleep plus a frame, so 20 s
        // allows many ticks.
        long end = System.currentTimeMillis() + 20000;
        // The condition is checked once before any tick, so a condition that already holds costs
        // no frames.
        boolean held = condition.getAsBoolean();
        while (!held && System.currentTimeMillis() < end) {
            desktop.tick();
            held = condition.getAsBoolean();
        }
        // Whether the test fails depends on the last check only, which may run just after the
        // deadline.
        assertTrue(what, held);
    }

    /**
     * Depth-first and first-match: an invisible node hides its whole subtree, even children that
     * are visible themselves. A null root gives null, so callers can pass GlScreen.find results
     * that may be absent.
     */
    private static Node find(Node node, String what) {
        if (node == null || !node.isVisible()) {
            return null;
        }
        // && binds tighter than ||, so the instanceof test guards only the cast. A TextLabel
        // matches by its text, which is how labels such as "0%" or the popup's sentence are found.
        if (what.equals(node.getName()) || node instanceof TextLabel && what.equals(((TextLabel) node).getText())) {
            return node;
        }
        for (Node child : node.getChildren()) {
            Node found = find(child, what);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Unlike find, an invisible node's children are still searched; only the matching node itself
     * must be visible. The root must not be null.
     */
    private static boolean has(Node node, Class<?> type) {
        if (type.isInstance(node) && node.isVisible()) {
            return true;
        }
        for (Node child : node.getChildren()) {
            if (has(child, type)) {
                return true;
            }
        }
        return false;
    }

    private String started() {
        // Pops the intent from the shadow's queue, so each call consumes one start, and starts
        // other than the awaited one are lost while polling.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Null both when no activity was started and when the intent has no component.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Shared by every still call whatever node it looks at, and it starts at (0,0). A first look
     * at a new node therefore compares with another node's position or the origin, and usually
     * returns false.
     */
    private float[] last = new float[2];

    /** Whether the node is where it was at the last look: what opens or moves has come to rest. */
    private boolean still(String what) {
        float[] at = GlScreen.centre(what);
        // Exact float equality: one unchanged frame between two looks counts as rest.
        boolean still = at[0] == last[0] && at[1] == last[1];
        last = at;
        return still;
    }

    /**
     * Sends the same key pair as Desktop.press but ticks once instead of five times, so callers
     * poll for the effect themselves.
     */
    private void back() throws Exception {
        desktop.launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        desktop.launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        desktop.tick();
    }

    @Test
    public void v5AndNoTitleFoldersOpenOnATapShowTheirAppsStartThemAndCloseOnBack() throws Exception {
        desktop.screen.tap("Media");
        // Media is a folder on the desktop; the open folder node is what holds its apps.
        until("the folder opens", () -> find(GlScreen.find("folder"), "Camera") != null);
        Node folder = GlScreen.find("folder");
        assertNotNull(find(folder, "Gallery"));
        // The open folder also shows its own title Media, unlike the hotseat folder checked below.
        assertNotNull(find(folder, "Media"));
        // Tapping before the opening motion rests could hit Camera at a moving position; still
        // needs two equal looks in a row.
        until("the folder stands open", () -> still("Camera"));
        desktop.screen.tap("Camera");
        until("the camera started", () -> "com.android.camera.Main".equals(started()));
        back();
        until("the folder closes", () -> GlScreen.find("folder") == null);

        desktop.screen.tap("Calls");
        until("the hotseat's folder opens", () -> find(GlScreen.find("folder"), "Phone") != null && still("Phone"));
        assertNotNull(find(GlScreen.find("folder"), "Messages"));
        // When opened, the hotseat's Calls folder lists its apps but not its own name.
        assertNull(find(GlScreen.find("folder"), "Calls"));
        desktop.screen.tap("Phone");
        until("the phone started", () -> "com.android.dialer.Main".equals(started()));

        // the next start reads the folders back with their apps
        desktop.finish();
        desktop = new Desktop();
        FolderInfo media = (FolderInfo) ((ItemNode) GlScreen.find("Media")).getItemInfo();
        // The order read back is checked: Camera first, Gallery second.
        assertEquals("Camera", String.valueOf(media.contents.get(0).title));
        assertEquals("Gallery", String.valueOf(media.contents.get(1).title));
    }

    @Test
    public void theAppButtonOpensTheDrawerOfEveryInstalledAppAndATapStartsOne() throws Exception {
        // The all-apps button is found by its label from the framework's string resources.
        desktop.screen.tap(app.getString(com.milarix.launcherframework.R.string.lf_all_apps));
        until("the drawer opens", () -> GlScreen.find("app_drawer") != null);
        Node drawer = GlScreen.find("app_drawer");
        for (String name : new String[] {"Browser", "Calculator", "Calendar", "Camera", "Clock", "Gallery", "Messages",
                "Phone", "Settings"}) {
            // Each name is passed as the assertion message, so a failure names the missing app.
            assertNotNull(name, find(drawer, name));
        }
        desktop.screen.tap("Gallery");
        until("the gallery started", () -> "com.android.gallery3d.Main".equals(started()));
        back();
        // Checked right after back's single tick, with no polling: by then the drawer must already
        // be gone.
        assertNull(GlScreen.find("app_drawer"));
    }

    @Test
    public void anOnlineFolderListsItsStoreAppsDownloadsOneWithItsProgressAndStartsAnInstalledOne() throws Exception {
        // Nothing is tapped until the SDK wrapper returns a folder for id -1001.
        until("the store's folders synced", () -> LauncherSdkWrapper.getFolder(app, -1001) != null);
        desktop.screen.tap("Hot");
        until("the folder lists its apps", () -> GlScreen.find("Quick Notes") != null && GlScreen.find("Street Maps") != null
                && still("Street Maps"));

        // Installed only after the list shows, so this tap starts the app, while Quick Notes below
        // stays uninstalled and leads to a download.
        Device.installApp(app, "com.example.maps", "Street Maps");
        desktop.screen.tap("Street Maps");
        until("the installed one started", () -> "com.example.maps.Main".equals(started()));

        desktop.screen.tap("Quick Notes");
        Intent[] stub = new Intent[1];
        // The lambda cannot assign a local, so the popped intent goes into a one-element array.
        until("its download dialog started", () -> (stub[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(AppStubDetailActivity.class.getName(), stub[0].getComponent().getClassName());
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is set as active before the detail activity is built from the
        // captured intent.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Robolectric.buildActivity(AppStubDetailActivity.class, stub[0]).setup();
        Until.holds("the dialog shows", () -> ShadowDialog.getLatestDialog() != null);
        Thread.sleep(600);
        // The download button is looked up by its resource name in the app's package and clicked
        // on the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(app.getResources().getIdentifier("btn_download", "id",
                app.getPackageName())).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first request queued with DownloadManager shows which file the click asked for.
        assertEquals("http://apps.store.example/files/A2001.apk",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        // The progress label appears as a TextLabel reading 0% under the Quick Notes node.
        until("the dash icon shows the progress", () -> find(GlScreen.find("Quick Notes"), "0%") != null);

        // the launcher goes with the folder open: its list hears the store and the installs no more
        Node list = GlScreen.find("Quick Notes").getParentNode();
        // Walks up from the icon to the enclosing DashIconList; the icon must have one among its
        // ancestors.
        while (!(list instanceof DashIconList)) {
            list = list.getParentNode();
        }
        desktop.finish();
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            // After finish, no registered receiver may be an inner class of DashIconList.
            assertFalse(receiver.broadcastReceiver.getClass().getEnclosingClass() == DashIconList.class);
        }
        // Reads the SDK's storeListeners collection by reflection to check that the list is no
        // longer in it.
        assertFalse(((java.util.Collection<?>) ReflectionHelpers.getField(LiveLauncherSdk.getInstance(app), "storeListeners"))
                .contains(list));
    }

    @Test
    public void theGameFolderSpinsTheStoresGamesAndItsInstallButtonDownloadsThenOpens() throws Exception {
        desktop.screen.tap("Games");
        // still on the joystick keeps the next tap off a control that is still moving.
        until("the games come", () -> GlScreen.find("Tile Match") != null && GlScreen.find("Road Racer") != null
                && still("joystick"));
        desktop.screen.tap("joystick");
        until("the reels spin", () -> has(GlScreen.find("game_folder"), ReelView.class));
        // Two phases: first a ReelView must become visible, then no visible ReelView may remain
        // while Tile Match is shown.
        until("the reels stop on the games", () -> !has(GlScreen.find("game_folder"), ReelView.class)
                && GlScreen.find("Tile Match") != null);

        desktop.screen.tap("Tile Match");
        String install = app.getString(com.milarix.launcherframework.R.string.game_folder_install);
        until("the game shows with its install button", () -> find(GlScreen.find("game_folder"), install) != null
                && still(install));
        // The install label's parent is the button; it is kept so its text can be checked after
        // the install.
        GameFolderInstallButton button = (GameFolderInstallButton) GlScreen.find(install).getParentNode();
        desktop.screen.tap(install);
        Intent[] stub = new Intent[1];
        until("its download dialog started", () -> (stub[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(AppStubDetailActivity.class.getName(), stub[0].getComponent().getClassName());
        // The appId extra identifies the tapped game to the detail activity.
        assertEquals("G1001", stub[0].getStringExtra("appId"));

        Device.installApp(app, "com.example.game.tiles", "Tile Match");
        // After installing, the PACKAGE_ADDED broadcast with the package URI is sent, as the
        // system would. The kept button is then polled until its text becomes the open label.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game.tiles")));
        String open = app.getString(com.milarix.launcherframework.R.string.game_folder_open);
        until("the button says open", () -> open.equals(button.getText()));
    }

    @Test
    public void theGameFolderOfOneGameSpinsToItAgain() throws Exception {
        ((java.util.List<String[]>) ReflectionHelpers.getField(store.server, "apps"))
                .removeIf(row -> row[1].equals("102") && !row[0].equals("G1001"));
        desktop.screen.tap("Games");
        until("the game comes", () -> GlScreen.find("Tile Match") != null && still("joystick"));
        desktop.screen.tap("joystick");
        until("the reel spins", () -> has(GlScreen.find("game_folder"), ReelView.class));
        until("the reel stops on the game", () -> !has(GlScreen.find("game_folder"), ReelView.class)
                && GlScreen.find("Tile Match") != null);
    }

    private boolean reported(String resourceId, int actionType) {
        // Any upload counts. The tests use action type 0 for the popup's showing and 1 for a tap
        // on it.
        return store.server.received.stream().anyMatch(upload -> upload instanceof ResourceAction
                && resourceId.equals(((ResourceAction) upload).resourceId) && ((ResourceAction) upload).actionType == actionType);
    }

    @Test
    public void tappingAnAppWithARelatedStoreAppShowsItsPopupWhichHidesAfterTenSecondsAndReportsATap() throws Exception {
        // The test waits until the SDK has a related app for the calculator. Settings has no such
        // check and serves as the case without a popup.
        until("the association came", () -> LauncherSdkWrapper.getRelatedApp(app, "com.android.calculator2") != null);
        desktop.screen.tap("Settings");
        // Ten ticks give a wrong popup time to appear before its absence is asserted. The search
        // starts at the workspace's parent, so a popup beside the workspace also counts.
        for (int i = 0; i < 10; i++) {
            desktop.tick();
        }
        assertFalse("no popup for the settings", has(GlScreen.find("workspace").getParentNode(), RelatedAppPopup.class));
        desktop.screen.tap("Calculator");
        until("the popup shows the related app", () -> GlScreen.find("Sums with a history.") != null);
        // Taken when the popup is first seen. Requiring over 9 s before it hides checks the
        // ten-second timeout with a margin for polling.
        long shown = System.currentTimeMillis();
        until("the showing is reported", () -> reported("AD_A2003", 0));
        until("the popup hides", () -> GlScreen.find("Sums with a history.") == null);
        assertTrue(System.currentTimeMillis() - shown > 9000);

        desktop.screen.tap("Calculator");
        until("the popup shows again", () -> GlScreen.find("Sums with a history.") != null && still("Sums with a history."));
        // on a phone the tap's frame runs on the GL thread, so what it hands the UI thread runs after it
        Thread gl = new Thread(() -> desktop.screen.tap("Sums with a history."));
        gl.start();
        // join returns only after the tap has run on that thread, so what it handed on is queued
        // before the polling ticks.
        gl.join();
        until("the tap is reported with the app's id", () -> reported("AD_A2003", 1));
        assertNull(GlScreen.find("Sums with a history."));

        // in the app drawer the popup shows over the drawer, and a tap on it starts nothing beneath it
        shadowOf(app).clearNextStartedActivities();
        desktop.screen.tap(app.getString(com.milarix.launcherframework.R.string.lf_all_apps));
        until("the drawer opens", () -> GlScreen.find("app_drawer") != null);
        desktop.screen.tap("Calculator#2");
        until("the popup shows over the drawer", () -> find(GlScreen.find("app_drawer"), "Sums with a history.") != null
                && still("Sums with a history."));
        // The tap in the drawer started the calculator itself as well as showing the popup.
        assertEquals("com.android.calculator2.Main", started());
        // Earlier uploads are dropped so the next check can only match this tap's report.
        store.server.received.clear();
        desktop.screen.tap("Sums with a history.");
        until("the tap is reported", () -> reported("AD_A2003", 1));
        // started already consumed the calculator's intent, so any start here would come from the
        // popup tap.
        assertNull(started());
    }

    private long[] row(String packageName) {
        // Matches rows whose stored intent URI names a component in that package; only the first
        // row is read. Returns container and cellX, or null when no row matches.
        try (Cursor c = app.getContentResolver().query(LauncherSettings.Favorites.contentUri,
                new String[] {"container", "cellX"}, "intent LIKE ?", new String[] {"%component=" + packageName + "/%"}, null)) {
            return c.moveToFirst() ? new long[] {c.getLong(0), c.getLong(1)} : null;
        }
    }

    @Test
    public void theHotseatTakesADroppedAppAndWhenFullMakesAFolderOfItAndTheAppThere() throws Exception {
        float[] hotseatEnd = GlScreen.centre("Calls");
        // The drop point is 40 px right of the Calls folder's centre, beyond the hotseat's last
        // item; drag ticks the desktop between its steps.
        desktop.screen.drag("Browser", hotseatEnd[0] + 40, hotseatEnd[1], desktop::tick);
        assertEquals(LauncherModel.CONTAINER_HOTSEAT, row("com.android.browser")[0]);
        // The browser now lives in the hotseat's container, so it is gone from the workspace.
        assertNull(find(GlScreen.find("workspace"), "Browser"));

        // five items: onto the clock the calculator makes a folder with it
        float[] clock = GlScreen.centre("Clock");
        desktop.screen.drag("Calculator", clock[0], clock[1], desktop::tick);
        // The clock's container is now the new folder's id: it must be positive and shared with
        // the calculator.
        long folder = row("com.android.deskclock")[0];
        assertEquals(folder, row("com.android.calculator2")[0]);
        assertTrue(folder > 0);
        // The clock no longer shows under its own name.
        assertNull(GlScreen.find("Clock"));
    }
}
