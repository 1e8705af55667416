/*
 * Robolectric tests, run with native graphics and a 720x1280 qualifier, for the theme grid in
 * ThemeManagerActivity and the detail screen it opens. Each test builds the activity, waits until
 * the grid holds the expected number of rows, and finds rows by their title text. Previews are
 * checked by the colour of their centre pixel, with room for JPEG loss. The applied theme is
 * checked on the desktop by reading the packed browser icon out of IconRegionCache's texture.
 * setUp installs the default apps before any Desktop is created, and the theme archives the tests
 * add or check live in the theme directory from StoragePaths.
 */
package com.milarix.launcher.thememanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.launcher2345.R;
import com.android.launcher2345.Until;
import com.android.launcher2345.start.Device;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.milarix.launcher.Desktop;
import com.milarix.launcherframework.resources.IconRegionCache;
import com.milarix.launcherframework.resources.theme.ThemeConfig;
import com.milarix.launcherframework.resources.theme.ThemeManager;
import com.milarix.launcherframework.resources.utils.BitmapUtils;
import com.milarix.launcherframework.utils.ApkInstallUtils;
import com.milarix.launcherframework.utils.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.HttpStandIn;

/** The theme manager on a 720x1280 screen, where ocean.zip has icons of its own (icon/720x1280/). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp")
public class ThemeManagerActivityTest {
    /**
     * These are the centre colours the previews are expected to have: GREY for the built-in theme
     * and for a theme with no usable preview, and OCEAN and SUNSET for the two asset themes.
     */
    private static final int GREY = 0xFF9E9E9E, OCEAN = 0xFF1E88E5, SUNSET = 0xFFFB8C00;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Device.installDefaultApps(app);
        HttpStandIn.startAsProxy();
    }

    private static GridView open(int themes) throws Exception {
        ThemeManagerActivity manager = Robolectric.buildActivity(ThemeManagerActivity.class).setup().get();
        GridView grid = manager.findViewById(R.id.localThemeGridView);
        // The grid fills after the activity is built, so the count is waited for instead of read
        // at once. The wait is met only when the child count equals exactly the number given.
        Until.holds(themes + " themes listed", () -> grid.getChildCount() == themes);
        return grid;
    }

    private static View row(GridView grid, String title) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.theme_title)).getText().toString())) {
                return row;
            }
        }
        // A missing title fails the test here with the title named, instead of a null view failing
        // later.
        throw new AssertionError("no theme " + title);
    }

    private static int centre(Bitmap bitmap) {
        // Integer division picks the centre, so an 8x8 bitmap is sampled at (4, 4).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int preview(View row) {
        return centre(((BitmapDrawable) ((ImageView) row.findViewById(R.id.theme_privew)).getDrawable()).getBitmap());
    }

    private static boolean ticked(View row) {
        return row.findViewById(R.id.theme_current_tick).getVisibility() == View.VISIBLE;
    }

    /** Colours alike but for the JPEG's loss. */
    private static void assertColour(int expected, int actual) {
        // Shifts 0, 8 and 16 compare blue, green and red, and alpha is never compared. For OCEAN
        // 0xFF1E88E5, a red of 0x1E ± 8, a green of 0x88 ± 8 and a blue of 0xE5 ± 8 all pass.
        for (int shift = 0; shift < 24; shift += 8) {
            // The int channels go to the double overload of assertEquals, with a delta of 8, and
            // the actual colour in hex is the failure message.
            assertEquals(Integer.toHexString(actual), expected >> shift & 0xFF, actual >> shift & 0xFF, 8);
        }
    }

    /** The centre of the browser's icon as the desktop packed it, ARGB. */
    private static int browserIcon() {
        String key = new ComponentName("com.android.browser", "com.android.browser.Main").toString();
        TextureRegion region = IconRegionCache.getRegion(ApkInstallUtils.makeKey(key, "Browser"));
        // The pixels come from the texture's pixmap data, so the cached page must be backed by
        // PixmapTextureData for this cast to hold.
        Pixmap page = ((PixmapTextureData) region.getTexture().getTextureData()).consumePixmap();
        // x is the middle of the region's width. y skips the icon's top offset and adds half the
        // icon size, so the sample lands in the centre of the icon and not of the whole region.
        int rgba = page.getPixel(region.getRegionX() + region.getRegionWidth() / 2,
                region.getRegionY() + BitmapUtils.getTopOffset() + BitmapUtils.getIconSize() / 2);
        // The pixmap gives RGBA, and rotating the low alpha byte to the top gives ARGB, so
        // 0x1E88E5FF becomes 0xFF1E88E5 and can be compared with the constants.
        return rgba >>> 8 | rgba << 24;
    }

    @Test
    public void listsTheBuiltInThemeAndTheAssetThemesWithPreviewsAndTicksTheCurrent() throws Exception {
        // Three rows are expected: the built-in theme and the two asset themes, ocean and sunset.
        GridView grid = open(3);
        View builtIn = row(grid, app.getString(R.string.lq_theme_detail_default_theme));
        assertEquals(builtIn, grid.getChildAt(0));
        assertColour(GREY, preview(builtIn));
        assertColour(OCEAN, preview(row(grid, "ocean")));
        assertColour(SUNSET, preview(row(grid, "sunset")));
        assertTrue(ticked(builtIn));
        assertTrue(!ticked(row(grid, "ocean")) && !ticked(row(grid, "sunset")));
        // Once the list is shown, ocean.zip is expected to exist as a file in the theme directory.
        assertTrue(new File(StoragePaths.getThemeDir(app), "ocean.zip").isFile());
    }

    @Test
    public void tappingAPreviewOpensThatThemesDetail() throws Exception {
        GridView grid = open(3);
        row(grid, app.getString(R.string.lq_theme_detail_default_theme)).findViewById(R.id.theme_privew).performClick();
        assertNull("the built-in theme has no preview list", shadowOf(app).getNextStartedActivity());

        row(grid, "sunset").findViewById(R.id.theme_privew).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen is built from the very intent the grid started, so it receives
        // whatever the grid put in it to name the theme.
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        assertEquals("sunset", ((TextView) detail.findViewById(R.id.theme_detail_title)).getText().toString());
        ListView images = detail.findViewById(R.id.theme_detail_images);
        // The detail list holds one image for sunset, and its centre must be the sunset colour.
        Until.holds("the preview shown", () -> images.getChildCount() == 1);
        ImageView image = images.getChildAt(0).findViewById(R.id.theme_detail_image);
        assertColour(SUNSET, centre(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }

    @Test
    public void applyMovesTheTickAndTheRestartedDesktopWearsTheThemesIcons() throws Exception {
        Desktop desktop = new Desktop();
        // The browser icon is sampled before the theme changes, so the test can later show that
        // applying the theme replaced it.
        int own = browserIcon();
        GridView grid = open(3);
        row(grid, "ocean").findViewById(R.id.theme_apply).performClick();
        // The tick is waited for instead of read right after the click. Afterwards the built-in
        // row at position 0 must be unticked.
        Until.holds("the tick moved", () -> ticked(row(grid, "ocean")));
        assertTrue(!ticked(grid.getChildAt(0)));
        assertTrue("the desktop ends, to start again in the theme", desktop.launcher.isFinishing());
        // The old desktop is finished before a new one starts, so the second Desktop loads its
        // icons with the applied theme.
        desktop.finish();

        new Desktop();
        assertColour(OCEAN, browserIcon());
        assertTrue(own != browserIcon());
        // what a new process reads, and the list opened again
        ThemeConfig kept = new ThemeManager(app, app.getSharedPreferences("themeConfigFile", 0)).getCurrentTheme();
        assertEquals(new File(StoragePaths.getThemeDir(app), "ocean.zip").getAbsolutePath(), kept.path);
        // The recorded resolution matches the 720x1280 screen set by the class's qualifiers.
        assertEquals("720x1280", kept.resolution);
        // A freshly opened list must tick ocean as well.
        assertTrue(ticked(row(open(3), "ocean")));
    }

    @Test
    public void aBrokenZipIsListedWithoutPreviewBesideAGoThemeAndADefaultZip() throws Exception {
        File themes = new File(StoragePaths.getThemeDir(app));
        // This file has a zip name but plain text content.
        try (FileOutputStream out = new FileOutputStream(new File(themes, "broken.zip"))) {
            out.write("not an archive".getBytes());
        }
        // A .zt1 archive with one PNG entry, an 8x8 bitmap filled with SUNSET, which the list must
        // use as that theme's preview.
        try (ZipOutputStream go = new ZipOutputStream(new FileOutputStream(new File(themes, "go.zt1")))) {
            go.putNextEntry(new ZipEntry("themepreview.png"));
            Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            image.eraseColor(SUNSET);
            image.compress(Bitmap.CompressFormat.PNG, 100, go);
        }
        // a default.zip in the config dir stands for the built-in theme
        copy(new File(StoragePaths.getConfigDir(app), "default.zip"));

        // Five rows are expected: broken, go, ocean, sunset and default, with default in the
        // built-in theme's place.
        GridView grid = open(5);
        View broken = row(grid, "broken");
        // An archive that cannot be opened gets the same grey preview as the built-in theme, and
        // tapping its preview starts nothing.
        assertColour(GREY, preview(broken));
        broken.findViewById(R.id.theme_privew).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertColour(SUNSET, preview(row(grid, "go")));
        assertColour(OCEAN, preview(row(grid, "ocean")));
        assertColour(SUNSET, preview(row(grid, "sunset")));
        // default.zip is a copy of ocean.zip, so its preview has the ocean colour.
        assertColour(OCEAN, preview(row(grid, "default")));
    }

    /** ocean.zip from the assets to that file. */
    private void copy(File to) throws Exception {
        try (java.io.InputStream in = app.getAssets().open("lqtheme/ocean.zip");
                FileOutputStream out = new FileOutputStream(to)) {
            // transferTo copies the whole asset, and both streams close at the end of the try.
            in.transferTo(out);
        }
    }
}
