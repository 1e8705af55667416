package com.melrelix.live.common;

import static org.junit.Assert.assertEquals;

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

    @Test
    public void feedbackReachesTheServerWithItsContact() throws Exception {
        final AtomicBoolean sent = new AtomicBoolean();
        Utility.getInstance(RuntimeEnvironment.getApplication()).sendFeedback("mail@example.com", "The clock stops", new FeedbackCallback() {
            @Override
            public void onSuccess() {
                sent.set(true);
            }

            @Override
            public void onErr() {
            }
        });

        StoreServer.await("the feedback sent", sent::get);
        Feedback feedback = null;
        for (Object received : store.server.received.toArray()) {
            if (received instanceof Feedback) {
                feedback = (Feedback) received;
            }
        }
        assertEquals("The clock stops", feedback.content);
        assertEquals("mail@example.com", feedback.contactInfo);
    }
}
