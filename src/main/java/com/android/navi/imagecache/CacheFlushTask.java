/*
 * Empties both icon caches under IconLoader's class lock, then requests garbage collection and
 * finalization, the same steps as CacheClearTask.
 */
package com.android.navi.imagecache;

final class CacheFlushTask implements Runnable {
    @Override
    public final void run() {
        synchronized (IconLoader.class) {
            IconLoader.memoryCache.clear();
            IconLoader.softCache.clear();
        }
        System.gc();
        System.runFinalization();
    }
    
}
