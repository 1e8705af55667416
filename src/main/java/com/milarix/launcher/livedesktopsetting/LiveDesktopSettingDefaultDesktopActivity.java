/*
 * Screen with one button that asks for this app to become the default home app, except on devices
 * whose model name contains "MI", which only get a toast. The activity finishes after any click,
 * whether or not a request was made.
 */
package com.milarix.launcher.livedesktopsetting;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.android.launcher2345.R;
import com.milarix.defaulthome.DefaultHomeHelper;

public class LiveDesktopSettingDefaultDesktopActivity extends Activity implements View.OnClickListener {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.live_desksetting_default_desktop);
		
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.live_desksetting_default_desktop_button:
			if (Build.MODEL.contains("MI")) {
                Toast.makeText(this, R.string.mi_desktop, Toast.LENGTH_SHORT).show();
            } else if (!DefaultHomeHelper.isDefaultHome()) {
                // Skipped when this app is already the default home, so no request is sent.
                DefaultHomeHelper.requestDefaultHome();
	        }
			break;
		default:
			break;
		}
		finish();
	}
	
	private void initViews() {
		Button mDefaultDesktopButton = (Button) findViewById(R.id.live_desksetting_default_desktop_button);
		if (mDefaultDesktopButton != null) {
			mDefaultDesktopButton.setOnClickListener(this);
		}
	}

}
