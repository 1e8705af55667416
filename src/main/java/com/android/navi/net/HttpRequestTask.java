/*
 * Performs one HTTP GET or POST on whatever thread calls run and delivers the outcome on the main
 * thread. obtain takes a recycled task from a linked pool or builds one; init stores the URL,
 * method and a weakly held callback, and buildParams turns the Bundle into name/value pairs with a
 * sign pair last. run executes the request through the client from HttpClientHolder, records
 * responseCode and result, and posts the task to ResponseHandler, which calls back, resets it and
 * returns it to the pool.
 */
package com.android.navi.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

/** An URL request task to send the HTTP request. */
public final class HttpRequestTask implements Runnable {
    /*
     * Pool of recycled tasks, reused by obtain().
     */
    static Object poolLock = new Object();
    HttpRequestTask nextInPool;
    static HttpRequestTask poolHead;
    static int poolSize = 0;

    /*
     * Delivers results on the main thread.
     */
    private static Handler mainHandler = new ResponseHandler(Looper.getMainLooper());

    private HttpMethod method;
    /**
     * Held weakly so a pending request does not keep its callback alive; once the callback is
     * collected, the result is dropped.
     */
    WeakReference<ResponseCallback> listener;
    String url;
    Bundle extras = new Bundle();

    /**
     * Starts at 200; run replaces it with the HTTP status, 600 for I/O failure or 610 for other
     * failures, and ResponseHandler sets it back to 200 before pooling.
     */
    int responseCode = HttpStatus.SC_OK;
    Object result = null;
    ArrayList<BasicNameValuePair> paramList;

    private HttpRequestTask(String url, HttpMethod method, ResponseCallback listener, Bundle extras) {
        init(url, method, listener, extras);
    }

    private void init(String url, HttpMethod method, ResponseCallback listener, Bundle extras) {
        this.url = url;
        this.method = method;
        if (listener != null) {
            this.listener = new WeakReference<ResponseCallback>(listener);
        }
        buildParams(extras);
    }

    private void buildParams(Bundle extras) {
        paramList = new ArrayList<BasicNameValuePair>();
        StringBuilder sb = new StringBuilder();
        // With no usable extras a fixed placeholder pair is sent so the request still carries a
        // parameter, and the extras field is left as it was.
        if (extras == null || extras.size() == 0) {
            //no parameter
            BasicNameValuePair param = new BasicNameValuePair("sign_parm", "sign");
            paramList.add(param);
            sb.append(param.getValue());
        } else {
            for (String name : extras.keySet()) {
                Object rawValue = extras.get(name);
                String value = rawValue == null ? null : rawValue.toString();
                // Null and empty values are left out, e.g. {a:"1", b:""} yields only a=1 before
                // the sign pair.
                if (!TextUtils.isEmpty(value)) {
                    BasicNameValuePair param = new BasicNameValuePair(name, value);
                    paramList.add(param);
                    sb.append(value);
                }
            }
            // Keeps the caller's Bundle itself rather than a copy.
            this.extras = extras;
        }
        sb.toString();
        String key = "zsc";
        String sign = key.substring(0, key.length() - 1);
        paramList.add(new BasicNameValuePair("sign", sign));
    }

    @Override
    public final void run() {
        HttpResponse response = null;
        HttpUriRequest request = null;
        try {
            String requestUrl = url;
            HttpMethod requestMethod = method;
            ArrayList<BasicNameValuePair> params = this.paramList; // protect from change

            if (requestMethod == HttpMethod.GET) {
                if (params != null && params.size() != 0) {
                    StringBuilder uri = new StringBuilder().append(requestUrl).append(requestUrl.contains("?") ? "&" : "?");
                    for (BasicNameValuePair nameValuePair : params) {
                        String value = nameValuePair.getValue();
                        if (value != null) {
                            uri.append(URLEncoder.encode(nameValuePair.getName(), HTTP.UTF_8)).append("=").append(URLEncoder.encode(value, HTTP.UTF_8)).append("&");
                        }
                    }
                    uri.deleteCharAt(uri.length() - 1);
                    requestUrl = uri.toString();
                }
                request = new HttpGet(requestUrl);
            } else if (requestMethod == HttpMethod.POST) {
                UrlEncodedFormEntity entity;
                if (params == null || params.isEmpty()) {
                    entity = null;
                } else {
                    entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
                }
                request = new HttpPost(requestUrl);
                ((HttpPost) request).setEntity(entity);
            }

            // execute the http request and parse the response
            response = HttpClientHolder.getClient().execute(request);
            StatusLine statusLine = response.getStatusLine();
            int statusCode = statusLine.getStatusCode();
            String logInfo = "run() baseUrl=" + url + ",statusCode=" + statusCode ;

            // On 200 with a readable body the task is dispatched here and responseCode stays 200,
            // so finally does not dispatch again; the other paths leave a non-200 code and are
            // dispatched from finally, so a task is posted once per run.
            if (HttpStatus.SC_OK == statusCode) {
                // parse result and dispatch Message with  data to main thread.
                result = ApiResponseFactory.parseResponse(response);
                if (result == null) {
                    // no result could be read
                    responseCode = 610;
                } else {
                    dispatchResult();
                }
            } else {
                responseCode = statusCode;
            }
        } catch (IOException e) {
            // I/O failure
            responseCode = 600;
            e.printStackTrace();
        } catch (Exception e) {
            responseCode = 610;
            e.printStackTrace();
        } finally {
            if (request != null) {
                // Releases the connection after the body was read, however the request ended.
                request.abort();
            }
            if (response != null) {
                try {
                    HttpEntity entity = response.getEntity();
                    if (entity != null) {
                        entity.consumeContent();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (responseCode != HttpStatus.SC_OK) {
                dispatchResult();
            }
        }
    }

    private void dispatchResult() {
        Message msg = Message.obtain();
        msg.obj = this;
        // Posted to the front of the main queue, so the result is handled before messages already
        // waiting; msg.obj is the task itself, which ResponseHandler later resets.
        mainHandler.sendMessageAtFrontOfQueue(msg);
    }

    /**
     * 通过url创建HttpRequestTask，先从对象池中查找可复用的HttpRequestTask
     */
    public static HttpRequestTask obtain(String url, HttpMethod method, ResponseCallback callback, Bundle extras) {
        // The unlocked check avoids taking the lock when the pool is empty; it is repeated inside
        // the lock because another thread may have taken the last task meanwhile.
        if (poolHead != null) {
            synchronized (poolLock) {
                if (poolHead != null) {
                    HttpRequestTask req = poolHead;
                    poolHead = req.nextInPool;
                    req.nextInPool = null;
                    poolSize--;
                    req.init(url, method, callback, extras);
                    return req;
                }
            }
        }
        return new HttpRequestTask(url, method, callback, extras);
    }
}
