/*
 * Lazily builds and caches two textures, a background mask and a front overlay, in a single shared
 * instance. Each getter decodes its drawable on first use, redraws it into icon form, converts it
 * to a Pixmap and wraps it in managed or plain texture data, depending on UIConfiguration. A
 * texture is cached once it is created. If the Pixmap conversion fails, the getter returns null
 * and tries again on its next call.
 */
package com.milarix.launcherframework.dashbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.milarix.launcherframework.R;
import com.milarix.launcherframework.resources.utils.BitmapUtils;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.graphics.UIGraphics2D;
import com.milarix.uiengine.graphics.ManagedTextureData;
import com.milarix.uiengine.utils.UIConfiguration;

public class DashTextureCache {
	private static DashTextureCache instance = null;
	private Texture bgTexture;
	private Texture frontTexture;

	private DashTextureCache() {
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public synchronized static DashTextureCache getInstance() {
		if (instance == null) {
			instance = new DashTextureCache();
		}
		return instance;
	}

	public Texture getBgTexture() {
		if (bgTexture == null) {
			Context context = UIAndroidHelper.getContext();
			Bitmap fontBitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.dashicon_bg);
			bgTexture = createTexture(fontBitmap);
		}
		return bgTexture;
	}

	public Texture getFrontTexture() {
		if (frontTexture == null) {
			Context context = UIAndroidHelper.getContext();
			Bitmap fontBitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.dashicon_front);
			frontTexture = createTexture(fontBitmap);
		}
		return frontTexture;
	}

	private Texture createTexture(Bitmap bitmap) {
		Texture texture = null;
		Context context = UIAndroidHelper.getContext();
		Bitmap iconBitmap = BitmapUtils.createIconBitmap(bitmap, context);
		Pixmap pixmap = UIGraphics2D.bitmapToPixmap(iconBitmap,
				true);
		// Managed texture data keeps its pixmap so the texture can be reloaded. The custom dispose
		// below releases it.
		boolean manage = UIConfiguration.getInstance().isTextureManaged();

		if (pixmap == null) {
			Log.e(DashBoxView.class.getSimpleName(),
					"bitmap to pixmap has error");
		} else {
			PixmapTextureData iconTexturedata = null;

			if (manage) {
				iconTexturedata = new ManagedTextureData(pixmap);
			} else {
				// Texture data without mipmaps, which disposes its pixmap itself.
				iconTexturedata = new PixmapTextureData(pixmap, null, false, true);
			}

			texture = new Texture(iconTexturedata) {
				@Override
				public void dispose() {

					// The check on a nonzero glHandle skips all work on a texture with no live
					// handle. For managed data, the retained pixmap is disposed before the GL
					// texture.
					if (glHandle != 0) {
						if (getTextureData().isManaged()) {
							((ManagedTextureData) getTextureData()).consumePixmap()
									.dispose();
						}
						super.dispose();
					}
				}
			};
		}
		return texture;
	}
}
