/*
 * Drives the desktop's widgets through a Desktop and its GlScreen: the memory-clean widget with
 * its toast and percentage label, the icon menu that adds widgets to the favorites table, and the
 * weather widget with its city picker, saved city and periodic check. Each test builds a fresh
 * Desktop, acts by tapping and dragging named nodes, and advances the engine with tick. Answers
 * and animations arrive over several frames, so checks poll with until. Two tests call
 * pickBeijingAndLeave to finish one launcher before building another, so the second Desktop must
 * show the city that the first one saved.
 */
package com.milarix.lqwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.android.launcher.sdk10.LauncherSettings;
import com.android.launcher2345.DeviceMemory;
import com.android.launcher2345.start.Device;
import com.android.launcher2345.start.GlScreen;
import com.melrelix.live.LiveLauncherSdk;
import com.melrelix.live.StoreServer;
import com.melrelix.live.common.BackgroundService;
import com.milarix.launcher.Desktop;
import com.milarix.launcherframework.views.menu.IconMenu;
import com.milarix.lqwidget.clear.DynamicClear;
import com.milarix.lqwidget.view.CurrentWeatherView;
import com.milarix.lqwidget.view.WeatherDetailView;
import com.milarix.lqwidget.view.WeatherHSLQWidgetView;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.Stage;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import standin.HttpStandIn;

