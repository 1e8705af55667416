/*
 * Base activity that locks the screen to portrait and gives each subclass its own DebugLog
 * instance.
 */
package com.melrelix.live;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.melrelix.live.common.util.DebugLog;

public class BaseActvity extends Activity{
    protected DebugLog helper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is requested before super.onCreate, so portrait is in place before the base setup
        // runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        helper = new DebugLog();
    }
}
