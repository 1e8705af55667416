/*
 * Extends the error callback with a no-argument success notification.
 */
package com.melrelix.live.common.net;

public interface SuccessCallback extends RequestCallback{

	public void onSuccess();
}
