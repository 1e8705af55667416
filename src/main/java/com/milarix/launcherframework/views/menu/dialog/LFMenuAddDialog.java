package com.milarix.launcherframework.views.menu.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.milarix.launcherframework.R;

/**
 * The desktop menu's add dialog: what to add to the desktop, returned to the launcher as
 * lf_menu_add_type (1 widgets and shortcuts, 2 wallpapers, 3 effects), and the entries that the
 * launcher opens itself (more wallpapers, the upgrade, the themes); the upgrade shows a tip while
 * an update waits.
 */
public abstract class LFMenuAddDialog extends Activity implements View.OnClickListener {
	protected boolean needUpdate;
	private View updateTip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lf_menu_add_dialog);
		int[] entries = {R.id.lf_menu_add_icon, R.id.lf_menu_add_wallpaper, R.id.lf_menu_add_effect,
				R.id.lf_menu_add_more_wallpaper, R.id.lf_menu_add_upgrade, R.id.lf_menu_add_theme};
		for (int entry : entries) {
			findViewById(entry).setOnClickListener(this);
		}
		updateTip = findViewById(R.id.lf_menu_add_update_tip);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.lf_menu_add_icon) {
			returnType(1);
		} else if (id == R.id.lf_menu_add_wallpaper) {
			returnType(2);
		} else if (id == R.id.lf_menu_add_effect) {
			returnType(3);
		} else if (id == R.id.lf_menu_add_more_wallpaper) {
			onWallpaperClick();
		} else if (id == R.id.lf_menu_add_upgrade) {
			onUpgradeClick();
		} else if (id == R.id.lf_menu_add_theme) {
			onThemeClick();
		}
	}

	private void returnType(int type) {
		setResult(RESULT_OK, new Intent().putExtra("lf_menu_add_type", type));
		finish();
	}

	protected void refreshUpdateTip() {
		updateTip.setVisibility(needUpdate ? View.VISIBLE : View.GONE);
	}

	protected abstract void onWallpaperClick();

	protected abstract void onUpgradeClick();

	protected abstract void onThemeClick();
}
