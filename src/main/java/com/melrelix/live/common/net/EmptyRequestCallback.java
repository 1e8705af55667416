/*
 * Callback whose onErr does nothing, used where a caller passes none.
 */
package com.melrelix.live.common.net;

public class EmptyRequestCallback implements RequestCallback {

	@Override
	public void onErr() {	
	}

}
