package com.milarix.launcher.thememanger;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.android.launcher2345.R;
import com.milarix.launcherframework.resources.theme.ThemeConfig;

import java.io.File;

/**
 * One theme's title and preview images (ThemeImageAdapter); the theme comes in the extra "theme".
 */
public class ThemeDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lq_theme_detail);
		ThemeConfig theme = (ThemeConfig) getIntent().getSerializableExtra(ThemeAdapter.EXTRA_THEME);

		String title = theme.title;
		if (title == null || title.equals("")) {
			// the file name without its extension, as the theme list shows it
			title = new File(theme.path).getName().replaceFirst("\\.[^.]*$", "");
		}
		((TextView) findViewById(R.id.theme_detail_title)).setText(title);

		ThemeImageAdapter adapter = new ThemeImageAdapter(this);
		adapter.addAll(theme.previewList);
		((ListView) findViewById(R.id.theme_detail_images)).setAdapter(adapter);
	}
}
