package com.milarix.launcher.thememanger;

import android.app.Activity;
import android.os.Bundle;

import com.android.launcher2345.R;

/**
 * The theme manager: the local themes' page (LocalThemeFragment), opened from the desktop's menu
 * and its add dialog.
 */
public class ThemeManagerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lq_commonui_basefragment_layout);
		// A new page each time: the page takes its context through its constructor, which a page
		// that the system brings back has not had.
		LocalThemeFragment page = new LocalThemeFragment(this);
		getFragmentManager().beginTransaction().replace(R.id.lq_commonui_fargment_body_layout, page).commit();
		setTitle(page.getTitle());
	}
}
