/*
 * Shows the drawer transitions from TransitionUtils in the shared choose-dialog layout under its
 * own title. A tap saves the tapped transition's id through LauncherConfig, reports success and
 * closes the screen.
 */
package com.milarix.launcherframework.desktopsetting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.milarix.launcherframework.R;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.utils.TransitionUtils;

/**
 * Lists the transitions into the app drawer, the chosen one ticked; a tap saves that one.
 */
public class LFChooseEnterDrawerTransitionActivity extends Activity implements AdapterView.OnItemClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lf_settings_choose_dialog);
		((TextView) findViewById(R.id.lf_settings_choose_title)).setText(R.string.lf_settings_enterdrawer_transition);
		EnterDrawerTransitionAdapter adapter = new EnterDrawerTransitionAdapter(this);
		adapter.setItems(TransitionUtils.getTransitions(this));
		ListView list = (ListView) findViewById(R.id.lf_settings_choose_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped row's position is turned into an id by TransitionUtils, so the adapter must
		// keep the order that getTransitions gave.
		LauncherConfig.setEnterDrawerTransition(this, TransitionUtils.getTransitionId(this, position));
		// RESULT_OK tells the caller a transition was saved; leaving with back returns
		// RESULT_CANCELED instead.
		setResult(RESULT_OK);
		finish();
	}
}
