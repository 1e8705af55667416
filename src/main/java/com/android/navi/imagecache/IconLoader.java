package com.android.navi.imagecache;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class IconLoader {
    /**
     * This cache has two tiers. Up to 30 bitmaps are held strongly in access order, and evicted
     * bitmaps are kept only weakly in softCache.
     */
    static final HashMap<String, Bitmap> memoryCache = new LruBitmapCache();
    static final HashMap<String, WeakReference<Bitmap>> softCache = new HashMap<String, WeakReference<Bitmap>>();
    private static Runnable clearCacheTask = new CacheClearTask();
    private static Runnable clearCacheFlushTask = new CacheFlushTask();
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Checks the strong cache first, then the weak one. A cleared weak reference is removed from
     * the map. Returns null on a miss. Loaders call it on their worker threads, so the maps are
     * read and changed under this class's lock.
     */
    public static synchronized Bitmap get(String url) {
        Bitmap bm = memoryCache.get(url);
        if (bm == null) {
            memoryCache.remove(url);
            WeakReference<Bitmap> ref = softCache.get(url);
            if (ref != null) {
                bm = ref.get();
                if (bm == null) {
                    softCache.remove(url);
                } 
            }
        }
        return bm;
    }
    
    /**
     * The icon from memory, else decoded from the disk cache without any download, since widget
     * updates call this on the main thread. Null when it is in neither.
     */
    public static Bitmap loadBitmap(String url) {
        Bitmap bm = TextUtils.isEmpty(url) ? null : get(url);
        if (bm == null && !TextUtils.isEmpty(url) && ImageFileHelper.getCachedPath(url) != null) {
            bm = ImageFileHelper.loadBitmap(url, null);
            put(url, bm);
        }
        return bm;
    }

    /**
     * A null url or bitmap is ignored, and false is returned.
     */
    public static synchronized boolean put(String url, Bitmap bitmap) {
        boolean ok = false;
        if (url != null && bitmap != null) {
            memoryCache.put(url, bitmap);
            ok = true;
        } 
        return ok;
    }
    
    /**
     * Posted to the main looper, so the clearing always runs on the main thread rather than on the
     * decoding thread.
     */
    public static void scheduleClear() {
        mainHandler.post(clearCacheTask);
    }
}
