/*
 * Loads images by URL on a pool of two threads, keeping up to 32 recently used bitmaps in memory.
 * Each load checks the cache, fetches over HTTP when the bitmap is missing or recycled, then calls
 * the listener on the worker thread.
 */
package com.melrelix.live.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.FileUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches images by URL on its own threads and keeps the recent ones in memory; the listener is
 * told on the loading thread.
 */
public class ImageLoader {
	private static ImageLoader instance;

	private final Context context;
	/**
	 * At most two loads run at once, and further submissions wait in the executor's queue.
	 */
	private final ExecutorService executor = Executors.newFixedThreadPool(2);
	/**
	 * sizeOf is not overridden, so the limit counts entries: 32 bitmaps of any size, with the
	 * least recently used one evicted first.
	 */
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(32);

	private ImageLoader(Context context) {
		// Falls back to the given context when getApplicationContext returns null.
		this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
	}

	/**
	 * Only the first caller's context is kept; later calls return the same instance.
	 */
	public static synchronized ImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoader(context);
		}
		return instance;
	}

	public void load(final String url, final ImageLoadListener listener) {
		executor.submit(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = cache.get(url);
				// a listener may have recycled the bitmap it was handed
				if (bitmap == null || bitmap.isRecycled()) {
					// A recycled cached bitmap is fetched again, and the put below replaces the
					// recycled entry.
					bitmap = fetch(url);
				}
				if (bitmap == null) {
					listener.onErr();
				} else {
					cache.put(url, bitmap);
					listener.onImageLoaded(url, new BitmapDrawable(context.getResources(), bitmap));
				}
			}
		});
	}

	private static Bitmap fetch(String url) {
		HttpURLConnection connection = null;
		InputStream in = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			// Any status other than 200 gives null, and the listener then gets onErr.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			in = connection.getInputStream();
			// decodeStream returns null for data it cannot decode, which also ends in onErr.
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			DebugLog.logException(e);
			return null;
		} finally {
			// Runs on every path, including the early return, so the stream is closed and the
			// connection is released.
			FileUtil.closeQuietly(in);
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