/** The desktop's own widgets, as the first start places them; the phone is in Nanjing (Device). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LqWidgetsTest {
    /**
     * Label text of the memory-clean widget, used to tap it on the desktop and to find its entry
     * in the icon menu.
     */
    private static final String CLEAN = "一键清理";
    /**
     * Name of the weather widget's node, used to find it and to drag across it.
     */
    private static final String WEATHER = "天气";

    /**
     * JUnit rule whose server records, in weatherAsked, each city id the weather is asked for.
     */
    @Rule
    public StoreServer store = new StoreServer();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Installed before each test builds its Desktop, since every Desktop is created inside the
        // test methods.
        Device.installDefaultApps(app);
        HttpStandIn.startAsProxy();
    }

    /**
     * Polls the condition with a tick between checks, for at most 400 ticks. A condition that
     * already holds costs no tick, and one still false after the last tick fails the test with
     * what as its message.
     */
    private static void until(Desktop desktop, String what, BooleanSupplier condition) throws Exception {
        boolean holds = condition.getAsBoolean();
        for (int i = 0; i < 400 && !holds; i++) {
            desktop.tick();
            holds = condition.getAsBoolean();
        }
        assertTrue(what, holds);
    }

    /** The first node under the given one, itself included, of that class, name or label. */
    private static Node find(Node node, Object what) {
        // Searches depth first, each node before its children and the children in order, so the
        // first match in that order wins. A Class matches only the exact runtime class, and only
        // TextLabel nodes are matched by their text.
        if (what.equals(node.getClass()) || what.equals(node.getName())
                || node instanceof TextLabel && what.equals(((TextLabel) node).getText())) {
            return node;
        }
        for (Node child : node.getChildren()) {
            Node found = find(child, what);
            if (found != null) {
                return found;
            }
        }
        // Null when nothing under the node matches, which the polling callers read as "not shown
        // yet".
        return null;
    }

    private static int count(Node node, Class<?> type) {
        // Unlike find, this uses isInstance, so subclasses of type are counted too.
        int n = type.isInstance(node) ? 1 : 0;
        for (Node child : node.getChildren()) {
            n += count(child, type);
        }
        return n;
    }

    /** Swipes the desktop on to its second screen, which holds the weather. */
    private static Desktop weatherScreen(Desktop desktop) throws Exception {
        // A leftward drag of 400 from screen0 turns to the next screen, and the tick callback
        // keeps frames running during the gesture. The assert fails at once if the swipe did not
        // land on screen index 1.
        desktop.screen.drag("screen0", -400, 600, desktop::tick);
        assertEquals(1, desktop.launcher.getWorkspace().getCurrentScreen());
        return desktop;
    }

    /** Taps the memory-clean widget and lets its animation run to the toast it ends with. */
    private String clean(Desktop desktop) throws Exception {
        // The count is taken before the tap, so only a toast shown after it ends the wait, even
        // when earlier cleans have already toasted.
        int toasts = ShadowToast.shownToastCount();
        desktop.screen.tap(CLEAN);
        until(desktop, "the clean's toast", () -> ShadowToast.shownToastCount() > toasts);
        return Device.toastText(ShadowToast.getLatestToast());
    }

    @Test
    public void memoryCleanEndsTheBackgroundAppsAndToastsWhatItFreed() throws Exception {
        Desktop desktop = new Desktop();
        // 600 of the phone's 2048 MB are free
        assertNotNull(GlScreen.find("71%"));
        // The toast reports both the number of apps ended and the memory freed; the two apps are
        // the browser and the calculator, checked next.
        assertEquals("已清理2个应用，释放300M内存", clean(desktop));
        assertFalse(DeviceMemory.isRunning("com.android.browser"));
        assertFalse(DeviceMemory.isRunning("com.android.calculator2"));
        // After the clean, the percentage label changes from 71% to 57%.
        assertNotNull(GlScreen.find("57%"));
    }

    @Test
    public void withNothingToEndItSaysTheBestStateAndThenThatNoCleanIsNeeded() throws Exception {
        Desktop desktop = new Desktop();
        // This first clean ends whatever runs, so the second and third find nothing to end and
        // show two different messages.
        clean(desktop);
        assertEquals("已经是最佳状态", clean(desktop));
        assertEquals("手机已是最佳状态，无需清理", clean(desktop));
        // 50L << 20 is 50 MB in bytes (52,428,800); with the browser running again, the next clean
        // has one app to end.
        DeviceMemory.run(app, "com.android.browser", 50L << 20);
        assertTrue(clean(desktop).startsWith("已清理1个应用"));
    }

    @Test
    public void theIconMenuOffersBothWidgetsAndPlacesThePickedOneInTheFirstFreeCell() throws Exception {
        Desktop desktop = new Desktop();
        desktop.launcher.showIconMenu();
        // The menu is looked up on the Stage's scene, so it is an engine node rather than an
        // Android view.
        until(desktop, "the icon menu", () -> find(Stage.getInstance().getScene(), IconMenu.class) != null);
        Node menu = find(Stage.getInstance().getScene(), IconMenu.class);
        assertNotNull(find(menu, "天气"));
        Node clean = find(menu, CLEAN);
        // A few frames pass before the entry's window position is read, and the touch then uses
        // that position directly.
        for (int i = 0; i < 5; i++) {
            desktop.tick();
        }
        float[] at = clean.convertToWindowSpace(clean.getWidth() / 2, clean.getHeight() / 2);
        // The value returned for the down event is passed into the up event, so the two touches
        // make one tap at the same point.
        desktop.screen.touch(MotionEvent.ACTION_UP, desktop.screen.touch(MotionEvent.ACTION_DOWN, 0, at), at);
        Node screen0 = GlScreen.find("screen0");
        // The first start places one clean widget, so a count of two means the picked one was
        // added to screen0.
        until(desktop, "a second memory clean", () -> count(screen0, DynamicClear.class) == 2);
        // Keeps only items of type 5 whose intent ends with ClearPluginMain, ordered by _id so the
        // last row is the newest; column 1 is cellX and column 2 is cellY.
        try (Cursor c = app.getContentResolver().query(LauncherSettings.Favorites.contentUri,
                new String[] {"screen", "cellX", "cellY"}, "itemType=5 AND intent LIKE '%ClearPluginMain'", null, "_id")) {
            assertEquals(2, c.getCount());
            c.moveToLast();
            // under the apps, beside the first memory clean
            assertEquals(1, c.getInt(2));
            assertEquals(0, c.getInt(1));
        }
    }

    @Test
    public void weatherShowsWhereThePhoneIsFlipsToTheForecastAndItsClockSetsAnAlarm() throws Exception {
        Desktop desktop = weatherScreen(new Desktop());
        // no city is saved yet: the weather of the city nearest to the phone
        until(desktop, "Nanjing's weather", () -> GlScreen.find("Nanjing") != null);
        Node widget = GlScreen.find(WEATHER);
        Node current = find(widget, CurrentWeatherView.class);
        Node forecast = find(widget, WeatherDetailView.class);
        // Both faces exist at once as separate views, and the checks below tell them apart by
        // opacity.
        assertNotNull(find(current, "Fog"));
        assertNotNull(find(current, "6C"));
        assertNotNull(find(forecast, "8C"));

        // Each drag across the widget flips it once: the first shows the forecast, and the second
        // brings the current weather back.
        desktop.screen.drag(WEATHER, 360, 700, desktop::tick);
        until(desktop, "the forecast face", () -> forecast.getOpacity() == 1 && current.getOpacity() == 0);
        desktop.screen.drag(WEATHER, 360, 700, desktop::tick);
        until(desktop, "the weather face", () -> current.getOpacity() == 1 && forecast.getOpacity() == 0);

        desktop.screen.tap("clock");
        until(desktop, "the alarm clock started", () -> {
            // getNextStartedActivity hands out each started intent only once, so it is polled on
            // every check until the alarm intent appears.
            Intent started = shadowOf(desktop.launcher).getNextStartedActivity();
            return started != null && "android.intent.action.SET_ALARM".equals(started.getAction());
        });
    }

    @Test
    public void aSearchedCityIsSavedShownAndKeptUpToDateByThePeriodicCheck() throws Exception {
        Desktop desktop = weatherScreen(new Desktop());
        until(desktop, "Nanjing's weather", () -> GlScreen.find("Nanjing") != null);
        // Kept as a reference because this node leaves the desktop for the city picker and must
        // come back under the WEATHER node, which is checked near the end.
        Node widget = GlScreen.find(WEATHER).getChildAt(2);
        desktop.screen.tap("Nanjing");
        until(desktop, "the city picker", () -> GlScreen.find("深圳") != null);
        for (String city : new String[] {"自动定位", "北京", "上海", "广州", "南京"}) {
            assertNotNull(city, GlScreen.find(city));
        }

        desktop.screen.tap("search");
        // The search field is an Android EditText that takes focus in the launcher window, not an
        // engine node, so the keyword is appended to it directly.
        until(desktop, "the search field", () -> desktop.launcher.getWindow().getDecorView().findFocus() instanceof EditText);
        EditText keyboard = (EditText) desktop.launcher.getWindow().getDecorView().findFocus();
        keyboard.append("shang");
        until(desktop, "Shanghai found", () -> GlScreen.find("Shanghai(Shanghai)") != null);
        // The keyword narrows the list: Shanghai shows and Shenzhen does not.
        assertNull(GlScreen.find("Shenzhen(Guangdong)"));
        // an unknown keyword keeps the list
        keyboard.append("x");
        // Twenty ticks give the extra keystroke time to take effect before checking that the list
        // stayed.
        for (int i = 0; i < 20; i++) {
            desktop.tick();
        }
        assertNotNull(GlScreen.find("Shanghai(Shanghai)"));

        desktop.screen.tap("Shanghai(Shanghai)");
        until(desktop, "Shanghai's weather", () -> find(widget, "Shanghai") != null && find(widget, "Cloudy") != null);
        // The pick is saved as a city id under city_id_key in the weatherWidgetPreference file.
        assertEquals("101020100", app.getSharedPreferences("weatherWidgetPreference", Context.MODE_PRIVATE)
                .getString("city_id_key", null));
        // the search is left for the city picker, and the home key takes the widget back to the desktop
        until(desktop, "the city picker", () -> GlScreen.find("深圳") != null);
        // A new ACTION_MAIN intent delivered to the running launcher acts as the home key.
        desktop.controller.newIntent(new Intent(Intent.ACTION_MAIN));
        until(desktop, "the widget on the desktop", () -> widget.getParentNode() == GlScreen.find(WEATHER));

        // the store asks the weather at most once an hour: once the answers asked for have come, an hour (and the
        // second the check's Time drops) on the phone's clock, which reads this machine's time as the stamps do
        for (int i = 0; i < 20; i++) {
            desktop.tick();
        }
        ((TextLabel) find(widget, "9C")).setText("-");
        // Cleared so that the wait below sees only the asks made by the periodic check.
        store.server.weatherAsked.clear();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ShadowSystemClock.advanceBy(Duration.ofHours(1).plusSeconds(1));
        // Starts the service with the periodic check's action, passing no flags and start id 1.
        Robolectric.buildService(BackgroundService.class,
                new Intent("com.melrelix.live.BackgroundService.piriodCheck")).create().startCommand(0, 1);
        until(desktop, "the periodic check asks Shanghai's weather", () -> store.server.weatherAsked.contains("101020100"));
        until(desktop, "the periodic check's weather", () -> find(widget, "9C") != null);
    }

    @Test
    public void aPickedCityIsShownOnTheNextStartAndTheLocateEntryGoesBackToWhereThePhoneIs() throws Exception {
        pickBeijingAndLeave();

        // A second Desktop, built after the first one finished, must show the saved city.
        Desktop again = weatherScreen(new Desktop());
        until(again, "the saved city's weather", () -> GlScreen.find("Beijing") != null);
        again.screen.tap("Beijing");
        until(again, "the city picker", () -> GlScreen.find("自动定位") != null);
        again.screen.tap("自动定位");
        until(again, "Nanjing's weather", () -> GlScreen.find("Nanjing") != null);
        // Picking the locate entry stores an empty city id rather than removing the key, so the
        // null default would not match here.
        assertEquals("", app.getSharedPreferences("weatherWidgetPreference", Context.MODE_PRIVATE)
                .getString("city_id_key", null));
    }

    @Test
    public void afterTheLauncherWentTheNextStartShowsThePickedCityAndThePeriodicCheckKeepsItUpToDate() throws Exception {
        pickBeijingAndLeave();

        Desktop again = new Desktop();
        // Looked up without a tick, so the picked city's weather must already be on the widget
        // when the Desktop is built.
        Node current = find(GlScreen.find(WEATHER), CurrentWeatherView.class);
        assertNotNull("the picked city's saved weather", find(current, "Beijing"));
        for (int i = 0; i < 20; i++) {
            again.tick();
        }
        ((TextLabel) find(current, "3C")).setText("-");
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ShadowSystemClock.advanceBy(Duration.ofHours(1).plusSeconds(1));
        Robolectric.buildService(BackgroundService.class,
                new Intent("com.melrelix.live.BackgroundService.piriodCheck")).create().startCommand(0, 1);
        until(again, "the periodic check's weather", () -> find(current, "3C") != null);
    }

    /**
     * Picks Beijing on the weather widget, then the launcher goes, and its widget with it, out of the
     * weather's listeners.
     */
    private void pickBeijingAndLeave() throws Exception {
        Desktop desktop = weatherScreen(new Desktop());
        until(desktop, "Nanjing's weather", () -> GlScreen.find("Nanjing") != null);
        Node widget = find(GlScreen.find(WEATHER), WeatherHSLQWidgetView.class);
        desktop.screen.tap("Nanjing");
        until(desktop, "the city picker", () -> GlScreen.find("北京") != null);
        desktop.screen.tap("北京");
        until(desktop, "Beijing's weather on the desktop", () -> GlScreen.find("Beijing") != null
                && GlScreen.find("北京") == null);
        // finish ends the launcher, and the widget found earlier must then be gone from the SDK's
        // weather listeners.
        desktop.finish();
        assertFalse("the gone widget hears no more weather",
                LiveLauncherSdk.getInstance(app).getWeatherListeners().contains(widget));
    }
}
