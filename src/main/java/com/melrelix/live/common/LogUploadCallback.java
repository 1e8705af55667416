/*
 * Adds a success signal to RequestCallback for log uploads; onErr is inherited.
 */
package com.melrelix.live.common;

import com.melrelix.live.common.net.RequestCallback;

public interface LogUploadCallback extends RequestCallback {
	public void onSuccess();
}
