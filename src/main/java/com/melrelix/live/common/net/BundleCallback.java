/*
 * Extends the error callback with a method that receives a result Bundle.
 */
package com.melrelix.live.common.net;

import android.os.Bundle;

public interface BundleCallback extends RequestCallback{

	public void onBundleReceived(Bundle bundle);
}
