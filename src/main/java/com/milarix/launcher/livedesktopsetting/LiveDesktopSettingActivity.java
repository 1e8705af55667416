/*
 * Launcher settings screen that binds switches and option rows from its own layout, saves choices
 * through LauncherConfig, and opens child screens for the drawer transition, nature effect and
 * default-home choice. onCreate binds the views before filling the inherited summary fields.
 * Backup and restore extend the base class by copying three SharedPreferences files between the
 * app's preference storage and the backup directory. The update check registers a Umeng listener
 * and forces a check. A no-update answer shows one shared dialog on the UI thread, and a Timer
 * dismisses it 2.5 seconds later. Reset and relaunch send a home intent and then kill this
 * process.
 */
package com.milarix.launcher.livedesktopsetting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.launcher2345.R;
import com.milarix.defaulthome.DefaultHomeHelper;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.desktopsetting.DesktopSettingHelper;
import com.milarix.launcherframework.desktopsetting.LFChooseEnterDrawerTransitionActivity;
import com.milarix.launcherframework.desktopsetting.LFChooseNatureEffectActivity;
import com.milarix.launcherframework.desktopsetting.LFDesktopSettingActivity;
import com.milarix.launcherframework.desktopsetting.view.SwitchButton;
import com.milarix.launcherframework.logcat.DebugLog;
import com.milarix.launcherframework.update.NoUpdateDialog;
import com.milarix.launcherframework.utils.FileUtils;
import com.milarix.launcherframework.utils.ReflectUtils;
import com.milarix.launcherframework.utils.StoragePaths;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class LiveDesktopSettingActivity extends LFDesktopSettingActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    // 图标阴影
    protected View iconShadowLayout;
    /**
     * Bound in bindViews from lf_settings_icon_shadow_button_switch and set from LauncherConfig
     * there; its click and checked-change callbacks both write its current state back to
     * LauncherConfig.
     */
    private SwitchButton iconShadowSwitch;

    // 检查更新提示框
    private NoUpdateDialog updateDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_desktop_settings);
        
        // Runs first so the inherited summary TextView fields and the click listeners are assigned
        // before the summary updates below.
        bindViews();
        updateEnterDrawerTransitionSummary();
        updateBackupSummary();
        updateRestoreSummary();
        updateNatureEffectSummary();
    }

    @Override
    protected void onResume() {
        super.onResume();
    	// Runs on every resume, so the badge appears once an update is known; nothing here hides
    	// it again.
    	showUpdateBadge();

    }

    @Override
    public void onClick(View v) {
        // Option rows flip their switch and then save the switch's new state; a click on a switch
        // itself only saves the state it already shows.
        switch (v.getId()) {
            case R.id.live_settings_back: 
                try {
                    super.onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.live_settings_screen_circularly_layout:
                // Flips the switch and then stores the value read back from it, e.g. checked
                // becomes unchecked and false is saved.
                if (screenCircularlySwitch != null) {
                    if (screenCircularlySwitch.isChecked()) {
                        screenCircularlySwitch.setChecked(false);
                    }
                    else {
                        screenCircularlySwitch.setChecked(true);
                    }
                }
                LauncherConfig.setScreenCircularly(this, screenCircularlySwitch.isChecked());
                break;
            case R.id.lf_settings_screen_circularly_switch:
                LauncherConfig.setScreenCircularly(this, screenCircularlySwitch.isChecked());
                break;
            case R.id.live_settings_default_desktop_layout:
            	// When this app is already the default home, only a hint toast is shown and the
            	// default-desktop screen is not opened.
            	if(DefaultHomeHelper.isDefaultHome()) {
            		Toast.makeText(LiveDesktopSettingActivity.this, getResources().getString(R.string.default_desktop_hint), Toast.LENGTH_SHORT).show();
            		break;
            	}
                Intent intent = new Intent();
                intent.setClass(LiveDesktopSettingActivity.this, LiveDesktopSettingDefaultDesktopActivity.class);
                startActivity(intent);
            	break;
            case R.id.live_settings_enterdrawer_transition_layout:
                // 入抽屉效果
                Intent enterDrawerTransitionIntent = new Intent(this, LFChooseEnterDrawerTransitionActivity.class);
                // Request code 105 tells this chooser's result apart from the nature-effect
                // chooser, which uses 106.
                startActivityForResult(enterDrawerTransitionIntent, 105);
                break;
            case R.id.live_settings_nature_effect_id_layout:
                // 桌面自然效果
                Intent natureEffectIntent = new Intent(this, LFChooseNatureEffectActivity.class);
                startActivityForResult(natureEffectIntent, 106);
                break;
            case R.id.live_settings_icon_shadow_button_layout:
                // Same toggle-then-save pattern as the circular-scrolling row, here for icon
                // shadows.
                if (iconShadowSwitch != null) {
                    if (iconShadowSwitch.isChecked()) {
                        iconShadowSwitch.setChecked(false);
                    }
                    else {
                        iconShadowSwitch.setChecked(true);
                    }
                }
                LauncherConfig.setIconShadowEnabled(this, iconShadowSwitch.isChecked());
                break;
            case R.id.live_settings_icon_shadow_button:
                LauncherConfig.setIconShadowEnabled(this, iconShadowSwitch.isChecked());
                break;
            case R.id.live_settings_key_backup:
                // 实现备份功能
                onBackupClick();
                break;
            case R.id.live_settings_key_restore:
                // 实现还原功能
                onRestoreClick();
                break;
            case R.id.live_settings_restore_defaults_layout:
                // 恢复出厂设置
                onRestoreDefaultsClick();
                break;
            case R.id.live_settings_check_update_layout:
            	// 检查更新
                checkForUpdate();
            	break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both cases read the state from the switch fields rather than the isChecked argument; for
        // these ids they are the same switches.
        switch (buttonView.getId()) {
            case R.id.lf_settings_screen_circularly_switch:
                LauncherConfig.setScreenCircularly(this, screenCircularlySwitch.isChecked());
                break;
            case R.id.lf_settings_icon_shadow_button_switch:
                LauncherConfig.setIconShadowEnabled(this, iconShadowSwitch.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * These hooks return 0: onCreate sets live_desktop_settings itself, and bindViews wires the
     * backup, restore and defaults buttons by this layout's own ids.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected int getBackupButtonId() {
        return 0;
    }

    @Override
    protected int getRestoreButtonId() {
        return 0;
    }

    @Override
    protected int getRestoreDefaultsButtonId() {
        return 0;
    }

    @Override
    protected void restartLauncher() {
        // 重启桌面
        boolean isLauncherFirstStart = LauncherConfig.isLauncherFirstStart(this);
        DesktopSettingHelper.resetDesktop(this);
        // 设置launcher首次启动标志
        LauncherConfig.setLauncherFirstStart(this, isLauncherFirstStart);
        LauncherSdkWrapper.onDesktopReset(this);
        // relaunchLauncher ends the process, so nothing placed after this call would run.
        relaunchLauncher();
    }

    @Override
    protected void relaunchLauncher() {
        // 重启launcher
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        // Limiting the HOME intent to this package makes the system start this launcher instead of
        // offering other home apps.
        intent.setPackage(getPackageName());
        startActivity(intent);
        // The relaunch is handed to the system by startActivity before this process is killed;
        // reversing the order would end the process before the request is made.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /**
     * 绑定各个视图
     */
    private void bindViews() {
        // Every view is looked up and null-checked, so a layout lacking an id just leaves that
        // option unwired; the two switches get both listeners and start from the saved
        // LauncherConfig values.
        screenCircularlySwitch = (SwitchButton) findViewById(R.id.lf_settings_screen_circularly_switch);
        if (screenCircularlySwitch != null) {
            screenCircularlySwitch.setOnClickListener(this);
            screenCircularlySwitch.setOnCheckedChangeListener(this);
            screenCircularlySwitch.setChecked(LauncherConfig.isScreenCircularly(LiveDesktopSettingActivity.this));
        }
        
        // 桌面循环滚动
        screenCircularlyLayout = findViewById(R.id.live_settings_screen_circularly_layout);
        if (screenCircularlyLayout != null) {
            screenCircularlyLayout.setOnClickListener(this);
        }
        
        // 入抽屉效果按钮
        enterDrawerTransitionLayout = findViewById(R.id.live_settings_enterdrawer_transition_layout);
        if (enterDrawerTransitionLayout != null) {
            enterDrawerTransitionLayout.setOnClickListener(this);
        }
        
        // 桌面自然效果
        natureEffectLayout = findViewById(R.id.live_settings_nature_effect_id_layout);
        if (natureEffectLayout != null) {
            natureEffectLayout.setOnClickListener(this);
        }
        
        // 图标阴影
        iconShadowSwitch = (SwitchButton) findViewById(R.id.lf_settings_icon_shadow_button_switch);
        if (iconShadowSwitch != null) {
            iconShadowSwitch.setOnClickListener(this);
            iconShadowSwitch.setOnCheckedChangeListener(this);
            iconShadowSwitch.setChecked(LauncherConfig.isIconShadowEnabled(this));
        }
        
        iconShadowLayout = findViewById(R.id.live_settings_icon_shadow_button_layout);
        if (iconShadowLayout != null) {
            iconShadowLayout.setOnClickListener(this);
        }
        
        // 备份和还原按键
        View setting_key_backup = findViewById(R.id.live_settings_key_backup);
        if (setting_key_backup != null) {
            setting_key_backup.setOnClickListener(this);
        }
        
        View setting_key_restore = findViewById(R.id.live_settings_key_restore);
        if (setting_key_restore != null) {
            setting_key_restore.setOnClickListener(this);
        }
        
        // 恢复出厂设置
        View setting_restore_defaults = findViewById(R.id.live_settings_restore_defaults_layout);
        if (setting_restore_defaults != null) {
            setting_restore_defaults.setOnClickListener(this);
        }
        
        // "检查更新”按钮
        View setting_key_check_update = findViewById(R.id.live_settings_check_update_layout);
        if (setting_key_check_update != null) {
            setting_key_check_update.setOnClickListener(this);
        }
        
        // 返回按键
        LinearLayout desktop_setting_back = (LinearLayout) findViewById(R.id.live_settings_back);
        if (desktop_setting_back != null) {
            desktop_setting_back.setOnClickListener(this);
        }
        
        // 设为默认桌面
        RelativeLayout default_desktop = (RelativeLayout) findViewById(R.id.live_settings_default_desktop_layout);
        if (default_desktop != null) {
            default_desktop.setOnClickListener(this);
        }
        
        // 备份，还原，入抽屉效果，桌面自然效果，描述文字
        keyBackupSummary = (TextView) findViewById(R.id.live_settings_key_backup_summary);
        keyRestoreSummary = (TextView) findViewById(R.id.live_settings_key_restore_summary);
        enterDrawerTransitionSummary = (TextView) findViewById(R.id.live_settings_enterdrawer_transition_summary);
        natureEffectSummary = (TextView) findViewById(R.id.live_settings_nature_effect_summary);
    }

    @Override
    protected void backupData() {
        // 备份
        super.backupData();
        // Each preference file's path comes from Context's getSharedPrefsFile, called by
        // reflection with the preferences name, and is copied to the backup directory under that
        // name plus .xml. The first IOException stops the remaining copies and is only logged;
        // super.backupData has already run by then.
        try {
            FileUtils.copyFile((File) ReflectUtils.invokeMethod(this, "getSharedPrefsFile", new Class[] { String.class },
                    new Object[] { "launcher.self.order.config" }), new File(StoragePaths.getBackupDir(this),
                            "launcher.self.order.config.xml"));
            FileUtils.copyFile((File) ReflectUtils.invokeMethod(this, "getSharedPrefsFile", new Class[] { String.class },
                    new Object[] { "launcher_config_preferences" }), new File(StoragePaths.getBackupDir(this),
                            "launcher_config_preferences.xml"));
            FileUtils.copyFile((File) ReflectUtils.invokeMethod(this, "getSharedPrefsFile", new Class[] { String.class },
                    new Object[] { "themeConfigFile" }), new File(StoragePaths.getBackupDir(this),
                            "themeConfigFile.xml"));
        } catch (IOException e) {
            DebugLog.error("DesktopAction", e);
        }
    }

    @Override
    protected boolean restoreData() {
        // Files come back in the same order as in backupData, so a failure partway leaves the
        // earlier files already overwritten.
        try {
            // The three backed-up files are copied back. A copy failure is printed and false is
            // returned; otherwise the base restore runs and its result is returned.
            FileUtils.copyFile(new File(StoragePaths.getBackupDir(this), "launcher.self.order.config.xml"),
                    (File) ReflectUtils.invokeMethod(this, "getSharedPrefsFile", new Class[] { String.class },
                            new Object[] { "launcher.self.order.config" }));
            FileUtils.copyFile(new File(StoragePaths.getBackupDir(this), "launcher_config_preferences.xml"),
                    (File) ReflectUtils.invokeMethod(this, "getSharedPrefsFile", new Class[] { String.class },
                            new Object[] { "launcher_config_preferences" }));
            FileUtils.copyFile(new File(StoragePaths.getBackupDir(this), "themeConfigFile.xml"),
                    (File) ReflectUtils.invokeMethod(this, "getSharedPrefsFile", new Class[] { String.class },
                            new Object[] { "themeConfigFile" }));
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
            return false;
        }
        return super.restoreData();
    }
    
    /**
	 * 展示有更新的标志
	 */
	private void showUpdateBadge() {
	    // Reads the update flag with the UI engine's context rather than this activity.
	    boolean haveUpdate = LauncherSdkWrapper.hasUpdate(UIAndroidHelper.getContext());
		if (haveUpdate) {
			((ImageView) findViewById(R.id.desksetting_screen_item_update_id)).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 检查更新按钮实现
	 */
	private void checkForUpdate() {
		// The listener is set before forceUpdate so this check's result reaches it; every call
		// installs a new listener.
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

			@Override
			public void onUpdateReturned(int updatestatus, UpdateResponse response) {
				// A status of 0 with a response takes no action here, and statuses other than 0, 1
				// and 3 are ignored.
				if (updatestatus == 0 && response != null) {
					// 检测到有版本更新
				} else if (updatestatus == 1) {
					// 没有更新
					UIAndroidHelper.runOnAndroidUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								if (updateDialog == null) {
									updateDialog = new NoUpdateDialog(LiveDesktopSettingActivity.this, R.style.Dialog);
								}

								updateDialog.show();

							} catch (Exception e) {
								e.printStackTrace();
							}

							scheduleDialogDismiss();
						}
					});

				} else if (updatestatus == 3) {
					// 超时
					Toast.makeText(LiveDesktopSettingActivity.this, getString(R.string.time_out), Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

		UmengUpdateAgent.forceUpdate(this);
	}

	/**
	 * Each no-update result schedules its own dismissal 2.5 seconds later, on a Timer that ends
	 * once that dismissal has run.
	 */
	private void scheduleDialogDismiss() {

		Timer timer = new Timer();
		// The delay is 2500 ms.
		timer.schedule(new DismissDialogTask(timer), 2500L);

	}

	/**
	 * Keeps its own Timer so that, after dismissing the shared updateDialog, it can cancel that
	 * timer and let its thread end; a dismiss error is printed and does not stop the cancel.
	 */
	final class DismissDialogTask extends TimerTask {
		private final Timer timer;

		DismissDialogTask(Timer timer) {
			this.timer = timer;
		}

		@Override
		public void run() {

			try {
				updateDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
			timer.cancel();

		}

	}
}
