/*
 * Activation task whose onActivated does nothing, so it sends no request and this class never
 * calls the callback.
 */
package com.melrelix.live.common;

import android.content.ContentValues;
import android.content.Context;

import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;

public class NoopFeedbackTask extends ActivationTask {

	public NoopFeedbackTask(Context context, ContentValues requestValues, RequestCallback callback) {
		super(context, requestValues, callback);
	}

	@Override
	protected void onActivated() {

	}
}
