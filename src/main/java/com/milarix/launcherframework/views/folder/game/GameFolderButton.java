/*
 * A text button whose normal background also serves as a progress bar, and which can be switched
 * off so that it ignores presses. The constructors chain to build a TextLabel child and size the
 * node, either from explicit values, from the label, or from the normal background in the
 * touch-enabled constructor. setProgress narrows the normal background to a share of the button
 * width. disable hides the label and resets progress, enable shows the label again, and onPressed
 * and onReleased check the state byte before passing events to TextButton.
 */
package com.milarix.launcherframework.views.folder.game;

import com.milarix.launcherframework.views.TextButton;
import com.milarix.uiengine.nodes.UINode;
import com.milarix.uiengine.widgets.textfactory.TextFactory;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

public class GameFolderButton extends TextButton {
	private float progress;
	private final byte STATE_DISABLED = 1;
	private final byte STATE_ENABLED = 2;
	/**
	 * Lower bound for the drawn progress width, as a share of the button width, so the bar never
	 * collapses to nothing.
	 */
	private final float minProgressRatio = 0.05f;
	private byte state = STATE_ENABLED;

	public GameFolderButton() {

	}

	/**
	 * 可点击的按钮，背景可显示进度
	 */
	public GameFolderButton(String text, float tsize, UINode normalBg,
			UINode selectedBg) {
		// The delegated constructor first sizes the button from the label; the lines below then
		// resize it to the normal background.
		this(text, tsize, TextFactory.getAlignment(3, 3));
		enableTouch();
		setSize(normalBg.getWidth(), normalBg.getHeight());
		setOnGestureListener(mTouchAdapter);
		setBackground(normalBg, selectedBg);
		setPadding(0f, 0f, 0f, 0f);
	}

	/**
	 * @param align
	 *            文本对齐方式
	 */
	public GameFolderButton(String text, float textSize, int align) {
		// Zero width and height make the full constructor fall back to the label's measured size.
		this(0f, 0f, text, textSize, align, 0, 0);
	}

	public GameFolderButton(float x, float y, String text,
			float textSize, int align, float width, float height) {
		// =================== Setting TextLabel============================
		this();
		mTextLabel = new TextLabel(text, textSize);
		mTextLabel.ignoreAnchorPointForPosition(true);
		addChild(mTextLabel, 3);
		// ===================Settings ============================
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

	/**
	 * 设置下载进度，范围应在[0,1]内
	 */
	public void setProgress(float progress) {
		this.progress = progress;

		if (mBackgroundNormal != null) {
			// Example with a width of 200: progress 0.5 gives 100, while progress 0.02 gives 4,
			// which is at most 10 and so becomes 10. Values above 1 are not clamped.
			float temp = getWidth() * progress;
			if (temp <= getWidth() * minProgressRatio) {
				temp = getWidth() * minProgressRatio;
			}
			mBackgroundNormal.setWidth(temp);
		}
	}

	/**
	 * 调整背景和文本的大小与位置
	 */
	@Override
	protected void requestLayout() {

        // ================background=============================
        if (mSrcNormal != null) {
            mSrcNormal.setSize(getWidth(), getHeight());
        }

        if (mSrcPressed != null) {
            mSrcPressed.setSize(getWidth(), getHeight());
        }

        // ================TextLabel===================================
        if (mTextLabel != null) {
            // The label was anchored bottom-left at construction; switching to a centre anchor at
            // half width and height centres it on the button.
            mTextLabel.ignoreAnchorPointForPosition(false);
            mTextLabel.setAnchorPoint(0.5f, 0.5f);
            mTextLabel.setPosition(getWidth() / 2f, getHeight() / 2f);
        }
    }

    @Override
    protected void onPressed() {
        // While disabled, super is not called, so TextButton's pressed and released handling never
        // runs.
        if (state != STATE_DISABLED) {
            super.onPressed();
        }

    }

    @Override
    protected void onReleased() {
        if (state != STATE_DISABLED) {
            super.onReleased();
        }
    }

    /**
     * 禁用按钮，隐藏文本并将进度置为0，禁用时不响应按下和松开
     *
     * @return true表示按钮由启用变为禁用，false表示按钮原本已禁用
     */
    public boolean disable() {
        boolean result = false;
        // Only the first call after enabling acts; repeated calls return false and leave progress
        // untouched.
        if (state != STATE_DISABLED) {
            state = STATE_DISABLED;
            if (mTextLabel != null) {
                mTextLabel.setVisible(false);
            }
            // Progress 0 still draws the background at the 5% floor applied in setProgress.
            setProgress(0f);
            result = true;
        }

        return result;
    }

    /**
     * 启用按钮并显示文本，启用后会响应按下和松开
     */
    public void enable() {
        // Progress is left as it is; only the state and the label visibility change.
        state = STATE_ENABLED;
        if (mTextLabel != null) {
            mTextLabel.setVisible(true);
        }

    }

}
