/*
 * Callback for a feedback upload that adds a success signal to RequestCallback.
 */
package com.melrelix.live.common;

import com.melrelix.live.common.net.RequestCallback;

public interface FeedbackCallback extends RequestCallback{
	void onSuccess();
}
