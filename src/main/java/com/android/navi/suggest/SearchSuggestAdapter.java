/*
 * Backs the suggestion list with a plain String array set through setSuggestions; each row is a
 * freshly inflated item layout whose text view shows one entry.
 */
package com.android.navi.suggest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.navi.util.DateResourceUtils;

public final class SearchSuggestAdapter extends BaseAdapter {

    /**
     * Null means no rows; the array passed in is kept as given.
     */
    private String[] suggestions;

    private Context context;
    
    private static final String[] EMPTY_SUGGESTIONS = { "" };

    public SearchSuggestAdapter(Context cxt) {
        context = cxt;
    }

    public final void setSuggestions(String[] response) {

        if (response == null) {
            suggestions = null;
        } else {
            suggestions = response;
        }
    }

    @Override
    public final int getCount() {
        // 0 for null, otherwise one row per entry, so getView is only asked for indexes inside the
        // array.
        return suggestions == null ? 0 : suggestions.length;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the string; the click listener reads the row text from
        // the view instead.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(DateResourceUtils.getResourceId("nv2345_search_suggest_item", "layout"), null);
        TextView tv = (TextView) view.findViewById(DateResourceUtils.getResourceId("nv_search_suggest_tv", "id"));
        tv.setText(suggestions[position]);
        
        return view;
    }

}
