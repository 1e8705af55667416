/*
 * Base callback; tasks call onErr when a request cannot complete.
 */
package com.melrelix.live.common.net;

public interface RequestCallback {

	public void onErr();
}
