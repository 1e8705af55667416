package com.milarix.lqwidget.view;

import com.milarix.launcherframework.views.ItemTextView;
import com.milarix.uiengine.nodes.NinePatch;

/**
 * An item whose content is an image beside its text, over the background it shows while pressed.
 */
public class ImageView extends ItemTextView {

	public ImageView(ClockPart.UITextImageView content, NinePatch pressed) {
		super(content, null, pressed);
	}

	@Override
	public void setText(String text) {
		((ClockPart.UITextImageView) content).setText(text);
		requestLayout();
	}
}
