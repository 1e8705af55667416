/*
 * Sends the activity's current search text to the search engine when the send button is tapped;
 * with no text it does nothing.
 */
package com.android.navi.activity;

import android.text.TextUtils;
import android.view.View;

final class SearchClickListener implements View.OnClickListener{
    
    final NvSearchSuggestActivity activity;

    SearchClickListener(NvSearchSuggestActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View arg0) {
        if (!TextUtils.isEmpty(activity.searchText)) {
            String keywords = activity.searchText.toString();
            NvSearchSuggestActivity.sendKeywordsToSearchEngine(activity, keywords);
        }
    }
}
