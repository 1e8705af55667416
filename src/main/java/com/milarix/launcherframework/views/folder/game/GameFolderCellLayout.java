/*
 * Shows one game's large artwork, plus an optional atlas background, inside a grid cell.
 * setGameModel stores the model and starts an asynchronous image load through LauncherSdkWrapper.
 * When the bitmap arrives, the work moves to the libGDX thread, where the image is scaled to a
 * height chosen from the screen resolution, given rounded corners, turned into a texture and added
 * as a centred Sprite. backgroundSprite is created in the constructor, exposed through
 * getBackgroundSprite, and detached and disposed in dispose.
 */
package com.milarix.launcherframework.views.folder.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.launcherframework.resources.ResourceLookup;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.graphics.FileTexture;
import com.milarix.uiengine.graphics.ManagedPixmapTextureData;
import com.milarix.uiengine.graphics.UIGraphics2D;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.utils.UIConfiguration;
import com.milarix.uiengine.widgets.celllayout.UICellLayout;
import com.melrelix.live.NetCallbacks;
import com.melrelix.live.store.module.AppInfo;

public class GameFolderCellLayout extends UICellLayout {

	private GameAppInfo gameModel;
	private Sprite backgroundSprite;

	public GameFolderCellLayout(int mCellWidth,
							int mCellHeight,
							int mLeftPadding,
							int mTopPadding,
							int mCountX,
							int mCountY,
							int mOriginalWidth,
							int mOriginalHeight,
							int mOriginalpadWidth,
							int mOriginalpadHeight,
							int mRemeasuredWidth,
							int mRemeasuredHeight,
							int mMaxWidth,
							int mMaxHeight) {
		super(mCellWidth, mCellHeight, mLeftPadding, mTopPadding, mCountX,
				mCountY, mOriginalWidth, mOriginalHeight, mOriginalpadWidth,
				mOriginalpadHeight, mRemeasuredWidth, mRemeasuredHeight,
				mMaxWidth, mMaxHeight);
		// The background sprite exists before any model is set.
		initBackground();
	}

	public void setGameModel(GameAppInfo model) {
		this.gameModel = model;
		// model must be non-null. Each call starts a separate load whose result is added as a new
		// child sprite.
		loadAppBitmap(model.getStoreApp());
	}

	public GameAppInfo getGameModel() {
		return gameModel;
	}

	public Sprite getBackgroundSprite() {
		return backgroundSprite;
	}

	@Override
	public void dispose() {
		// The sprite is detached from whichever parent holds it before being disposed, so no
		// parent keeps drawing a disposed node.
		if (backgroundSprite != null) {
			backgroundSprite.removeFromParent();
			backgroundSprite.dispose();
		}
		super.dispose();
	}

	private void initBackground() {
		backgroundSprite = new Sprite();
		// Made square using the cell width. Because ignoreAnchorPointForPosition is false, the x
		// value of half the screen width places the anchor point, not the corner.
		backgroundSprite.setSize(getWidth(), getWidth());
		backgroundSprite.ignoreAnchorPointForPosition(false);
		backgroundSprite.setX(Gdx.graphics.getWidth() / 2);
	}

	private void loadAppBitmap(AppInfo app) {
        Context context = UIAndroidHelper.getContext();
		// On error the load is only logged, and no sprite is added.
		LauncherSdkWrapper.loadAppImage(context, app, new NetCallbacks.BitmapCallback() {
			@Override
			public void onErr() {
				Log.d("jdoe", "loadbitmap大图----onErr");
			}

			@Override
			public void onBitmapLoaded(final Bitmap bitmap) {
				// Textures need the GL thread in libGDX, so all conversion is posted there instead
				// of running on the callback's thread.
				UIAndroidHelper.runOnGdxUiThread(new Runnable() {
					@Override
					public void run() {
						Bitmap scaleBitmap = scaleBitmap(bitmap, getScaleFactor(bitmap));
						// Bitmap.createBitmap can return the source itself when nothing changes;
						// recycling in that case would also destroy the bitmap about to be
						// rounded.
						if (scaleBitmap != bitmap) {
							bitmap.recycle();
						}
						// The corners are rounded with a radius of 12 pixels.
						Bitmap zoomImage = roundBitmap(scaleBitmap, 12);
						scaleBitmap.recycle();

						Texture texture = bitmapToTexture(zoomImage);
                        Sprite sprite = new Sprite(texture);
                        // The artwork sprite is centred in the cell.
                        sprite.setPosition(getWidth() / 2f, getHeight() / 2f);
                        addChild(sprite);
					}
				});
			}
		});
	}

