/*
 * An access-ordered map that holds at most 30 bitmaps. When a put brings it to 31, the least
 * recently used entry moves into IconLoader.softCache as a weak reference and is removed here.
 */
package com.android.navi.imagecache;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

final class LruBitmapCache extends LinkedHashMap<String, Bitmap> {
    LruBitmapCache() {
        super(15, 0.75F, true);
    }
    
    @Override
    protected final boolean removeEldestEntry(Map.Entry<String, Bitmap> entry) {
        if (this.size() > 30) { 
            IconLoader.softCache.put(entry.getKey(),
                    new WeakReference<Bitmap>(entry.getValue()));
            return true;
        }
        return false;
    }
}
