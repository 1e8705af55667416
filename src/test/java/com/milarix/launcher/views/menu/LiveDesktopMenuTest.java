/*
 * Robolectric tests that run a whole Desktop, drive its GL scene by pressing keys and tapping
 * nodes found by name through GlScreen, and check what follows. The checks cover started intents,
 * dialogs and toasts, download requests, rows in the favourites provider, and settings read
 * through LauncherConfig. The tap helper waits for a node, ticks the scene around the touch, and
 * the other helpers build on it to reach menus through the add dialog, whose result Started hands
 * back. The tests share one Desktop field, replaced whenever a test restarts the launcher, and the
 * app's queue of started activities. The helpers consume that queue so each check sees only the
 * intent its own step caused.
 */
package com.milarix.launcher.views.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.launcher.sdk10.LauncherSettings;
import com.android.launcher2345.KilledProcess;
import com.android.launcher2345.Started;
import com.android.launcher2345.Until;
import com.android.launcher2345.start.Device;
import com.android.launcher2345.start.GlScreen;
import com.android.launcher2345.start.WidgetHost;
import com.badlogic.gdx.graphics.Texture;
import com.melrelix.live.StoreServer;
import com.melrelix.live.common.db.DataProvider;
import com.milarix.launcher.Desktop;
import com.milarix.launcher.livedesktopsetting.LiveDesktopSettingActivity;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcherframework.update.NoUpdateDialog;
import com.milarix.launcherframework.update.UpdateDialog;
import com.milarix.launcherframework.nodes.WidgetTouchNode;
import com.milarix.lqwidget.clear.DynamicClear;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.Sprite;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.HttpStandIn;

