package com.android.launcher2345;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Android's part for a screen that an activity started for a result: the screen started from the
 * intent, and, once it has finished, its result handed back to the caller.
 */
public class Started {
    public final Activity activity;
    private final Activity caller;
    public final int requestCode;

    public Started(Activity caller) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        this.caller = caller;
        requestCode = started.requestCode;
        activity = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                .asSubclass(Activity.class), started.intent).setup().get();
    }

    public void returnResult() {
        assertTrue(activity.isFinishing());
        shadowOf(caller).callOnActivityResult(requestCode, shadowOf(activity).getResultCode(),
                shadowOf(activity).getResultIntent());
    }
}
