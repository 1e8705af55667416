/*
 * Handles the suggestion response for NvSearchSuggestActivity: it parses the text and hands the
 * result to the list adapter.
 */
package com.android.navi.activity;

import android.os.Bundle;
import android.util.Log;

import com.android.navi.net.ResponseCallback;

final class SearchSuggestCallback implements ResponseCallback {
    
    final NvSearchSuggestActivity activity;

    SearchSuggestCallback(NvSearchSuggestActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onResult(Bundle param, String url, int code, Object data) {
        
        try {
            // A String body is parsed; any other or missing body clears the list. The adapter is
            // refreshed in both cases, and any exception is logged with the url.
            if (data != null && data instanceof String) {
                String suggest = (String) data;
                String[] suggests = NvSearchSuggestActivity.parseSuggestions(suggest);
                activity.suggestAdapter.setSuggestions(suggests);
            } else {
                activity.suggestAdapter.setSuggestions(null);
            }
            activity.suggestAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Launcher_Navi/NvSearchSuggestActivity", "mListener.onDataReady--"
                    + "Exception url=" + url);
        }
    }
}
