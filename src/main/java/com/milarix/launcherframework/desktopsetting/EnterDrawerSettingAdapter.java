/*
 * Fills a settings dialog list with nature effects, one row per EffectModel from the inherited
 * items list. A marker icon appears on the row whose effect id equals the value LauncherConfig
 * held when the adapter was built. The selected value is read only in the constructor, so a later
 * change to the setting shows only in a newly built adapter.
 */
package com.milarix.launcherframework.desktopsetting;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milarix.launcherframework.R;
import com.milarix.launcherframework.android.BaseListAdapter;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.utils.NatureEffectList;
import com.milarix.launcherframework.utils.NatureEffectList.EffectModel;

public class EnterDrawerSettingAdapter extends BaseListAdapter<EffectModel> {
	private final LayoutInflater inflater;
	private int selectedValue;

	public EnterDrawerSettingAdapter(Activity context) {
		super(context);
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		selectedValue = LauncherConfig.getNatureEffect(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are recycled: a new row inflates the item layout and keeps its child views in a
		// ViewHolder tag, and a reused row takes them back from the tag instead of looking them up
		// again.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.lf_settings_choose_enterdrawer_transition_dialog_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.desksetting_choose_enterdrawer_image);
			holder.title = (TextView) convertView.findViewById(R.id.desksetting_choose_enterdrawer_textview);
			holder.promptIcon = (ImageView) convertView.findViewById(R.id.desksetting_choose_click_prompts_id);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.desksetting_choose_enterdrawer_linearlayout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (items.get(position).hasIcon()) {
			holder.icon.setImageResource(items.get(position).getIconRes());
		}
		holder.title.setText(items.get(position).getTitle());

		// The id comes from NatureEffectList by position rather than from the EffectModel, so the
		// items must follow NatureEffectList's order for the marker to land on the right row.
		// Visibility is set in both branches because a recycled row may still show the marker from
		// its last position.
		if (selectedValue == NatureEffectList.getEffectId(context, position)) {
			holder.promptIcon.setVisibility(View.VISIBLE);
		} else {
			holder.promptIcon.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class ViewHolder {
		public ImageView icon;
		public TextView title;
		public ImageView promptIcon;
		public RelativeLayout container;
	}
}
