/*
 * Adds a success signal to RequestCallback for ad-stat uploads; onErr is inherited.
 */
package com.melrelix.live.common;

import com.melrelix.live.common.net.RequestCallback;

/**
 * 描述: 统计回调接口
 */
public interface AdStatCallback extends RequestCallback {
	public void onSuccess();
}
