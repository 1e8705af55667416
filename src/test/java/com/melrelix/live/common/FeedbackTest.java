/*
 * Sends feedback through Utility.sendFeedback and follows it to either the server or the error
 * callback. The shared callback sets one of two flags, which the tests poll. The success test then
 * finds the Feedback the server received, and the failure test checks that the server received
 * nothing.
 */
package com.melrelix.live.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;

import com.android.launcher2345.Until;
import com.melrelix.live.StoreServer;
import com.melrelix.live.common.net.Utility;
import com.nq.interfaces.userinfo.Feedback;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Rule
    public StoreServer store = new StoreServer();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Callbacks may run on a thread other than the polling test thread, so the flags are
     * AtomicBoolean.
     */
    private final AtomicBoolean sent = new AtomicBoolean();
    private final AtomicBoolean failed = new AtomicBoolean();

    @Test
    public void feedbackReachesTheServerWithItsContact() throws Exception {
        Utility.getInstance(app).sendFeedback("mail@example.com", "The clock stops", callback());

        Until.holds("the feedback sent", sent::get);
        Feedback feedback = null;
        // Scans every received request and keeps the last Feedback found.
        for (Object received : store.server.received.toArray()) {
            if (received instanceof Feedback) {
                feedback = (Feedback) received;
            }
        }
        assertEquals("The clock stops", feedback.content);
        assertEquals("mail@example.com", feedback.contactInfo);
    }

    @Test
    public void withoutANetworkTheFeedbackFailsAndNothingIsSent() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // With no active network info, the connection check fails before any request is made.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Utility.getInstance(app).sendFeedback("mail@example.com", "The clock stops", callback());

        Until.holds("the failure", failed::get);
        // This is read after the failure callback, so an attempted send would already have been
        // recorded.
        assertEquals(0, store.server.received.size());
    }

    private FeedbackCallback callback() {
        return new FeedbackCallback() {
            @Override
            public void onSuccess() {
                sent.set(true);
            }

            @Override
            public void onErr() {
                failed.set(true);
            }
        };
    }
}
