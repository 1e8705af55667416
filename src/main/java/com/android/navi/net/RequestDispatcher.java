/*
 * Runs submitted Runnables on a shared pool of two threads. The pool is created on the first
 * dispatch and recreated if it has been shut down, and creation is synchronized so concurrent
 * first calls build one pool.
 */
package com.android.navi.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestDispatcher {
    private static ExecutorService executor = null;
    
    private static synchronized void ensureExecutor() {
        if (executor == null || executor.isShutdown()) {
            executor = null;
            executor = Executors.newFixedThreadPool(2);
        }
    }
    
    public static void dispatch(Runnable runnable) {
        ensureExecutor();
        executor.execute(runnable);
    }
}
