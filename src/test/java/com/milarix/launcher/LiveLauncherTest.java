/*
 * Starts the launcher as the home screen and checks what it shows and what it stores. Covered: the
 * default apps on the desktop, hotseat and drawer, taps that start apps and log the launch, drags
 * that move or delete icons, and reactions to installs, updates, removals and a shortcut to a
 * missing app. Results are read two ways: as scene nodes found by name on the GL screen, and
 * through row, which reads an app's entry in the favorites table. Several tests finish one Desktop
 * and start another to see what is read back from that table.
 */
package com.milarix.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;

import com.android.launcher.sdk10.FolderInfo;
import com.android.launcher.sdk10.LauncherModel;
import com.android.launcher.sdk10.LauncherSettings;
import com.android.launcher2345.Until;
import com.android.launcher2345.start.Device;
import com.android.launcher2345.start.GlScreen;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.milarix.launcherframework.nodes.ItemNode;
import com.milarix.launcherframework.views.DrawerWidgetView;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

import java.lang.reflect.Field;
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
        // Matches on the component in the stored intent URI. Only the first matching row is read,
        // and the table is queried through the content resolver rather than the scene.
        try (Cursor c = app.getContentResolver().query(LauncherSettings.Favorites.contentUri,
                new String[] {"container", "screen", "cellX", "cellY"}, "intent LIKE ?",
                new String[] {"%component=" + packageName + "/%"}, null)) {
            return c.moveToFirst() ? new long[] {c.getLong(0), c.getLong(1), c.getLong(2), c.getLong(3)} : null;
        }
    }

    private static float[] at(String name) {
        // World position of the node's local origin, used to compare placements across restarts;
        // drag targets use GlScreen.centre's window pixels instead.
        return GlScreen.find(name).convertToWorldSpace(0, 0);
    }

    @Test
    public void desktopShowsTheInstalledAppsAndReadsThemBackOnTheNextStart() throws Exception {
        Desktop desktop = new Desktop();
        Node screen0 = GlScreen.find("screen0");
        for (String app : new String[] {"Browser", "Calculator", "Settings"}) {
            // Each icon must sit exactly two levels below the screen0 node.
            assertTrue(app, GlScreen.find(app).getParentNode().getParentNode() == screen0);
        }
        assertNotNull(GlScreen.find("wallpaper"));
        assertNotNull(GlScreen.find("page2"));
        Node calendar = GlScreen.find("Calendar");
        // Today's day of month from the machine's clock must be a label whose parent is the
        // calendar icon.
        Node today = GlScreen.find(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
        assertTrue(today instanceof TextLabel && today.getParentNode() == calendar);
        assertNotNull(GlScreen.find("Clock"));
        assertEquals(LauncherModel.CONTAINER_HOTSEAT, row("com.android.calendar")[0]);
        float[] calculator = at("Calculator");
        desktop.finish();

        new Desktop();
        // Half a pixel of tolerance absorbs float rounding between the two layouts.
        assertEquals(calculator[0], at("Calculator")[0], 0.5f);
        assertEquals(calculator[1], at("Calculator")[1], 0.5f);
        try (Cursor c = app.getContentResolver().query(LauncherSettings.Favorites.contentUri, null, null, null, null)) {
            // With no projection or selection, every favorites row is counted; the second start
            // must leave 16.
            assertEquals(16, c.getCount());
        }
    }

    @Test
    public void tappingAnIconStartsItsAppAndLogsTheLaunch() throws Exception {
        Desktop desktop = new Desktop();
        desktop.screen.tap("Calculator");
        Until.holds("the calculator started", () -> {
            // peek leaves the intent queued, so repeated polls see the same start.
            Intent started = shadowOf(app).peekNextStartedActivity();
            return started != null && "com.android.calculator2".equals(started.getComponent().getPackageName());
        });
        // Each report is searched as text for the launch key with the calculator's package.
        Until.holds("the launch logged", () -> HttpStandIn.reports.stream()
                .anyMatch(report -> report.contains("\"launch\":\"com.android.calculator2\"")));
    }

    @Test
    public void draggedIconsMoveToAFreeCellOrOffTheDesktop() throws Exception {
        Desktop desktop = new Desktop();
        long[] browser = row("com.android.browser");
        // the cell under the browser's, in window pixels
        float[] below = GlScreen.centre("Browser");
        // Dropped 300 window pixels below the browser's centre: the calculator must land in the
        // browser's column, one row lower.
        desktop.screen.drag("Calculator", below[0], below[1] + 300, desktop::tick);
        long[] moved = row("com.android.calculator2");
        assertEquals(browser[2], moved[2]);
        assertEquals(browser[3] + 1, moved[3]);
        // onto an occupied cell it goes back to where it was
        desktop.screen.drag("Settings", below[0], below[1], desktop::tick);
        // Dropped on the browser's occupied cell, Settings keeps its column 2.
        assertEquals(2, row("com.android.settings")[2]);

        // A drop at window point (360, 40) removes the icon both from the table and from the
        // scene.
        float[] delete = new float[] {360, 40};
        desktop.screen.drag("Settings", delete[0], delete[1], desktop::tick);
        assertNull(row("com.android.settings"));
        assertNull(GlScreen.find("Settings"));
        float[] calculator = at("Calculator");
        desktop.finish();

        new Desktop();
        // After the restart only the calculator's vertical position is compared with the one
        // before.
        assertEquals(calculator[1], at("Calculator")[1], 0.5f);
        assertNull(GlScreen.find("Settings"));
    }

    /** Whether the frames that go on show the scene node of that name (or with its label), or none. */
    private static void untilShown(Desktop desktop, String what, boolean shown) throws Exception {
        Until.holds(what + (shown ? " shown" : " gone"), () -> {
            // Every poll draws a frame before looking, so scene changes made by installs or
            // removals get a chance to show.
            desktop.screen.frame();
            return (GlScreen.find(what) != null) == shown;
        });
    }

    @Test
    public void anAppInstalledWhileTheDesktopRunsIsInTheDrawerInItsPlaceAndStarts() throws Exception {
        Desktop desktop = new Desktop();
        Device.install(app, "com.example.notes", "Notes");
        desktop.screen.tap(app.getString(com.milarix.launcherframework.R.string.lf_all_apps));
        untilShown(desktop, "Notes", true);
        Node notes = GlScreen.find("Notes");
        Node grid = notes.getParentNode();
        // Notes must sit between Messages and Phone in the drawer grid, matching the alphabetical
        // order of these labels.
        assertEquals("Messages", grid.getChildAt(grid.getChildren().indexOf(notes) - 1).getName());
        assertEquals("Phone", grid.getChildAt(grid.getChildren().indexOf(notes) + 1).getName());
        desktop.screen.tap("Notes");
        Until.holds("the notes started", () -> {
            Intent started = shadowOf(app).peekNextStartedActivity();
            return started != null && "com.example.notes".equals(started.getComponent().getPackageName());
        });
    }

    @Test
    public void anUpdatedAppsDesktopIconShowsItsNewIcon() throws Exception {
        Desktop desktop = new Desktop();
        // The sprite is taken before the update and checked again afterwards, so the new icon must
        // reach this same sprite.
        Sprite icon = ((DrawerWidgetView) GlScreen.find("Calculator")).getIconSprite();
        int blue = android.graphics.Color.rgb(0x20, 0x90, 0xe0);
        assertFalse(shows(icon, blue));
        Device.update(app, "com.android.calculator2", blue);
        Until.holds("the new icon shown", () -> {
            desktop.screen.frame();
            return shows(icon, blue);
        });
    }

    /** Whether the sprite's part of its texture holds pixels of that colour. */
    private static boolean shows(Sprite sprite, int color) {
        // The cast requires a pixmap-backed texture; consumePixmap gives the pixel data behind it.
        Pixmap pixmap = ((PixmapTextureData) sprite.getTexture().getTextureData()).consumePixmap();
        float[] uv = new float[4];
        try {
            for (int i = 0; i < 4; i++) {
                // The sprite's UV corners are read by field name through reflection.
                Field field = Sprite.class.getDeclaredField(new String[] {"minU", "minV", "maxU", "maxV"}[i]);
                field.setAccessible(true);
                uv[i] = field.getFloat(sprite);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Pixmap.getPixel returns RGBA8888, while Color.rgb gives ARGB. For rgb(0x20, 0x90, 0xe0)
        // the ARGB int is 0xff2090e0; shifting left 8 drops the alpha to give 0x2090e000, and
        // or-ing 0xff gives 0x2090e0ff.
        int rgba = color << 8 | 0xff;
        // Only the sprite's region of the texture is scanned: x from minU·width up to maxU·width,
        // and y likewise with V.
        for (int x = (int) (uv[0] * pixmap.getWidth()); x < uv[2] * pixmap.getWidth(); x++) {
            for (int y = (int) (uv[1] * pixmap.getHeight()); y < uv[3] * pixmap.getHeight(); y++) {
                if (pixmap.getPixel(x, y) == rgba) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aRemovedAppLeavesTheDesktopTheDockTheFoldersAndTheDrawer() throws Exception {
        Desktop desktop = new Desktop();
        Device.remove(app, "com.android.calculator2");
        Device.remove(app, "com.android.deskclock");
        Device.remove(app, "com.android.camera");
        untilShown(desktop, "Calculator", false);
        untilShown(desktop, "Clock", false);
        // The camera is checked through its row only: it sat inside the Media folder, not on the
        // desktop.
        assertNull(row("com.android.calculator2"));
        assertNull(row("com.android.deskclock"));
        assertNull(row("com.android.camera"));
        FolderInfo media = (FolderInfo) ((ItemNode) GlScreen.find("Media")).getItemInfo();
        // Media held Camera and Gallery, so one item remains after the camera goes.
        assertEquals(1, media.contents.size());
        desktop.screen.tap(app.getString(com.milarix.launcherframework.R.string.lf_all_apps));
        untilShown(desktop, "Gallery", true);
        assertNull(GlScreen.find("Calculator"));
        assertNull(GlScreen.find("Camera"));
    }

    @Test
    public void aShortcutToAnAppThatIsNotThereShowsTheDefaultIconBesideTheOtherItems() throws Exception {
        // A first start and finish comes before the row is inserted directly into the favorites
        // table.
        new Desktop().finish();
        ContentValues shortcut = new ContentValues();
        shortcut.put("itemType", 1);
        shortcut.put("title", "Gone");
        // An app shortcut whose intent names a package that is never installed.
        shortcut.put("intent", new Intent(Intent.ACTION_MAIN).setClassName("com.example.gone", "com.example.gone.Main").toUri(0));
        shortcut.put("container", LauncherModel.CONTAINER_DESKTOP);
        shortcut.put("cellX", 3);
        shortcut.put("cellY", 3);
        app.getContentResolver().insert(LauncherSettings.Favorites.contentUri, shortcut);

        Desktop desktop = new Desktop();
        assertNotNull(GlScreen.find("Gone"));
        // The default icon must still be usable after the missing app's item is shown with it.
        assertFalse(desktop.launcher.getIconCache().getDefaultIcon().isRecycled());
    }
}
