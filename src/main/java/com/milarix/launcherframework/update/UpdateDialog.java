package com.milarix.launcherframework.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milarix.launcherframework.R;

/**
 * Confirmation dialog with an optional title, a content text and two buttons.
 */
public class UpdateDialog extends Dialog {

	private Button positiveButton;
	private Button negativeButton;
	private RelativeLayout headLayout;
	private TextView titleText;
	private TextView contentText;
	private Context context;
	
	public UpdateDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		// Showing in the constructor runs onCreate, so the views are bound before any setter can
		// be called.
		super.show();
	}

	@Override
	public void show() {
		// Calling show on a dialog that is already showing does nothing.
		if (!isShowing()) {
			super.show();
		}
	}
	
	public void setContent(String content){
		// Empty or null content keeps the text already shown.
		if(!TextUtils.isEmpty(content)){
			contentText.setText(content);
		}
	}
	
	public void setTitle(String title){
		// An empty or null title hides the whole head layout instead of showing a blank header.
		if(!TextUtils.isEmpty(title)) {
			titleText.setText(title);
			headLayout.setVisibility(View.VISIBLE);
		} else {
			headLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_dialog_layout);
		positiveButton = (Button) findViewById(R.id.lq_commonui_dialog_button_ok);
		negativeButton = (Button) findViewById(R.id.lq_commonui_dialog_button_cancel);
		headLayout = (RelativeLayout) findViewById(R.id.lq_commonui_dialog_head);
		titleText = (TextView) findViewById(R.id.lq_commonui_dialog_title_text);
		contentText = (TextView) findViewById(R.id.lq_commonui_dialog_content);
		// By default the cancel button only dismisses the dialog. setNegativeButton replaces this
		// listener, so a custom listener must dismiss the dialog itself.
		negativeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * Set the text and the listener to be invoked when the positive button is clicked.
	 */
	public void setPositiveButton(int mPositivetiveButtonId, PositiveClickListener mOnPositiveClickListener) {
		setPositiveButton(context.getString(mPositivetiveButtonId), mOnPositiveClickListener);
	}

	/**
	 * Set the text and the listener to be invoked when the positive button is clicked.
	 */
	public void setPositiveButton(String mPositivetiveButtonText, PositiveClickListener mOnPositiveClickListener) {
		// Calls made before the views are bound are ignored.
		if (positiveButton != null) {
			positiveButton.setText(mPositivetiveButtonText);
			positiveButton.setOnClickListener(mOnPositiveClickListener);
		}
	}

	/**
	 * Set the text and the listener to be invoked when the negative button is clicked.
	 */
	public void setNegativeButton(int mNegativeButtonTextId, NegativeClickListener mOnNegativeClickListener) {
		setNegativeButton(context.getString(mNegativeButtonTextId), mOnNegativeClickListener);
	}

	/**
	 * Set the text and the listener to be invoked when the negative button is clicked.
	 */
	public void setNegativeButton(String mNegativeButtonText, NegativeClickListener mOnNegativeClickListener) {
		if (negativeButton != null) {
			negativeButton.setText(mNegativeButtonText);
			negativeButton.setOnClickListener(mOnNegativeClickListener);
		}
	}

	/**
	 * Separate marker types keep positive and negative listeners from being swapped at compile
	 * time.
	 */
	public interface PositiveClickListener extends android.view.View.OnClickListener {

	}

	public interface NegativeClickListener extends android.view.View.OnClickListener {

	}

}
