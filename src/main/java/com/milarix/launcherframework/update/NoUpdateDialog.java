/*
 * A dialog that shows the lf_no_update_dialog layout, styled by whichever theme the caller passes
 * in.
 */
package com.milarix.launcherframework.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.milarix.launcherframework.R;

/**
 * Tells that the launcher is the latest version.
 */
public class NoUpdateDialog extends Dialog {

	public NoUpdateDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after the superclass's onCreate, so the layout is in place before the dialog first
		// shows.
		setContentView(R.layout.lf_no_update_dialog);
	}
}