/** The desktop menu that the menu key opens, its add dialog, and the menus that the dialog opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {WidgetHost.class, WidgetHost.Host.class, WidgetHost.HostView.class, KilledProcess.class})
public class LiveDesktopMenuTest {
    @Rule
    public StoreServer store = new StoreServer();

    private Application app;
    private Desktop desktop;
    /** The actions of the activities started outside the app, as they were seen. */
    private final java.util.List<String> started = new java.util.ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Apps and widgets are installed before the Desktop is constructed, so they already exist
        // when it first loads.
        Device.installDefaultApps(app);
        Device.installWidgets(app);
        HttpStandIn.startAsProxy();
        desktop = new Desktop();
    }

    private int rows(android.net.Uri uri, String where) {
        // A null selection counts every row of the table, and the try closes the cursor.
        try (Cursor c = app.getContentResolver().query(uri, null, where, null, null)) {
            return c.getCount();
        }
    }

    /** Taps the scene node with that name or label once it shows. */
    private void tap(String what) throws Exception {
        Until.holds(what + " shown", () -> {
            // Each check renders a frame first, so nodes added since the last frame can be found.
            desktop.screen.frame();
            return GlScreen.find(what) != null;
        });
        for (int i = 0; i < 5; i++) {
            desktop.tick();
        }
        desktop.screen.tap(what);
        // the item's click effect plays out before it acts
        for (int i = 0; i < 8; i++) {
            desktop.tick();
        }
    }

    /** Taps a menu item, and the activity it starts. */
    private Intent start(String label) throws Exception {
        tap(label);
        Until.holds(label + " started something", () -> {
            desktop.screen.frame();
            // Peeking leaves the intent queued, so the wait loses nothing. The get below then
            // removes it, so the next start call sees only its own intent.
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        return shadowOf(app).getNextStartedActivity();
    }

    /** The add dialog, opened from the desktop menu (which stays open under it). */
    private Started addDialog() throws Exception {
        // The menu key toggles the menu, as the first test shows, so the key is pressed only when
        // the add item is not already on screen.
        if (GlScreen.find("添加") == null) {
            desktop.press(KeyEvent.KEYCODE_MENU);
        }
        tap("添加");
        Until.holds("the add dialog started", () -> {
            desktop.screen.frame();
            // The add dialog is started for a result from the launcher activity, so the wait looks
            // for it there.
            return shadowOf(desktop.launcher).peekNextStartedActivityForResult() != null;
        });
        // The dialog's intent also sits in the app's queue. Consuming it here keeps it from being
        // taken for what the dialog's entries start.
        shadowOf(app).getNextStartedActivity();
        // The returned Started is what later hands the dialog's result back to the launcher
        // through returnResult.
        return new Started(desktop.launcher);
    }

    @Test
    public void theMenuKeyOpensTheMenuWhoseItemsDoTheirJobs() throws Exception {
        desktop.press(KeyEvent.KEYCODE_MENU);
        // The menu stays open after each item starts its activity, so the four items are tapped
        // without pressing the key again, each against a queue the previous call emptied.
        assertEquals(LiveDesktopSettingActivity.class.getName(), start("桌面设置").getComponent().getClassName());
        assertEquals(Settings.ACTION_SETTINGS, start("系统设置").getAction());
        assertEquals(Settings.ACTION_APPLICATION_SETTINGS, start("应用管理").getAction());
        assertEquals("com.milarix.launcher.thememanger.ThemeManagerActivity", start("主题").getComponent().getClassName());
        tap("刷新");
        // The refresh counts as done once the store's daily cache holds two rows.
        Until.holds("the store's tasks kept the dailies", () -> rows(DataProvider.dailyCacheUri, null) == 2);

        // A second press closes the menu, so its items can no longer be found.
        desktop.press(KeyEvent.KEYCODE_MENU);
        assertNull(GlScreen.find("刷新"));
    }

    @Test
    public void theUpdateCheckShowsANewerVersionAndDownloadsItOrTellsThereIsNone() throws Exception {
        desktop.press(KeyEvent.KEYCODE_MENU);
        tap("检查更新");
        Until.holds("the newer version shown", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 2.1.0", shadowOf(update).getTitle().toString());
        assertEquals("Faster desktop scrolling and a new weather widget.", shadowOf(update).getMessage().toString());
        // Accepting the dialog must queue exactly one download, whose URI is the APK address from
        // the update reply.
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        Until.holds("the APK asked for", () -> shadowOf(downloads).getRequestCount() == 1);
        assertEquals("http://update.umeng.example/apk/launcher2345-2.1.0.apk",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        // With this property the update reply carries no newer version, so the no-update dialog is
        // expected. The finally block clears the property for later tests.
        System.setProperty("standin.update", "stubs/standin/http/update-2.0.0.properties");
        try {
            tap("检查更新");
            Until.holds("umeng's no update told", () -> ShadowDialog.getLatestDialog() instanceof NoUpdateDialog);
        } finally {
            System.clearProperty("standin.update");
        }
    }

    @Test
    public void theUpdateCheckWithTheUpdateServerDownTellsOfTheTimeOut() throws Exception {
        // Port 0 asks the system for a free port. Closing the socket at the end of this try leaves
        // nothing listening there, so each proxied request fails to connect.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            desktop.press(KeyEvent.KEYCODE_MENU);
            tap("检查更新");
            // The check is expected to end in the time-out toast taken from the launcher's string
            // resources.
            Until.holds("the time-out told", () -> app.getString(com.android.launcher2345.R.string.time_out)
                    .equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // startAsProxy runs again whether or not the wait passed, so the dead port set above
            // is not left in place after this test.
            HttpStandIn.startAsProxy();
        }
    }

    @Test
    public void theAddDialogsEntriesDoTheirJobsAndItsResultOpensTheirMenu() throws Exception {
        Started dialog = addDialog();
        // The wallpaper-more entry starts the system's set-wallpaper action directly. returnResult
        // then hands the dialog's result back before the dialog is opened again.
        dialog.activity.findViewById(com.milarix.launcherframework.R.id.lf_menu_add_more_wallpaper).performClick();
        assertEquals(Intent.ACTION_SET_WALLPAPER, shadowOf(app).getNextStartedActivity().getAction());
        dialog.returnResult();

        dialog = addDialog();
        dialog.activity.findViewById(com.milarix.launcherframework.R.id.lf_menu_add_theme).performClick();
        assertEquals("com.milarix.launcher.thememanger.ThemeManagerActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        dialog.returnResult();

        dialog = addDialog();
        // The icon entry starts no activity itself. Its result, handed back, opens the icon menu
        // in the scene, where tapping the clock item places a clock.
        dialog.activity.findViewById(com.milarix.launcherframework.R.id.lf_menu_add_icon).performClick();
        dialog.returnResult();
        tap("时钟");
        assertNotNull(GlScreen.find("时钟"));
    }

    /** The icon menu, opened through the add dialog's result. */
    private void iconMenu() throws Exception {
        Started dialog = addDialog();
        dialog.activity.findViewById(com.milarix.launcherframework.R.id.lf_menu_add_icon).performClick();
        dialog.returnResult();
    }

    @Test
    public void anAppWidgetFromTheIconMenuIsPlacedStoredAndDrawnAndATapReachesIt() throws Exception {
        iconMenu();
        tap("时钟");
        Until.holds("the clock widget drawn", () -> {
            desktop.screen.frame();
            Node widget = GlScreen.find("时钟");
            // The widget counts as drawn once it is a WidgetTouchNode whose first child sprite has
            // a texture.
            return widget instanceof WidgetTouchNode && ((Sprite) widget.getChildAt(0)).getTexture() != null;
        });
        Node widget = GlScreen.find("时钟");
        // Its grandparent is the first screen's node, so it sits on screen 0.
        assertEquals(GlScreen.find("screen0"), widget.getParentNode().getParentNode());
        // Exactly one favourites row of item type 4 must exist, on screen 0 at cell row 1.
        assertEquals(1, rows(LauncherSettings.Favorites.contentUri, "itemType=4 AND screen=0 AND cellY=1"));

        desktop.screen.tap("时钟");
        Until.holds("the date settings started", () -> {
            // A tap on the widget may start several activities. Each queued action is gathered
            // into the list, and the wait ends once the date settings action is among them.
            while (shadowOf(app).peekNextStartedActivity() != null) {
                started.add(shadowOf(app).getNextStartedActivity().getAction());
            }
            return started.contains("android.settings.DATE_SETTINGS");
        });

        desktop.finish();
        // The new Desktop loads the stored row and must rebuild the widget from it.
        desktop = new Desktop();
        Until.holds("the clock widget back on the next start", () -> {
            desktop.screen.frame();
            return GlScreen.find("时钟") instanceof WidgetTouchNode;
        });
    }

    @Test
    public void aCancelledWidgetAddLeavesTheDesktopAsItWasAndGivesItsIdBack() throws Exception {
        // With binding not allowed, the launcher has to ask through the system bind screen, which
        // gives the test a point at which to cancel.
        shadowOf(AppWidgetManager.getInstance(app)).setAllowedToBindAppWidgets(false);
        iconMenu();
        tap("时钟");
        Until.holds("the system's bind screen started", () -> {
            desktop.screen.frame();
            return shadowOf(desktop.launcher).peekNextStartedActivityForResult() != null;
        });
        ShadowActivity.IntentForResult bind = shadowOf(desktop.launcher).getNextStartedActivityForResult();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, bind.intent.getAction());
        // The cancel is delivered with the bind request's own code, and one tick lets the launcher
        // act on it.
        shadowOf(desktop.launcher).callOnActivityResult(bind.requestCode, Activity.RESULT_CANCELED, null);
        desktop.tick();

        // getIntExtra gives -1 when the extra is missing, so a positive id shows one was allocated
        // for the bind. That id must no longer be among the host's allocated ids.
        int appWidgetId = bind.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        assertTrue(appWidgetId > 0);
        assertFalse(WidgetHost.Host.allocated().contains(appWidgetId));
        // No widget row is stored, and no clock node is drawn.
        assertEquals(0, rows(LauncherSettings.Favorites.contentUri, "itemType=4"));
        assertNull(GlScreen.find("时钟"));
    }

    /** Opens the menu that the add dialog's entry (widgets, wallpapers or effects) returns. */
    private void openFromAddDialog(int entry) throws Exception {
        Started dialog = addDialog();
        dialog.activity.findViewById(entry).performClick();
        dialog.returnResult();
    }

    /** A third of a page's drag on the workspace, held still before the lift so the page goes back: how opaque the first screen is then. */
    private float dragAThirdOfAPage() throws Exception {
        // The moves run from x 600 down to 360 in six steps of 40, 240 pixels in all.
        long down = desktop.screen.touch(MotionEvent.ACTION_DOWN, 0, new float[] {600, 700});
        for (int x = 560; x >= 360; x -= 40) {
            desktop.screen.touch(MotionEvent.ACTION_MOVE, down, new float[] {x, 700});
        }
        // A tick, then a move to the same x, makes the last movement before the lift zero, so the
        // page settles back instead of turning.
        desktop.tick();
        desktop.screen.touch(MotionEvent.ACTION_MOVE, down, new float[] {360, 700});
        // The opacity is read while the finger is still down, in the middle of the drag.
        float opacity = GlScreen.find("screen0").getOpacity();
        desktop.screen.touch(MotionEvent.ACTION_UP, down, new float[] {360, 700});
        desktop.tick();
        return opacity;
    }

    @Test
    public void aChosenWallpaperBecomesTheScenesAndAChosenEffectTurnsTheNextPage() throws Exception {
        // The wallpaper menu counts as shown once its meadow item appears.
        openFromAddDialog(com.milarix.launcherframework.R.id.lf_menu_add_wallpaper);
        Until.holds("the wallpaper menu shown", () -> {
            desktop.screen.frame();
            return GlScreen.find("meadow") != null;
        });
        // The meadow item's picture texture is kept so it can be checked after the menu closes,
        // where a handle of 0 shows the GL texture was released.
        Texture picture = ((Sprite) GlScreen.find("meadow").getChildAt(1)).getTexture();
        tap("meadow");
        assertEquals("the closed menu's picture is freed", 0, picture.getTextureObjectHandle());
        // the square wallpaper, a screen high, is as wide as it is high
        Until.holds("the meadow shown", () -> {
            desktop.screen.frame();
            return GlScreen.find("wallpaper").getWidth() == 1280;
        });

        // With no screen effect, the first screen stays fully opaque during the drag.
        assertEquals(1, dragAThirdOfAPage(), 0);
        openFromAddDialog(com.milarix.launcherframework.R.id.lf_menu_add_effect);
        tap("screen_effect_1");
        assertEquals(1, LauncherConfig.getScreenEffect(app));
        // With effect 1, the same drag leaves the first screen at about 0.67, which is roughly one
        // minus the third of a page moved, within 0.05.
        assertEquals(0.67f, dragAThirdOfAPage(), 0.05f);
    }

    @Test
    public void circularScrollingSwitchedOnInTheSettingsTurnsTheDesktopPastEitherEnd() throws Exception {
        // The menu is opened, and the settings screen built from the intent its item started has
        // its circular-scrolling row clicked once.
        desktop.press(KeyEvent.KEYCODE_MENU);
        Robolectric.buildActivity(LiveDesktopSettingActivity.class, start("桌面设置")).setup().get()
                .findViewById(com.android.launcher2345.R.id.live_settings_screen_circularly_layout).performClick();
        // Dragging screen0 1000 to the right passes the first screen and lands on the last, index
        // 2. Dragging that screen 300 to the left then wraps to index 0.
        desktop.screen.drag("screen0", 1000, 600, desktop::tick);
        assertEquals(2, desktop.launcher.getWorkspace().getCurrentScreen());
        desktop.screen.drag("screen2", -300, 600, desktop::tick);
        assertEquals(0, desktop.launcher.getWorkspace().getCurrentScreen());
    }

    @Test
    public void theIconShadowSwitchedOffInTheSettingsHidesTheMemoryCleanWidgetsShadow() throws Exception {
        Node clear = null;
        // The loop keeps the last DynamicClear among the children of the node found by that label.
        for (Node child : GlScreen.find("一键清理").getChildren()) {
            clear = child instanceof DynamicClear ? child : clear;
        }
        // The shadow is a private field read by reflection. It is the live node, so the later
        // check sees the switch without the desktop restarting.
        Node shadow = ReflectionHelpers.getField(clear, "mShadowBackground");
        assertTrue(shadow.isVisible());
        desktop.press(KeyEvent.KEYCODE_MENU);
        Robolectric.buildActivity(LiveDesktopSettingActivity.class, start("桌面设置")).setup().get()
                .findViewById(com.android.launcher2345.R.id.lf_settings_icon_shadow_button_switch).performClick();
        assertFalse(shadow.isVisible());
    }

    @Test
    public void theFadeTransitionFromTheEffectMenuFadesTheAppDrawerIn() throws Exception {
        openFromAddDialog(com.milarix.launcherframework.R.id.lf_menu_add_effect);
        tap("drawer_transition_1");
        // The drawer is opened right after drawer transition 1 is chosen, and just after the tap
        // its container is still under half opaque.
        desktop.screen.tap("所有程序");
        Node drawer = GlScreen.find("app_drawer").getParentNode();
        assertTrue(drawer.getOpacity() < 0.5f);
        Until.holds("the drawer faded in", () -> {
            desktop.screen.frame();
            // The wait ends only when the container reaches an opacity of exactly 1.
            return drawer.getOpacity() == 1;
        });
    }

    @Test
    public void snowFromTheEffectMenuFallsOverTheWallpaper() throws Exception {
        // The first launcher's effect node is kept before that launcher is finished and a new one
        // is made.
        Node gone = GlScreen.find("nature_effect");
        desktop.finish();
        desktop = new Desktop();
        // No snowflake exists before a nature effect is chosen.
        assertNull(GlScreen.find("snowflake"));
        openFromAddDialog(com.milarix.launcherframework.R.id.lf_menu_add_effect);
        tap("nature_effect_1");
        // The flake with the greatest Y is picked.
        Node flake = java.util.Collections.max(GlScreen.find("nature_effect").getChildren(),
                java.util.Comparator.comparing(Node::getY));
        // By z order, the flake's layer is drawn above the wallpaper.
        assertTrue(flake.getParentNode().getZOrder() > GlScreen.find("wallpaper").getZOrder());
        float y = flake.getY();
        Until.holds("the flake falls", () -> {
            desktop.screen.frame();
            // A falling flake shows as its Y decreasing over frames.
            return flake.getY() < y;
        });
        // The old launcher's node gains no flakes when the setting changes, so only the new
        // launcher reacts to it.
        assertEquals("the gone launcher's effect hears the setting no more", 0, gone.getChildrenCount());
    }

    @Test
    public void theUpgradeEntryShowsTheNewerVersionAndItsTipTheUpdateTheStoreToldOf() throws Exception {
        Started dialog = addDialog();
        View tip = dialog.activity.findViewById(com.milarix.launcherframework.R.id.lf_menu_add_update_tip);
        // Before the store is refreshed, the tip next to the upgrade entry is hidden.
        assertEquals(View.GONE, tip.getVisibility());
        // The upgrade entry shows an UpdateDialog carrying the title and notes from the update
        // reply.
        dialog.activity.findViewById(com.milarix.launcherframework.R.id.lf_menu_add_upgrade).performClick();
        Until.holds("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("Launcher 2.1.0", ((TextView) update.findViewById(
                com.milarix.launcherframework.R.id.lq_commonui_dialog_title_text)).getText().toString());
        assertEquals("Faster desktop scrolling and a new weather widget.", ((TextView) update.findViewById(
                com.milarix.launcherframework.R.id.lq_commonui_dialog_content)).getText().toString());
        // The dialog is dismissed and the add dialog closed before the refresh, so the next
        // addDialog builds a new dialog that reads the update state again.
        update.dismiss();
        dialog.returnResult();

        tap("刷新");
        // After the refresh the store reports an update, and the reopened dialog shows its tip.
        Until.holds("the store told of the newer version", () -> LauncherSdkWrapper.hasUpdate(app));
        dialog = addDialog();
        assertEquals(View.VISIBLE, dialog.activity.findViewById(
                com.milarix.launcherframework.R.id.lf_menu_add_update_tip).getVisibility());
    }

    @Test
    public void restoreDefaultsEmptiesTheDesktopAndStartsTheLauncherAnew() throws Exception {
        desktop.press(KeyEvent.KEYCODE_MENU);
        Intent started = start("桌面设置");
        LiveDesktopSettingActivity settings = Robolectric.buildActivity(LiveDesktopSettingActivity.class, started)
                .setup().get();
        // Circular scrolling is switched on and the calculator's favourite removed, so restore has
        // both a setting and a desktop item to undo.
        LauncherConfig.setScreenCircularly(app, true);
        app.getContentResolver().delete(LauncherSettings.Favorites.contentUri, "intent LIKE ?",
                new String[] {"%com.android.calculator2%"});

        // Restore ends the process, which shows up as KilledProcess.Ended.
        assertThrows(KilledProcess.Ended.class,
                () -> settings.findViewById(com.android.launcher2345.R.id.live_settings_restore_defaults_layout).performClick());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // The home intent is limited to this app's package, so the restart goes to this launcher
        // and not to another home app.
        assertEquals(app.getPackageName(), home.getPackage());
        // The favourites table is left empty, and circular scrolling is off again.
        assertEquals(0, rows(LauncherSettings.Favorites.contentUri, null));
        assertFalse(LauncherConfig.isScreenCircularly(app));

        desktop.finish();
        desktop = new Desktop();
        // The new Desktop fills the emptied table with its defaults, which bring the calculator
        // back exactly once.
        assertEquals(1, rows(LauncherSettings.Favorites.contentUri, "intent LIKE '%com.android.calculator2%'"));
    }

    @Test
    public void aShortcutFromTheIconMenuIsAskedOfItsAppAndPlacedAsAnIcon() throws Exception {
        ComponentName maker = new ComponentName("com.android.settings", "com.android.settings.CreateShortcut");
        // A settings activity labelled Wi-Fi is registered and given a CREATE_SHORTCUT filter, so
        // it appears in the icon menu.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maker).nonLocalizedLabel = "Wi-Fi";
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maker, new IntentFilter(Intent.ACTION_CREATE_SHORTCUT));
        iconMenu();
        tap("Wi-Fi");
        Until.holds("the shortcut asked of its app", () -> {
            desktop.screen.frame();
            return shadowOf(desktop.launcher).peekNextStartedActivityForResult() != null;
        });
        ShadowActivity.IntentForResult ask = shadowOf(desktop.launcher).getNextStartedActivityForResult();
        assertEquals(maker, ask.intent.getComponent());
        // The reply carries the shortcut's intent and the name WLAN, under which the icon is
        // placed and stored.
        shadowOf(desktop.launcher).callOnActivityResult(ask.requestCode, Activity.RESULT_OK, new Intent()
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Settings.ACTION_WIFI_SETTINGS))
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, "WLAN"));

        Until.holds("the shortcut on the desktop", () -> {
            desktop.screen.frame();
            return GlScreen.find("WLAN") != null;
        });
        // Exactly one favourites row of item type 1 titled WLAN must exist.
        assertEquals(1, rows(LauncherSettings.Favorites.contentUri, "itemType=1 AND title='WLAN'"));
    }

    @Test
    public void theDrawersSecondTabListsTheWidgetsAndATapPutsOneOnTheDesktop() throws Exception {
        // This opens the drawer and then its second tab.
        tap(app.getString(com.milarix.launcherframework.R.string.lf_all_apps));
        tap(app.getString(com.milarix.launcherframework.R.string.lf_drawer_items));
        assertNotNull(GlScreen.find("一键清理#2"));
        tap("时钟");
        Until.holds("the clock widget on the desktop", () -> {
            desktop.screen.frame();
            return GlScreen.find("时钟") instanceof WidgetTouchNode;
        });
        // Placing the widget closes the drawer, and exactly one type 4 row must land on screen 0.
        assertNull(GlScreen.find("app_drawer"));
        assertEquals(1, rows(LauncherSettings.Favorites.contentUri, "itemType=4 AND screen=0"));
    }
}