	/**
	 * Bitmap转换成Texture实例
	 */
	private Texture bitmapToTexture(Bitmap bitmap) {
		Texture texture = null;
		Pixmap pixmap = UIGraphics2D.bitmapToPixmap(bitmap, true);
		boolean managed = UIConfiguration.getInstance().isTextureManaged();
		if (pixmap != null) {
			PixmapTextureData data = null;
			// Managed data keeps the pixmap so the texture can be rebuilt after a context loss.
			// The unmanaged path passes disposePixmap true, so the pixmap is freed once uploaded.
			if (managed) {
				data = new ManagedPixmapTextureData(pixmap);
			}
			else {
				data = new PixmapTextureData(pixmap, null, false, true);
			}

			texture = new FileTexture(data) {
				@Override
				public void dispose() {
					// A glHandle of 0 means the texture was already disposed, so a second dispose
					// call does nothing.
					if (glHandle != 0) {
						// 托管的纹理数据持有Pixmap，需一并释放
						if (getTextureData().isManaged()) {
							((ManagedPixmapTextureData) getTextureData()).getPixmap().dispose();
						}
						super.dispose();
					}
				}
			};
		}
		else {
			Log.e(GameFolderCellLayout.class.getSimpleName(), "bitmap to pixmap has error");
		}

		return texture;
	}

	public Bitmap scaleBitmap(Bitmap bitmap, float scale) {
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// The same factor is applied on both axes, so the aspect ratio is kept.
		matrix.preScale(scale, scale);
		// The final true enables filtering when resampling. For example, scale 2 turns a 100x50
		// bitmap into 200x100.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
	}

	// 根据屏幕分辨率计算图片的缩放比例
	private float getScaleFactor(Bitmap bitmap) {
		// The 1.2 default is kept for any resolution string that matches none of the prefixes
		// below.
		float scale = 1.2f;
        Context mContext = UIAndroidHelper.getContext();
		String screenStr = ResourceLookup.getResolution(mContext);
		if (screenStr.startsWith("1080")) {
			// Scales to a fixed output height. For example, a 520-pixel-tall bitmap gives 1040 /
			// 520 = 2.0.
			scale = 1040f / bitmap.getHeight();
		} else if (screenStr.startsWith("720")) {
			scale = 693.27997f / bitmap.getHeight();
		} else if(screenStr.startsWith("540")){
			scale = 520f / bitmap.getHeight();
		} else if(screenStr.startsWith("480")){
			scale = 431.19998f / bitmap.getHeight();
		}
		return scale;
	}

	public static Bitmap roundBitmap(Bitmap bitmap, float roundPix) {
		Bitmap output = bitmap;
		try {
			// The target is a new ARGB_8888 bitmap of the same size; on any exception the input is
			// returned unchanged, so callers cannot tell whether rounding happened.
			output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);

			final int color = 0xff000000;
			final Paint paint = new Paint();
			final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			final RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));

			paint.setAntiAlias(true);
			// The canvas is cleared to transparent, then the rounded rectangle is drawn opaque as
			// a mask.
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(color);
			canvas.drawRoundRect(rectF, roundPix, roundPix, paint);

			// SRC_IN keeps source pixels only where the mask has alpha, so the area outside the
			// rounded corners stays transparent.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			final Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

			// src and rect are the same size, so the bitmap is copied without scaling.
			canvas.drawBitmap(bitmap, src, rect, paint);
		} catch (Exception e) {
			output = bitmap;
		}
		return output;
	}

	public void setBackgroundRegion(String atlas, String regionName) {
		TextureRegion region = AtlasResources.findRegion(atlas, regionName);
		// An unknown region adds nothing.
		if (region != null) {
			Sprite sprite = new Sprite(region);
			addChild(sprite);
			sprite.setPosition(getWidth() / 2f, getHeight() / 2f);
		}
	}

}
