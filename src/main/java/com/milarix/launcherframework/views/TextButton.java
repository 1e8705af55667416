/*
 * Shows a text label over optional normal and pressed background nodes and passes taps and long
 * presses to listeners. Constructors build or take the label, add it above the backgrounds, and
 * size the node either to given dimensions or, when none are given, to the label. Setting a
 * listener turns on touch and installs the shared gesture adapter. That adapter's down, up and
 * cancel callbacks swap background visibility through onPressed and onReleased. setSize keeps both
 * backgrounds the same size as the node.
 */
package com.milarix.launcherframework.views;

import com.badlogic.gdx.graphics.Color;
import com.milarix.launcherframework.factory.LauncherTextFactory;
import com.milarix.uiengine.events.ClickListener;
import com.milarix.uiengine.events.GestureAdapter;
import com.milarix.uiengine.events.TouchEvent;
import com.milarix.uiengine.nodes.ImageNode;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.nodes.TouchableNode;
import com.milarix.uiengine.widgets.textfactory.TextAlignment;
import com.milarix.uiengine.widgets.textfactory.TextEllipsisFactory;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

public class TextButton extends TouchableNode {

	/**
	 * Backgrounds sit below the text in z-order, so the label draws on top of them.
	 */
	protected static final int ZORDER_BACKGROUND = -1;
	protected static final int ZORDER_TEXT = 3;
	protected TextLabel mTextLabel = null;
	protected Node mBackgroundNormal;
	protected Node mBackgroundPressed;
	protected float mWidth;
	protected float mHeight;
	/**
	 * These are read only by mTouchAdapter; while one is null, that gesture does nothing.
	 */
	private ClickListener mClickListener;
	private ViewClickListener mLongClickListener;

	public TextButton() {
	}

	public TextButton(TextLabel label) {
		this(label, -1, -1);
	}

	/**
	 * A width or height of -1 means the label's size is used for it; for example, a 120x40 label
	 * with width 200 and height -1 gives a 200x40 button.
	 */
	public TextButton(TextLabel label, float width, float height) {
		this();
		mTextLabel = label;
		addChild(mTextLabel, ZORDER_TEXT);
		if (width == -1) {
			width = label.getWidth();
		}

		if (height == -1) {
			height = label.getHeight();
		}
		mHeight = height;
		mWidth = width;

		// No backgrounds exist yet, so only the node is sized here; later setBackground calls size
		// them from getWidth and getHeight.
		setSize(width, height);
	}

	public TextButton(String text, float fontSize) {
		this(text, fontSize, TextAlignment.of(3, 3));
	}

	/**
	 * A button sized to its text, over the given backgrounds (either may be null).
	 */
	public TextButton(String text, float fontSize, Node normal, Node pressed) {
		this(text, fontSize);
		// The delegated constructor has already sized the node to the text, so these backgrounds
		// take that size.
		setBackground(normal, pressed);
	}

	public TextButton(String text, float fontSize, float width, float height) {
		this(0, 0, text, fontSize, TextAlignment.of(3, 3), width, height);
	}

	public TextButton(String text, float fontSize, int align) {
		this(0, 0, text, fontSize, align);
	}

	public TextButton(float x, float y, String text, float fontSize, int align) {
		this(x, y, text, fontSize, align, 0, 0);
	}

	/**
	 * Unlike the label constructor, any width or height of zero or less falls back to the label's
	 * measured size.
	 */
	public TextButton(float x, float y, String text, float fontSize, int align, float width, float height) {
		this();
		// low nibble holds the horizontal alignment, the next nibble the vertical one
		int halign = align & 0x0F;
		// For example, align 0x21 gives halign 1 and valign 2.
		int valign = (align >> 4) & 0x0F;
		TextEllipsisFactory factory = new TextEllipsisFactory();
		mTextLabel = new TextLabel(text, "Droid Sans Fallback", fontSize, width, height, halign, valign, factory);

		mTextLabel.ignoreAnchorPointForPosition(true);
		addChild(mTextLabel, ZORDER_TEXT);
		if (width <= 0) {
			width = mTextLabel.getWidth();
		}

		if (height <= 0) {
			height = mTextLabel.getHeight();
		}
		mHeight = height;
		mWidth = width;
		setSize(width, height);
	}

	@Override
	public void setOnClickListener(final ClickListener listener) {
		mClickListener = listener;
		if (mClickListener != null) {
			enableTouch();
			// This check avoids installing the adapter again when both a click and a long-click
			// listener are set; passing null leaves touch and the adapter in place.
			if (getOnGestureListener() != mTouchAdapter) {
				this.setOnGestureListener(mTouchAdapter);
			}
		}
	}

	public void setOnLongClickListener(final ViewClickListener listener) {
		enableTouch();
		mLongClickListener = listener;
		if (mLongClickListener != null) {
			enableTouch();
			if (getOnGestureListener() != mTouchAdapter) {
				this.setOnGestureListener(mTouchAdapter);
			}
		}
	}

	/**
	 * The old label is removed and disposed before the new one is added; the node's size and
	 * backgrounds stay unchanged.
	 */
	public void setText(String text, float fontSize, int align, float width, float height) {
		int halign = align & 0x0F;
		int valign = (align >> 4) & 0x0F;

		if (mTextLabel != null) {
			this.mTextLabel.removeFromParent();
			this.mTextLabel.dispose();
		}
		this.mTextLabel = new TextLabel(text, "Droid Sans Fallback", fontSize, width, height, halign, valign,
				new LauncherTextFactory());
		addChild(mTextLabel, ZORDER_TEXT);
	}

