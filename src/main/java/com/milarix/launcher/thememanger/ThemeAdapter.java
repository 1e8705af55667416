/*
 * Binds ThemeConfig items to grid cells that show a preview, a title, a tick for the current theme
 * and an apply button. Previews are read from ThemePreviewCache by theme path, with a bundled
 * placeholder on a miss. Tapping the preview opens ThemeDetailActivity with the theme as an extra,
 * but only if the theme has previews. Tapping apply makes that theme the only current one,
 * refreshes the grid and asks ResourceLookup to apply it.
 */
package com.milarix.launcher.thememanger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.launcher2345.R;
import com.common.android.commonui.baseui.BaseListAdapter;
import com.milarix.launcherframework.resources.ResourceLookup;
import com.milarix.launcherframework.resources.theme.ThemeConfig;

public class ThemeAdapter extends BaseListAdapter<ThemeConfig> {

	private Activity activity;
	private ThemePreviewCache previewCache;
	/**
	 * This is the intent extra key under which ThemeDetailActivity receives the chosen theme.
	 */
	public static String EXTRA_THEME = "theme";

	public ThemeAdapter(Activity activity) {
		super(activity);
		this.activity = activity;
		previewCache = ThemePreviewCache.getInstance();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ThemeConfig theme = getItem(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.lq_theme_manager_item, null);
			holder.previewImage = (ImageView) convertView.findViewById(R.id.theme_privew);
			holder.currentTick = (ImageView) convertView.findViewById(R.id.theme_current_tick);
			holder.applyButton = (Button) convertView.findViewById(R.id.theme_apply);
			holder.titleText = (TextView) convertView.findViewById(R.id.theme_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Bitmap bitmap = previewCache.getBitmap(theme.path);
		// Listeners are replaced on every bind because a recycled cell may still hold listeners
		// for another theme.
		holder.previewImage.setOnClickListener(null);
		holder.previewImage.setOnClickListener(new ThemeDetailClickListener(theme));

		holder.applyButton.setOnClickListener(null);
		holder.applyButton.setOnClickListener(new ThemeApplyClickListener(theme));

		if (bitmap != null) {
			holder.previewImage.setImageBitmap(bitmap);
		} else {
			holder.previewImage.setImageResource(R.drawable.themepreview);
		}

		if (theme.isCurrent) {
			holder.currentTick.setVisibility(View.VISIBLE);
			// The apply button is disabled for the current theme so it cannot be applied again
			// from the grid.
			holder.applyButton.setEnabled(false);
		} else {
			holder.currentTick.setVisibility(View.INVISIBLE);
			holder.applyButton.setEnabled(true);
		}
		if (theme.title != null && !theme.title.equals("")) {
			holder.titleText.setText(theme.title);
		} else {
			// fall back to the file name without its extension
			if (theme.path != null && theme.path.length() != 0) {
				// The last path segment has four characters cut off, which removes ".zip" or
				// ".zt1"; for example, "/x/themes/blue.zip" becomes "blue". A name shorter than
				// four characters is kept whole.
				String[] strs = theme.path.split("/");
				String name = strs[strs.length - 1];
				if (name.length() >= 4) {
					name = name.substring(0, name.length() - 4);
				}
				holder.titleText.setText(name);
			} else {
				holder.titleText.setText("");
			}
		}
		return convertView;
	}

	class ThemeDetailClickListener implements View.OnClickListener {

		private ThemeConfig theme;

		public ThemeDetailClickListener(ThemeConfig theme) {
			this.theme = theme;
		}

		@Override
		public void onClick(View v) {
			if (activity instanceof Activity) {
				if (theme.previewList == null || theme.previewList.size() == 0) {
					return;
				}
				Intent intent = new Intent(activity, ThemeDetailActivity.class);
				intent.putExtra(EXTRA_THEME, theme);
				activity.startActivity(intent);
			}
		}
	}

	class ThemeApplyClickListener implements View.OnClickListener {

		private ThemeConfig theme;

		public ThemeApplyClickListener(ThemeConfig theme) {
			this.theme = theme;
		}

		@Override
		public void onClick(View v) {
			// The flag is cleared on every item before being set on the clicked theme, so at most
			// one cell shows the tick.
			int count = getCount();
			for (int i = 0; i < count; i++) {
				ThemeConfig item = getItem(i);
				item.isCurrent = false;
			}
			theme.isCurrent = true;
			theme.applied=true;
			notifyDataSetChanged();
			ResourceLookup.getInstance().applyTheme(activity, theme);
		}
	}

	class ViewHolder {
		public ImageView previewImage;
		public ImageView currentTick;
		public Button applyButton;
		public TextView titleText;
	}

	@Override
	public void recycleItemView(int position, View convertView, ViewGroup parent) {
	}

	@Override
	public void bindItemView(int position, View convertView, ViewGroup parent) {
	}
}
