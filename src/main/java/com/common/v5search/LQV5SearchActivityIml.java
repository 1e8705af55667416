/*
 * Concrete search screen that does nothing extra when a web search opens.
 */
package com.common.v5search;

import android.content.Context;

public class LQV5SearchActivityIml extends LQV5SearchActivity{
    
    @Override
    protected void onSearchOpened(Context context, String query) {
    }
}
