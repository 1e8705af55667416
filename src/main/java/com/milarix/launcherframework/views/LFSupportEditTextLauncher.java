package com.milarix.launcherframework.views;

import android.view.ViewGroup;

import com.milarix.uiengine.backends.android.UIAndroidEditText;

public abstract class LFSupportEditTextLauncher extends LFLauncher {
	/* Creates UI Engine related views to the Launcher.
	 * @note This method is called from onCreate() before the GL surface view is created.
 	 */
	@Override
	protected void setupExtraViews() {
		
		// Android Edit Text
		mAndroidEditText = new UIAndroidEditText(this);
		// setupExtraViews runs before LFLauncher.onCreate adds the GL surface view, so this edit
		// text comes before that view in the content view order.
		addContentView(mAndroidEditText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mAndroidEditText.setOnEditorActionListener(mAndroidTextInputWraper);
	}
}
