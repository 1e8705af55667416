/*
 * Runs Apache HttpClient request objects over HttpURLConnection and returns Apache HttpResponse
 * objects. execute copies the method, user agent, headers and any entity body onto a fresh
 * connection, using the timeouts held at that moment in the shared params. It then wraps the
 * status, header fields and response stream in a BasicHttpResponse. The params object is the only
 * mutable state, so timeouts set through getParams before a call take effect for that call.
 */
package com.android.navi.net;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * HTTP client with a user agent and connection parameters. Each request runs on its own
 * HttpURLConnection, so one client serves several threads; redirects are left to the caller.
 */
public final class NetworkClient {
    private final String userAgent;
    /**
     * With nothing set, HttpConnectionParams reads both timeouts as 0, which HttpURLConnection
     * treats as waiting without limit.
     */
    private final HttpParams params = new BasicHttpParams();

    private NetworkClient(String userAgent) {
        this.userAgent = userAgent;
    }

    public static NetworkClient newInstance(String userAgent) {
        return new NetworkClient(userAgent);
    }

    public static NetworkClient create(String userAgent) {
        return newInstance(userAgent);
    }

    /** Connection and socket timeouts set here (HttpConnectionParams) apply to later requests. */
    public HttpParams getParams() {
        return params;
    }

    public HttpResponse execute(HttpUriRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) request.getURI().toURL().openConnection();
        // A 3xx answer comes back as is, with its Location header, for the caller to follow.
        connection.setInstanceFollowRedirects(false);
        connection.setConnectTimeout(HttpConnectionParams.getConnectionTimeout(params));
        connection.setReadTimeout(HttpConnectionParams.getSoTimeout(params));
        connection.setRequestMethod(request.getMethod());
        // Set before the request's own headers; a User-Agent header on the request is added as a
        // second value, not a replacement.
        if (!TextUtils.isEmpty(userAgent)) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        for (Header header : request.getAllHeaders()) {
            connection.addRequestProperty(header.getName(), header.getValue());
        }
        HttpEntity body = request instanceof HttpEntityEnclosingRequest
                ? ((HttpEntityEnclosingRequest) request).getEntity() : null;
        if (body != null) {
            connection.setDoOutput(true);
            // setRequestProperty replaces any Content-Type already copied from the request
            // headers.
            if (body.getContentType() != null) {
                connection.setRequestProperty("Content-Type", body.getContentType().getValue());
            }
            // getOutputStream connects, so every request property must be set above this point;
            // setting one afterwards throws IllegalStateException.
            OutputStream out = connection.getOutputStream();
            body.writeTo(out);
            out.close();
        }
        // For a request without a body this is the call that sends it.
        int code = connection.getResponseCode();
        BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, code, connection.getResponseMessage());
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            // HttpURLConnection lists the status line under a null key; skipping it keeps only
            // real headers.
            if (field.getKey() != null) {
                for (String value : field.getValue()) {
                    response.addHeader(field.getKey(), value);
                }
            }
        }
        // getInputStream throws for codes of 400 and up, so those read the error stream, which can
        // be null when there is no body.
        InputStream content = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (content != null) {
            BasicHttpEntity entity = new BasicHttpEntity();
            entity.setContent(content);
            // -1 when the server sent no length, which the entity treats as unknown.
            entity.setContentLength(connection.getContentLength());
            entity.setContentType(connection.getContentType());
            response.setEntity(entity);
        }
        // The content stream is not read here; the caller reads it from the entity.
        return response;
    }

    /** Connections are released as each response's content is consumed; nothing is left to close. */
    public void close() {
    }
}
