/*
 * Dispatches one GET through RequestDispatcher and checks that the query already in the URL is
 * kept in the request.
 */
package com.android.navi.net;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.android.launcher2345.Until;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.HttpStandIn;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTaskTest {

    private Object result;

    @Test
    public void getKeepsTheQueryThatTheUrlAlreadyHas() throws Exception {
        HttpStandIn.startAsProxy();
        // The callback joins the status code and the body with a space, so a 200 reply reads "200
        // " plus the body; result stays null until the callback runs.
        ResponseCallback callback = (extras, url, code, data) -> result = code + " " + data;
        RequestDispatcher.dispatch(HttpRequestTask.obtain("http://suggestion.baidu.com/su?wd=map", HttpMethod.GET,
                callback, new Bundle()));
        Until.holds("reply", () -> result != null);
        // The body leads with the query word map, which shows wd=map went out unchanged.
        assertEquals("200 [\"map\",[\"maps\",\"map of china\"]]", result);
    }
}
