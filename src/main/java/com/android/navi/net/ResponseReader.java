package com.android.navi.net;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

/** Reads a response body as text. */
final class ResponseReader {

    /**
     * The body as a String in the response's charset (UTF-8 when it names none), or null when there
     * is no body or it cannot be read.
     */
    static Object getResponseBody(HttpResponse response) {
        HttpEntity entity = response.getEntity();
        if (entity == null) {
            return null;
        }
        try {
            return EntityUtils.toString(entity, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
