package com.milarix.statusbar;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.milarix.launcherframework.config.LauncherConfig;

/**
 * Tints the status bar of a translucent window: a view of the bar's height at the top of the
 * window's decor, behind the bar.
 */
public class StatusBarTintManager {
	private final Activity activity;
	private View tintView;

	public StatusBarTintManager(Activity activity) {
		this.activity = activity;
	}

	public void setStatusBarTintEnabled(boolean enabled) {
		if (enabled && tintView == null) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					LauncherConfig.getTopOffset(activity));
			params.gravity = Gravity.TOP;
			tintView = new View(activity);
			tintView.setLayoutParams(params);
			((ViewGroup) activity.getWindow().getDecorView()).addView(tintView);
		}
		if (tintView != null) {
			tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
		}
	}

	public void setStatusBarTintResource(int res) {
		if (tintView != null) {
			tintView.setBackgroundResource(res);
		}
	}
}
