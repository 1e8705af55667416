package com.milarix.uiengine.backends.android;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.milarix.uiengine.utils.IMEDispatcher;

/**
 * The Android edit text behind the engine's text fields: what the soft keyboard types into it is
 * passed on the GL thread to the focused text field, one insertion or deletion at a time.
 */
public class UIAndroidEditText extends EditText {
    /** Set while the text is replaced from the field's side, so that it is not typed again. */
    private boolean syncing;

    public UIAndroidEditText(Context context) {
        super(context);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (syncing) {
                    return;
                }
                final int deleted = before;
                final String inserted = s.subSequence(start, start + count).toString();
                UIAndroidHelper.runOnGdxUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < deleted; i++) {
                            IMEDispatcher.getInstance().deleteBackward();
                        }
                        if (inserted.length() > 0) {
                            IMEDispatcher.getInstance().insertText(inserted);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** Shows what the newly focused field holds, with the cursor at its end, so typing goes on from it. */
    public void setTypedText(String text) {
        syncing = true;
        setText(text);
        setSelection(text.length());
        syncing = false;
    }
}
