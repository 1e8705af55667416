package com.milarix.launcherframework.views;

import com.milarix.uiengine.events.ClickListener;
import com.milarix.uiengine.events.OnTouchListener;
import com.milarix.uiengine.events.TouchEvent;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.NinePatchSprite;
import com.milarix.uiengine.nodes.UIView;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

/**
 * A text item, as a list row holds one: its content (a label) with the padding around it, over
 * its normal background (if any). The content takes no touches of its own. An item that takes
 * clicks itself shows its pressed background instead while a finger is on it; in a list the row
 * takes the clicks.
 */
public class ItemTextView extends UIView {
	protected final Node content;
	private final NinePatchSprite normal;
	private final NinePatchSprite pressed;
	/** The backgrounds' size and how far left of the item they begin, once set. */
	private float backgroundWidth = -1, backgroundHeight, backgroundLeft;
	private boolean laying;

	public ItemTextView(String text, float fontSize, NinePatchSprite normal, NinePatchSprite pressed) {
		this(new TextLabel(text, fontSize), normal, pressed);
	}

	protected ItemTextView(Node content, NinePatchSprite normal, NinePatchSprite pressed) {
		this.content = content;
		this.normal = normal;
		this.pressed = pressed;
		content.ignoreAnchorPointForPosition(true);
		content.disableTouch();
		addChild(content);
		for (NinePatchSprite background : new NinePatchSprite[] {normal, pressed}) {
			if (background != null) {
				background.ignoreAnchorPointForPosition(true);
				addChild(background, -1);
			}
		}
		if (pressed != null) {
			pressed.setVisible(false);
		}
		requestLayout();
	}

	public void setText(String text) {
		((TextLabel) content).setText(text);
		requestLayout();
	}

	/**
	 * Sizes the backgrounds apart from the item, e.g. across a whole list row that begins left of
	 * the item by leftMargin.
	 */
	public void setBackgroundSize(float width, float height, float leftMargin) {
		backgroundWidth = width;
		backgroundHeight = height;
		backgroundLeft = leftMargin;
		requestLayout();
	}

	@Override
	public void setOnClickListener(ClickListener listener) {
		super.setOnClickListener(listener);
		if (pressed != null) {
			setOnTouchListener(pressFeedback);
		}
	}

	/** The item is its content's size with the padding around it. */
	@Override
	protected void requestLayout() {
		if (content == null || laying) {
			return;
		}
		laying = true;
		content.setPosition(mPaddingLeft, mPaddingBottom);
		setSize(content.getWidth() + mPaddingLeft + mPaddingRight, content.getHeight() + mPaddingTop + mPaddingBottom);
		for (NinePatchSprite background : new NinePatchSprite[] {normal, pressed}) {
			if (background != null) {
				background.setSize(backgroundWidth < 0 ? getWidth() : backgroundWidth,
						backgroundWidth < 0 ? getHeight() : backgroundHeight);
				background.setPosition(backgroundWidth < 0 ? 0 : -backgroundLeft, 0);
			}
		}
		laying = false;
	}

	private void setPressed(boolean down) {
		pressed.setVisible(down);
		if (normal != null) {
			normal.setVisible(!down);
		}
	}

	private final OnTouchListener pressFeedback = new OnTouchListener() {
		@Override
		public boolean onTouchDown(UIView view, TouchEvent event) {
			setPressed(true);
			return true;
		}

		@Override
		public void onTouchDragged(UIView view, TouchEvent event) {
		}

		@Override
		public void onTouchUp(UIView view, TouchEvent event) {
			setPressed(false);
		}

		@Override
		public void onTouchCancelled(UIView view, TouchEvent event) {
			setPressed(false);
		}
	};
}
