package com.android.navi.net;

import android.os.Bundle;

/** General HTTP response interface. */
public interface ResponseCallback {
    /**
     * Called when a HTTP request finished, dealing with the response returned.
     * 
     * @param extras extra data set along with the request
     * @param url the requested url
     * @param statusCode returned HTTP status code, or 600/610 when the request or its parsing failed
     * @param result the parsed result object
     */
    public void onResult(Bundle extras, String url, int statusCode, Object result);
}
