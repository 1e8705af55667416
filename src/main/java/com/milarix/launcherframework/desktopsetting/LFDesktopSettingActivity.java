package com.milarix.launcherframework.desktopsetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.milarix.launcherframework.R;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.desktopsetting.view.SwitchButton;
import com.milarix.launcherframework.utils.NatureEffectList;
import com.milarix.launcherframework.utils.StoragePaths;
import com.milarix.launcherframework.utils.TransitionUtils;

import java.io.File;

/**
 * The desktop settings screen: the settings' switches and choosers, backup and restore of the
 * launcher's settings to the backup folder, and restore defaults. A subclass gives the layout and
 * its button ids; one that returns 0 binds its views itself.
 */
public abstract class LFDesktopSettingActivity extends Activity {
	/** The backed-up settings file whose time the backup and restore summaries tell. */
	private static final String BACKUP_FILE = "launcher_config_preferences.xml";

	protected SwitchButton screenCircularlySwitch;
	protected View screenCircularlyLayout;
	protected View enterDrawerTransitionLayout;
	protected View natureEffectLayout;
	protected TextView keyBackupSummary;
	protected TextView keyRestoreSummary;
	protected TextView enterDrawerTransitionSummary;
	protected TextView natureEffectSummary;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getLayoutId() != 0) {
			setContentView(getLayoutId());
			bindButton(getBackupButtonId(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackupClick();
				}
			});
			bindButton(getRestoreButtonId(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onRestoreClick();
				}
			});
			bindButton(getRestoreDefaultsButtonId(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onRestoreDefaultsClick();
				}
			});
		}
	}

	private void bindButton(int id, View.OnClickListener listener) {
		View button = id != 0 ? findViewById(id) : null;
		if (button != null) {
			button.setOnClickListener(listener);
		}
	}

	/**
	 * The choosers' results (requests 105 and 106) show in their summaries.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 105) {
			updateEnterDrawerTransitionSummary();
		} else if (requestCode == 106) {
			updateNatureEffectSummary();
		}
	}

	protected abstract int getLayoutId();

	protected abstract int getBackupButtonId();

	protected abstract int getRestoreButtonId();

	protected abstract int getRestoreDefaultsButtonId();

	/**
	 * Puts the desktop back as a new install has it and starts the launcher anew.
	 */
	protected abstract void restartLauncher();

	/**
	 * Starts the launcher anew in a new process, which reads the settings from their files.
	 */
	protected abstract void relaunchLauncher();

	protected void updateEnterDrawerTransitionSummary() {
		if (enterDrawerTransitionSummary != null) {
			enterDrawerTransitionSummary.setText(TransitionUtils.getTransitionNameById(this,
					LauncherConfig.getEnterDrawerTransition(this)));
		}
	}

	protected void updateNatureEffectSummary() {
		if (natureEffectSummary != null) {
			natureEffectSummary.setText(NatureEffectList.getTitleById(this, LauncherConfig.getNatureEffect(this)));
		}
	}

	protected void updateBackupSummary() {
		if (keyBackupSummary != null) {
			keyBackupSummary.setText(describeBackup(R.string.lf_settings_backup_summary));
		}
	}

	protected void updateRestoreSummary() {
		if (keyRestoreSummary != null) {
			keyRestoreSummary.setText(describeBackup(R.string.lf_settings_restore_summary));
		}
	}

	/**
	 * The summary with the time of the last backup, or that there is none.
	 */
	private String describeBackup(int format) {
		File backup = new File(StoragePaths.getBackupDir(this), BACKUP_FILE);
		if (!backup.exists()) {
			return getString(R.string.lf_settings_no_backup);
		}
		return getString(format, DateFormat.format("yyyy-MM-dd kk:mm", backup.lastModified()));
	}

	protected void onBackupClick() {
		backupData();
		updateBackupSummary();
		updateRestoreSummary();
		Toast.makeText(this, R.string.lf_settings_backup_done, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The launcher starts anew on the restored settings, before this process writes its own over them.
	 */
	protected void onRestoreClick() {
		boolean restored = restoreData();
		Toast.makeText(this, restored ? R.string.lf_settings_restore_done : R.string.lf_settings_no_backup,
				Toast.LENGTH_SHORT).show();
		if (restored) {
			relaunchLauncher();
		}
	}

	protected void onRestoreDefaultsClick() {
		restartLauncher();
	}

	/**
	 * Makes the backup folder; the subclass copies the settings into it.
	 */
	protected void backupData() {
		new File(StoragePaths.getBackupDir(this)).mkdirs();
	}

	/**
	 * Whether there is a backup to restore; the subclass copies it back first.
	 */
	protected boolean restoreData() {
		return new File(StoragePaths.getBackupDir(this), BACKUP_FILE).exists();
	}
}
