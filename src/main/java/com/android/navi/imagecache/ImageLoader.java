/*
 * Starts background bitmap loads and merges requests for the same url onto one queued
 * BitmapLoader. load skips empty urls and urls already in the memory cache. Otherwise it attaches
 * a new ImageRequest to the queued loader for that url, or enqueues a new loader. isLoading
 * reports whether the queue holds any task.
 */
package com.android.navi.imagecache;

import android.text.TextUtils;

import com.android.navi.task.TaskQueue;

import java.util.Iterator;

public final class ImageLoader {
    private static TaskQueue<BitmapLoader> requestQueue = new TaskQueue<BitmapLoader>();
    
    public static void load(String url) {
        ImageFileHelper.ensureCacheDir();
        String msg = "downLoad imageUrl=" + url;
        if (!TextUtils.isEmpty(url) && IconLoader.get(url) == null) {
            ImageRequest request = new ImageRequest(url);
            final BitmapLoader found = findRequest(url);
            if (found != null) {
                found.addRequest(request);
            } else {
                final BitmapLoader newLoader = new BitmapLoader();
                newLoader.url = url;
                newLoader.addRequest(request);
                requestQueue.enqueue(newLoader);
            }
        }
    }

    private static BitmapLoader findRequest(String url) {
        BitmapLoader req = null;
        final Iterator<BitmapLoader> tasks = requestQueue.getTasks().iterator();
        while (tasks.hasNext()) {
            BitmapLoader loader = tasks.next();
            // Urls must match exactly, and the first queued loader with that url is used.
            if (url.equals(loader.url)) {
                req = loader;
                break;
            }
        }
        return req;
    }

    public static boolean isLoading() {
        return requestQueue.getTasks().size() > 0;
    }
}
