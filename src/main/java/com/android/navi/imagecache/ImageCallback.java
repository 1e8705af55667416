/*
 * The type of ImageRequest's callback field. It declares no methods.
 */
package com.android.navi.imagecache;

public interface ImageCallback {
}
