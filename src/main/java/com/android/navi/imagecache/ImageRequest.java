/*
 * One caller's interest in a url: its callback, views held through weak references, and a progress
 * marker. The constructor sets only url, and every other field starts null.
 */
package com.android.navi.imagecache;

import android.view.View;

import com.android.navi.task.TaskMarker;

import java.lang.ref.WeakReference;

final class ImageRequest {
    String url;
    ImageCallback callback;
    WeakReference<View> imageView;
    TaskMarker progressListener;
    WeakReference<View> secondaryView;
    
    public ImageRequest(String url) {
        this.url = url;
        this.callback = null;
        this.progressListener = null;
    }
}