	public void setText(String text, float fontSize, int align) {
		setText(text, fontSize, align, 0, 0);
	}

	public void setColor(int color) {
		if (this.mTextLabel != null) {
			// libGDX's Color(int) reads the value as RGBA8888, so 0xFF0000FF is opaque red.
			this.mTextLabel.setTextColor(new Color(color));
		}
	}

	@Override
	public void setSize(final float width, final float height) {
		// Because every constructor sizes the node through this override, backgrounds set later
		// are sized in setBackground instead.
		super.setSize(width, height);
		if (mBackgroundNormal != null) {
			mBackgroundNormal.setSize(width, height);
		}

		if (mBackgroundPressed != null) {
			mBackgroundPressed.setSize(width, height);
		}
	}

	/**
	 * Only the normal background is set here; the pressed one keeps whatever value it had.
	 */
	public void setBackground(Sprite backgroud) {
		mBackgroundNormal = backgroud;
		if (mBackgroundNormal != null) {
			addChild(mBackgroundNormal, ZORDER_BACKGROUND);
			mBackgroundNormal.ignoreAnchorPointForPosition(true);
			mBackgroundNormal.setSize(this.getWidth(), this.getHeight());
		}
	}

	public void setBackground(Node normal, Node pressed) {
		mBackgroundNormal = normal;
		if (mBackgroundNormal != null) {
			addChild(mBackgroundNormal, ZORDER_BACKGROUND);
			mBackgroundNormal.ignoreAnchorPointForPosition(true);
			mBackgroundNormal.setSize(this.getWidth(), this.getHeight());
		}

		mBackgroundPressed = pressed;
		if (mBackgroundPressed != null) {
			// The pressed background starts hidden; onPressed shows it and hides the normal one
			// until onReleased reverses that.
			mBackgroundPressed.setVisible(false);
			addChild(mBackgroundPressed, ZORDER_BACKGROUND);
			mBackgroundPressed.ignoreAnchorPointForPosition(true);
			mBackgroundPressed.setSize(this.getWidth(), this.getHeight());
		}
	}

	/**
	 * Only the normal background is set, sized to the node's current size.
	 */
	public void setBackground(ImageNode normal) {
		this.mBackgroundNormal = normal;
		if (this.mBackgroundNormal != null) {
			this.addChild(mBackgroundNormal, ZORDER_BACKGROUND);
			this.mBackgroundNormal.setSize(this.getWidth(), this.getHeight());
		}
	}

	public void setBackground(ImageNode normal, ImageNode pressed) {

		mBackgroundNormal = normal;
		if (mBackgroundNormal != null) {
			addChild(mBackgroundNormal, ZORDER_BACKGROUND);
			mBackgroundNormal.ignoreAnchorPointForPosition(true);
			mBackgroundNormal.setSize(this.getWidth(), this.getHeight());
		}

		mBackgroundPressed = pressed;
		if (mBackgroundPressed != null) {
			mBackgroundPressed.setVisible(false);
			addChild(mBackgroundPressed, ZORDER_BACKGROUND);
			mBackgroundPressed.ignoreAnchorPointForPosition(true);
			mBackgroundPressed.setSize(this.getWidth(), this.getHeight());
		}
	}

	public String getText() {
		// This needs a label; the no-argument constructor leaves mTextLabel null.
		return mTextLabel.getText();
	}

	protected void onPressed() {
		if (mBackgroundNormal != null) {
			mBackgroundNormal.setVisible(false);
		}

		if (mBackgroundPressed != null) {
			mBackgroundPressed.setVisible(true);
		}
	}

	protected void onReleased() {
		if (mBackgroundNormal != null) {
			mBackgroundNormal.setVisible(true);
		}

		if (mBackgroundPressed != null) {
			mBackgroundPressed.setVisible(false);
		}
	}

	/**
	 * Every gesture listener installed on this node is this one adapter, so press visuals and
	 * listener dispatch share the same touch stream.
	 */
	protected final GestureAdapter mTouchAdapter = new GestureAdapter() {

		@Override
		public void onTouchDown(TouchEvent event, float x, float y, int pointer, int button) {
			onPressed();
		}

		@Override
		public void onTouchUp(TouchEvent event, float x, float y, int pointer, int button) {
			onReleased();
		}

		@Override
		public void onTouchCancelled(TouchEvent event, int pointer, int button) {
			onReleased();
		}

		@Override
		public void onTap(TouchEvent event, float x, float y, int count, int button) {
			if (mClickListener != null) {
				// Touch focus held by other handlers is cancelled before the listener runs, and
				// afterwards the normal background is restored.
				cancelOtherTouchFocus(mTouchAdapter);
				mClickListener.onClick(TextButton.this, event);
				onReleased();
			}
		}

		@Override
		public boolean onLongPress(TouchEvent event, float x, float y) {
			// This returns true only when a long-click listener is present and has been called.
			boolean result = false;
			if (mLongClickListener != null) {
				cancelOtherTouchFocus(mTouchAdapter);
				mLongClickListener.onClick(TextButton.this, event);
				result = true;
			}
			return result;
		}
	};
}
