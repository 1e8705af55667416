/*
 * Runs startBackgroundTasks twice and checks that the second run replaces the kept dailies instead
 * of adding to them. The first run is awaited until the provider holds two dailies and three
 * associations and the wrapper reports an update. The daily cache time in SettingsPrefs then marks
 * when the second run has stored its list.
 */
package com.melrelix.live.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

import com.android.launcher2345.Until;
import com.melrelix.live.StoreServer;
import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.util.SettingsPrefs;
import com.milarix.launcher.sdk.LauncherSdkWrapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store's tasks that the desktop menu's refresh runs, against the stand-in store. */
@RunWith(RobolectricTestRunner.class)
public class StoreTaskTest {

    @Rule
    public StoreServer store = new StoreServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Counts rows under an optional selection; a null selection counts every row.
     */
    private int count(Uri uri, String where) {
        try (Cursor c = app.getContentResolver().query(uri, null, where, null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void aSecondRunReplacesTheDailiesItKeptBefore() throws Exception {
        SettingsPrefs prefs = SettingsPrefs.getInstance(app);
        LauncherSdkWrapper.startBackgroundTasks(app);
        Until.holds("the dailies, associations and new version kept", () -> count(DataProvider.dailyCacheUri, null) == 2
                && count(DataProvider.associationCacheUri, null) == 3 && LauncherSdkWrapper.hasUpdate(app));
        long first = prefs.getLong("store_daily_list_cache_time");

        // Sleeping 5 ms makes the second cache time differ from the first even at millisecond
        // resolution, so the poll can tell the runs apart.
        Thread.sleep(5);
        LauncherSdkWrapper.startBackgroundTasks(app);
        Until.holds("the second dailies kept", () -> prefs.getLong("store_daily_list_cache_time") != first);
        // Still 2 and not 4, so the second run replaced the first run's dailies.
        assertEquals(2, count(DataProvider.dailyCacheUri, null));
        assertEquals(2, count(DataProvider.appCacheUri, "sourceType=2"));
    }
}
