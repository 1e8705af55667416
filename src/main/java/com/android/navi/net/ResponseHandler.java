/*
 * Runs on the main looper, delivers a finished HttpRequestTask to its callback, then clears the
 * task and pushes it onto HttpRequestTask's pool for obtain to reuse.
 */
package com.android.navi.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.apache.http.HttpStatus;

final class ResponseHandler extends Handler {
    ResponseHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }
        Object obj = msg.obj;
        if (obj != null && obj instanceof HttpRequestTask) {
            HttpRequestTask request = (HttpRequestTask) obj;
            if (request.listener != null) {
                ResponseCallback callback = request.listener.get();
                if (callback != null) {
                    // Must run before the reset below, which nulls url and result and clears
                    // extras.
                    callback.onResult(request.extras, request.url, request.responseCode, request.result);
                }
            }

            // reset request for next user
            request.responseCode = HttpStatus.SC_OK;
            request.url = null;
            request.result = null;
            request.listener = null;
            // When the caller passed a non-empty Bundle to obtain, this is that same Bundle, so
            // the caller sees it emptied after the callback.
            if (request.extras != null) {
                request.extras.clear();
            }
            if (request.paramList != null) {
                request.paramList.clear();
                request.paramList = null;
            }

            // put self into pool cache
            if (HttpRequestTask.poolSize <= 10) {
                synchronized (HttpRequestTask.poolLock) {
                    request.nextInPool = HttpRequestTask.poolHead;
                    HttpRequestTask.poolHead = request;
                    HttpRequestTask.poolSize++;
                }
            }
        }
    }
}
