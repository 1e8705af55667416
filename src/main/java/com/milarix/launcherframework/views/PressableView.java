package com.milarix.launcherframework.views;

import com.milarix.uiengine.events.UIGestureListener;
import com.milarix.uiengine.events.UITouchEvent;
import com.milarix.uiengine.nodes.UIView;

/**
 * A view that takes the touches on it and hears when a finger presses it and when it lets go.
 */
public abstract class PressableView extends UIView {

	public PressableView() {
		setOnGestureListener(new UIGestureListener() {
			@Override
			public void onTouchDown(UITouchEvent event, float x, float y, int pointer, int button) {
				onPressed();
			}

			@Override
			public void onTouchUp(UITouchEvent event, float x, float y, int pointer, int button) {
				onReleased();
			}

			@Override
			public void onTouchCancelled(UITouchEvent event, int pointer, int button) {
				onReleased();
			}
		});
	}

	protected abstract void onPressed();

	protected abstract void onReleased();
}
