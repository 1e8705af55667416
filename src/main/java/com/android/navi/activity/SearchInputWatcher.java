/*
 * Watches the search field and, after every change, stores the text in the activity and requests
 * new suggestions.
 */
package com.android.navi.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class SearchInputWatcher implements TextWatcher {
    
    final NvSearchSuggestActivity activity;

    SearchInputWatcher(NvSearchSuggestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String msg = "mSearchInputWatcher afterTextChanged:s=" + s;

        // An empty field is stored as null, which makes requestSuggestions clear the list instead
        // of sending a request.
        activity.searchText = (!TextUtils.isEmpty(s)) ? s.toString() : null;

        NvSearchSuggestActivity.requestSuggestions(activity, activity.searchText);
    }
}
