/*
 * Empties the search box of NvSearchSuggestActivity when its clear button is tapped.
 */
package com.android.navi.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

final class ClearClickListener implements View.OnClickListener{
    
    final NvSearchSuggestActivity activity;
    
    ClearClickListener(NvSearchSuggestActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View arg0) {
        try {
            // An empty field is left alone. Clearing a non-empty one fires the field's text
            // watcher, which then empties the suggestion list. Any exception is only logged.
            Editable text = activity.searchInput.getText();
            if (!TextUtils.isEmpty(text)) {
                text.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Launcher_Navi/NvSearchSuggestActivity", "mClearIBtn clear Exception!");
        }
    }
}
