/*
 * Handles the widget's site broadcast and ignores other actions. It logs a statistics event, then
 * either opens the search suggestion screen or opens the given URL in a viewer, for http and https
 * only.
 */
package com.android.navi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.android.navi.util.StatisticUtils;

public class DispatchSiteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        
        Nv2345Application.setContext(context.getApplicationContext());

        String action = intent.getAction();

        if ("com.android.navi2345.widget.SITE".equals(action)) {
            String url = "";
            try {
                url = intent.getStringExtra("u");
                boolean webview = intent.getBooleanExtra("start_search_suggest", false);
                int requestCode = intent.getIntExtra("widgetRequestCode", -1);
                String msg = "onReceive()--url=" + url + ",webview=" + webview + ",requestCode=" + requestCode;
                
                String statisticsType = intent.getStringExtra("statistics_type");
                // The event name is the sender's statistics type followed by a key derived from
                // the url.
                StatisticUtils.onEvent(statisticsType + StatisticUtils.getStatisticsKeyFromUrl(url));
                if (webview) {
                    Intent searchSuggestIntent = new Intent();
                    searchSuggestIntent.setAction("com.android.navi.activity.NV_SEARCH_SUGGEST_ACTIVITY");
                    // NEW_TASK is required because the activity is started from a receiver's
                    // context rather than an activity.
                    searchSuggestIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(searchSuggestIntent);
                } else {
                    Uri uri = Uri.parse(url);
                    // Any other scheme, such as file, stops here without starting anything.
                    if (!isWebUri(uri)) {
                        Log.e("Launcher_Navi/DispatchSiteRecevier", "onReceive()--not a web url! url=" + url);
                        return;
                    }
                    Intent openurl = new Intent(Intent.ACTION_VIEW, uri);
                    openurl.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(openurl);
                }
            } catch (Exception e) {
                String msg = "onReceive()--open web url exception! url=" + url;
                Log.e("Launcher_Navi/DispatchSiteRecevier", msg);
                e.printStackTrace();
            }
        }

    }

    private static boolean isWebUri(Uri uri) {
        // Case-insensitive, so HTTPS matches; a uri with no scheme returns false because
        // equalsIgnoreCase(null) is false.
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

}
