/*
 * Lazily builds one shared four-thread priority pool; synchronized so concurrent first calls
 * create only one.
 */
package com.melrelix.live.common.concurrent;

import java.util.concurrent.ExecutorService;

public class ThreadPools {
	private static ExecutorService executor;

	public static synchronized ExecutorService getExecutor() {
		if (executor == null) {
			executor = new PriorityThreadPool(4);
		}
		return executor;
	}
}
