/*
 * Fills a settings dialog list with enter-drawer transitions, one row per TransitionModel. A
 * marker icon appears only on the row whose id from TransitionUtils equals the transition
 * LauncherConfig held when the adapter was built. It uses the same item layout as the effect list
 * but keeps no container view.
 */
package com.milarix.launcherframework.desktopsetting;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.milarix.launcherframework.R;
import com.milarix.launcherframework.android.BaseListAdapter;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.utils.TransitionUtils;
import com.milarix.launcherframework.utils.TransitionUtils.TransitionModel;

public class EnterDrawerTransitionAdapter extends BaseListAdapter<TransitionModel> {

	private final LayoutInflater inflater;
	private int selectedValue;

	public EnterDrawerTransitionAdapter(Activity context) {
		super(context);
		inflater = LayoutInflater.from(context);
		selectedValue = LauncherConfig.getEnterDrawerTransition(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row inflates the layout and stores its views in a ViewHolder tag; a recycled row
		// reuses them from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.lf_settings_choose_enterdrawer_transition_dialog_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.desksetting_choose_enterdrawer_image);
			holder.title = (TextView) convertView.findViewById(R.id.desksetting_choose_enterdrawer_textview);
			holder.promptIcon = (ImageView) convertView.findViewById(R.id.desksetting_choose_click_prompts_id);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		TransitionModel item = items.get(position);

		if (item.hasImage()) {
			holder.icon.setImageResource(item.getImageResId());
		}
		holder.title.setText(item.getTitle());

		// Ids are looked up by position, so the model list must follow TransitionUtils' order. The
		// marker is set visible or gone on every bind because a recycled row may still carry it.
		if (selectedValue == TransitionUtils.getTransitionId(context, position)) {
			holder.promptIcon.setVisibility(View.VISIBLE);
		} else {
			holder.promptIcon.setVisibility(View.GONE);
		}

		return convertView;
	}

	class ViewHolder {
		public ImageView icon;
		public TextView title;
		public ImageView promptIcon;
	}
}
