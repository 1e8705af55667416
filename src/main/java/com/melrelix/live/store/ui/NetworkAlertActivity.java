package com.melrelix.live.store.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.melrelix.live.common.net.Utility;
import com.melrelix.live.common.util.ResourceUtil;
import com.melrelix.live.store.logic.AppManager;
import com.melrelix.live.store.module.AppInfo;

/**
 * Asks before an app given by the extra "app" is downloaded over a network other than Wi-Fi; the
 * download starts only when the user agrees, and is told (appstub_update) as the stub dialog tells
 * its downloads.
 */
public class NetworkAlertActivity extends Activity {
	private AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final AppInfo app = (AppInfo) getIntent().getSerializableExtra("app");
		dialog = new AlertDialog.Builder(this)
				.setMessage(ResourceUtil.getString(this, "nq_network_alert"))
				.setPositiveButton(ResourceUtil.getString(this, "nq_download"), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Long downloadId = AppManager.getInstance(NetworkAlertActivity.this).downloadApp(app);
						if (downloadId != null) {
							Utility.getInstance(NetworkAlertActivity.this).showToast("nq_start_download");
							// told as the stub dialog tells a download it started
							sendBroadcast(new Intent("appstub_update").putExtra("stub_downid", downloadId).putExtra("stub_app", app));
						}
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				finish();
			}
		});
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		if (dialog != null) {
			dialog.setOnDismissListener(null);
			dialog.dismiss();
			dialog = null;
		}
		super.onDestroy();
	}
}
