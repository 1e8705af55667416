/*
 * Request callback extended with events carrying a type string and an ID.
 */
package com.melrelix.live.common.audio;

import com.melrelix.live.common.net.RequestCallback;

public interface AudioCallback extends RequestCallback {

	public void onEvent(String eventtype, String ID);

}
