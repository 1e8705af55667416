package com.milarix.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import com.android.launcher.sdk10.LauncherModel;
import com.android.launcher.sdk10.LauncherSettings;
import com.android.launcher2345.Until;
import com.android.launcher2345.start.Device;
import com.android.launcher2345.start.GlScreen;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.HttpStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveLauncherTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Device.installDefaultApps(app);
        HttpStandIn.startAsProxy();
    }

    /** The favorites row of the app with that package: container, screen, cellX, cellY; null if none. */
    private long[] row(String packageName) {
        try (Cursor c = app.getContentResolver().query(LauncherSettings.Favorites.contentUri,
                new String[] {"container", "screen", "cellX", "cellY"}, "intent LIKE ?",
                new String[] {"%component=" + packageName + "/%"}, null)) {
            return c.moveToFirst() ? new long[] {c.getLong(0), c.getLong(1), c.getLong(2), c.getLong(3)} : null;
        }
    }

    private static float[] at(String name) {
        return GlScreen.find(name).convertToWorldSpace(0, 0);
    }

    @Test
    public void desktopShowsTheInstalledAppsAndReadsThemBackOnTheNextStart() throws Exception {
        Desktop desktop = new Desktop();
        Node screen0 = GlScreen.find("screen0");
        for (String app : new String[] {"Browser", "Calculator", "Settings"}) {
            assertTrue(app, GlScreen.find(app).getParentNode().getParentNode() == screen0);
        }
        assertNotNull(GlScreen.find("wallpaper"));
        assertNotNull(GlScreen.find("page2"));
        Node calendar = GlScreen.find("Calendar");
        Node today = GlScreen.find(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
        assertTrue(today instanceof TextLabel && today.getParentNode() == calendar);
        assertNotNull(GlScreen.find("Clock"));
        assertEquals(LauncherModel.CONTAINER_HOTSEAT, row("com.android.calendar")[0]);
        float[] calculator = at("Calculator");
        desktop.finish();

        new Desktop();
        assertEquals(calculator[0], at("Calculator")[0], 0.5f);
        assertEquals(calculator[1], at("Calculator")[1], 0.5f);
        try (Cursor c = app.getContentResolver().query(LauncherSettings.Favorites.contentUri, null, null, null, null)) {
            assertEquals(16, c.getCount());
        }
    }

    @Test
    public void tappingAnIconStartsItsAppAndLogsTheLaunch() throws Exception {
        Desktop desktop = new Desktop();
        desktop.screen.tap("Calculator");
        Until.holds("the calculator started", () -> {
            Intent started = shadowOf(app).peekNextStartedActivity();
            return started != null && "com.android.calculator2".equals(started.getComponent().getPackageName());
        });
        Until.holds("the launch logged", () -> HttpStandIn.reports.stream()
                .anyMatch(report -> report.contains("\"launch\":\"com.android.calculator2\"")));
    }

    @Test
    public void draggedIconsMoveToAFreeCellOrOffTheDesktop() throws Exception {
        Desktop desktop = new Desktop();
        long[] browser = row("com.android.browser");
        // the cell under the browser's, in window pixels
        float[] below = GlScreen.centre("Browser");
        desktop.screen.drag("Calculator", below[0], below[1] + 300, desktop::tick);
        long[] moved = row("com.android.calculator2");
        assertEquals(browser[2], moved[2]);
        assertEquals(browser[3] + 1, moved[3]);
        // onto an occupied cell it goes back to where it was
        desktop.screen.drag("Settings", below[0], below[1], desktop::tick);
        assertEquals(2, row("com.android.settings")[2]);

        float[] delete = new float[] {360, 40};
        desktop.screen.drag("Settings", delete[0], delete[1], desktop::tick);
        assertNull(row("com.android.settings"));
        assertNull(GlScreen.find("Settings"));
        float[] calculator = at("Calculator");
        desktop.finish();

        new Desktop();
        assertEquals(calculator[1], at("Calculator")[1], 0.5f);
        assertNull(GlScreen.find("Settings"));
    }
}
