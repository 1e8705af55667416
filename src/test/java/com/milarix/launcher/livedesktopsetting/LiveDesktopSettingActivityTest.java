/*
 * Robolectric tests that build LiveDesktopSettingActivity over a launcher activity, click its
 * views, and then check what it wrote through LauncherConfig, the shared-preferences files and the
 * backup directory. The choose helper finishes a chooser that the settings screen started and
 * passes its result back, after which the screen is expected to save the value and refresh its
 * summary. Restore leaves the screen: it ends the process through the KilledProcess shadow and
 * starts home. The update check shows a dialog whose kind depends on the "standin.update" system
 * property.
 */
package com.milarix.launcher.livedesktopsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.launcher2345.KilledProcess;
import com.android.launcher2345.R;
import com.android.launcher2345.Started;
import com.android.launcher2345.Until;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.update.NoUpdateDialog;
import com.milarix.launcherframework.utils.StoragePaths;
import com.melrelix.live.StoreServer;
import com.milarix.uiengine.EngineRule;
import com.milarix.uiengine.backends.android.UIAndroidHelper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.HttpStandIn;

/** The desktop settings screen: its switches, its choosers, its backup and its update check. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = KilledProcess.class)
public class LiveDesktopSettingActivityTest {
    @Rule
    public StoreServer store = new StoreServer();

    /** The settings screen is started over the launcher, which the engine's helper knows. */
    private Activity launcher;
    private LiveDesktopSettingActivity settings;

    @Before
    public void setUp() {
        // The launcher must exist before the settings screen is built. When UIAndroidHelper's
        // activity is cleared first, the screen comes up without the update badge, as the last
        // test checks.
        launcher = new EngineRule().activity;
        settings = Robolectric.buildActivity(LiveDesktopSettingActivity.class).setup().get();
    }

    private void click(int id) {
        settings.findViewById(id).performClick();
    }

    /** Picks the row of the chooser that the settings started, and hands its result back. */
    private void choose(int row) throws Exception {
        Started chooser = new Started(settings);
        ListView list = chooser.activity.findViewById(com.milarix.launcherframework.R.id.lf_settings_choose_list);
        // The row is passed as both position and id, and no view is passed, so the list's click
        // handling has only those numbers to act on.
        list.performItemClick(null, row, row);
        // The settings screen has neither saved the choice nor changed its summary until the
        // chooser's result is handed back, so the asserts below depend on this step.
        chooser.returnResult();
    }

    private String text(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    @Test
    public void theSwitchesAndTheChoosersSaveTheSettingsTheSummariesShow() throws Exception {
        // From a fresh start, one click each leaves circular scrolling on and the icon shadow off.
        click(R.id.live_settings_screen_circularly_layout);
        click(R.id.lf_settings_icon_shadow_button_switch);
        assertTrue(LauncherConfig.isScreenCircularly(settings));
        assertFalse(LauncherConfig.isIconShadowEnabled(settings));

        click(R.id.live_settings_enterdrawer_transition_layout);
        // Row 1 is the second entry of each chooser; both settings store that index, and each
        // summary shows the label for it.
        choose(1);
        click(R.id.live_settings_nature_effect_id_layout);
        choose(1);
        assertEquals(1, LauncherConfig.getEnterDrawerTransition(settings));
        assertEquals(1, LauncherConfig.getNatureEffect(settings));
        assertEquals("渐隐", text(R.id.live_settings_enterdrawer_transition_summary));
        assertEquals("飘雪", text(R.id.live_settings_nature_effect_summary));
    }

    @Test
    public void backupKeepsTheThreeSettingsFilesAndRestoreCopiesThemBack() throws Exception {
        // Circular scrolling is turned on before the backup so the backed-up file holds a value
        // that the later restore has to bring back.
        click(R.id.live_settings_screen_circularly_layout);
        settings.getSharedPreferences("themeConfigFile", Context.MODE_PRIVATE).edit().putString("theme", "default").commit();
        settings.getSharedPreferences("launcher.self.order.config", Context.MODE_PRIVATE).edit().putInt("Browser", 0).commit();
        click(R.id.live_settings_key_backup);
        File backup = new File(StoragePaths.getBackupDir(settings));
        // Each of the three files must match its backup as text, and the file name is the failure
        // message so a mismatch names the file.
        for (String name : new String[] {"launcher_config_preferences", "themeConfigFile", "launcher.self.order.config"}) {
            assertEquals(name, Files.readString(settings.getSharedPreferencesPath(name).toPath()),
                    Files.readString(new File(backup, name + ".xml").toPath()));
        }
        String backedUp = Files.readString(new File(backup, "launcher_config_preferences.xml").toPath());
        assertTrue(text(R.id.live_settings_key_restore_summary).startsWith("还原到"));

        // The live settings are moved away from the backup: circular scrolling is switched off
        // again and the theme file is emptied, so the checks after restore pass only if the files
        // were copied back.
        click(R.id.live_settings_screen_circularly_layout);
        settings.getSharedPreferences("themeConfigFile", Context.MODE_PRIVATE).edit().clear().commit();
        // Restore ends the process, which the KilledProcess shadow turns into this exception, and
        // the files are checked only after it.
        assertThrows(KilledProcess.Ended.class, () -> click(R.id.live_settings_key_restore));
        assertEquals(backedUp, Files.readString(settings.getSharedPreferencesPath("launcher_config_preferences").toPath()));
        assertTrue(Files.readString(settings.getSharedPreferencesPath("themeConfigFile").toPath()).contains("default"));
        // the launcher starts anew, on the restored settings
        assertTrue(shadowOf(settings.getApplication()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // Circular scrolling reads as on again, although it was switched off after the backup.
        assertTrue(LauncherConfig.isScreenCircularly(settings));
    }

    @Test
    public void startedOnItsOwnTheScreenShowsWithoutTheUpdateBadge() throws Exception {
        // Clearing the helper's static activity before a second settings screen is built means
        // that screen starts with no launcher behind it.
        ReflectionHelpers.setStaticField(UIAndroidHelper.class, "activity", null);
        settings = Robolectric.buildActivity(LiveDesktopSettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.desksetting_screen_item_update_id).getVisibility());
    }

    @Test
    public void checkForUpdateShowsANewerVersionOrTellsThereIsNone() throws Exception {
        HttpStandIn.startAsProxy();
        click(R.id.live_settings_check_update_layout);
        Until.holds("the newer version shown", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 2.1.0", shadowOf(update).getTitle().toString());

        // With this property the update check gets a reply with no newer version, and the finally
        // block clears it so later tests get the newer-version reply again.
        System.setProperty("standin.update", "stubs/standin/http/update-2.0.0.properties");
        try {
            click(R.id.live_settings_check_update_layout);
            Until.holds("no update told", () -> ShadowDialog.getLatestDialog() instanceof NoUpdateDialog);
        } finally {
            System.clearProperty("standin.update");
        }
    }
}
