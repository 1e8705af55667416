/*
 * A queued task that gets one url's bitmap for every request merged onto it. compute does the
 * work: it uses the disk file or downloads it, then takes the bitmap from memory or decodes the
 * file, passing download and decode progress through a LoaderProgressForwarder to reportProgress.
 * onResult puts a non-null result into the memory cache. canRun allows a run only while requests
 * are attached and reset removes them, so addRequest must come before the task runs.
 */
package com.android.navi.imagecache;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.navi.task.Task;

import java.util.LinkedList;

public final class BitmapLoader extends Task<Object> {
    protected String url;
    /**
     * Requests for this loader's url, added by ImageLoader.load while the loader is still queued.
     */
    private final LinkedList<ImageRequest> requests = new LinkedList<ImageRequest>();
    /**
     * Counts every request added. Reset does not lower it. Compute decodes only when it is above
     * zero.
     */
    private int requestCount = 0;

    @Override
    public final void onResult(Object result) {
        // Receives the compute result. A non-null bitmap is stored in the memory cache
        // under this loader's url.
        Bitmap picture = (Bitmap) result;
        if (picture != null) {
            IconLoader.put(url, picture);
        }
        for (ImageRequest request : requests) {
            if (request.callback != null && request.imageView != null) {
                request.imageView.get();
            }
        }

    }

    @Override
    public final Object compute() {
        Bitmap bitmap = null;
        String cachedPath = ImageFileHelper.getCachedPath(url);
        LoaderProgressForwarder forwarder = new LoaderProgressForwarder(this);
        if (!TextUtils.isEmpty(cachedPath)
                || ImageFileHelper.downloadToCache(url, forwarder)) {
            // With no requests counted, the file stays on disk and 101 is reported without
            // decoding, so null is returned.
            if (requestCount <= 0) {
                reportProgress(101);
            } else {
                bitmap = IconLoader.get(url);
                if (bitmap == null) {
                    bitmap = ImageFileHelper.loadBitmap(url, forwarder);
                }
            }
        } else {
            // The url is neither cached on disk nor downloaded. 102 is reported and null is
            // returned, so onResult caches nothing.
            reportProgress(102);
        }

        return bitmap;
    }

    public final void addRequest(ImageRequest request) {
        if (request != null) {
            requestCount = requestCount + 1;
            requests.add(request);
        }
    }

    @Override
    public final boolean canRun() {
        return !requests.isEmpty();
    }

    @Override
    public final void onStart() {
        for (ImageRequest request : requests) {
            if (request.progressListener != null) {
                if (request.secondaryView != null) {
                    request.secondaryView.get();
                }
            }
        }
    }

    @Override
    public final void reset() {
        super.reset();
        // Each removed request loses its view and callback, so it no longer refers to them after
        // the reset.
        while (!requests.isEmpty()) { 
            ImageRequest request = requests.remove(0);
            if (request != null) {
                request.imageView = null;
                request.callback = null;
            }
        }
    }

}
