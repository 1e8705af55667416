package com.melrelix.live.store.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.melrelix.live.common.image.ImageLoadListener;
import com.melrelix.live.common.image.ImageLoader;

import java.io.File;

/**
 * An image view that shows a default image at once and the real one when it is in: from the file
 * at path when it is kept there, else fetched from url.
 */
public class AsyncImageView extends ImageView {

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The listener, when given, is told as the image comes in or fails. */
	public void loadImage(final String url, String path, final ImageLoadListener listener, int defaultResId) {
		setImageResource(defaultResId);
		setTag(url);
		if (path != null && new File(path).isFile()) {
			setImageBitmap(BitmapFactory.decodeFile(path));
		} else if (url != null) {
			ImageLoader.getInstance(getContext()).load(url, new ImageLoadListener() {
				@Override
				public void onImageLoaded(final String loaded, final BitmapDrawable bitmap) {
					post(new Runnable() {
						@Override
						public void run() {
							// a later loadImage for another url wins
							if (loaded.equals(getTag())) {
								setImageDrawable(bitmap);
							}
						}
					});
					if (listener != null) {
						listener.onImageLoaded(loaded, bitmap);
					}
				}

				@Override
				public void onErr() {
					if (listener != null) {
						listener.onErr();
					}
				}
			});
		}
	}
}
