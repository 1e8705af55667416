/*
 * Searches for a tapped suggestion, taking its text from the row's own view.
 */
package com.android.navi.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.navi.util.DateResourceUtils;

final class SuggestItemClickListener implements AdapterView.OnItemClickListener {
    
    final NvSearchSuggestActivity activity;

    SuggestItemClickListener(NvSearchSuggestActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the same nv_search_suggest_tv view that SearchSuggestAdapter fills, so the keyword
        // sent is the text shown; an empty row sends nothing.
        TextView textView = (TextView) view.findViewById(DateResourceUtils.getResourceId("nv_search_suggest_tv", "id"));
        CharSequence text = textView.getText();
        String msg = "mSuggestsItemClickListener:view=" + view +
                ",position=" + position + ",text=" + text;
        if (!TextUtils.isEmpty(text)) {
            NvSearchSuggestActivity.sendKeywordsToSearchEngine(activity, text.toString());
        }
    }
}
