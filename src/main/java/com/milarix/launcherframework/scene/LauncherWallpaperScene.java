/*
 * Keeps one background sprite that shows a blurred copy of the static wallpaper, and records the
 * wallpaper scroll offsets. refreshWallpaper first puts the fallback atlas region on the sprite.
 * loadWallpaperPixmap then reads the wallpaper on a new thread and passes a pixmap, or null for a
 * live wallpaper, to a callback on the GDX UI thread. setBlurPixmap blurs that pixmap, wraps it in
 * a texture and creates the sprite or swaps its texture. attachBlurBackground moves the same
 * sprite under whichever node it is given. Access to the sprite field goes through a lock object
 * that is created on first use.
 */
package com.milarix.launcherframework.scene;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.launcherframework.resources.utils.BitmapUtils;
import com.milarix.launcherframework.wallpaper.WallpaperListener;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.graphics.FileTexture;
import com.milarix.uiengine.graphics.ManagedPixmapTextureData;
import com.milarix.uiengine.graphics.UIGraphics2D;
import com.milarix.uiengine.graphics.filter.UIBlurColorFilter;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.utils.UIConfiguration;

/** Base scene that follows the wallpaper offsets and keeps a blurred copy of the static wallpaper as a background sprite.
 */
public abstract class LauncherWallpaperScene extends LauncherScene implements WallpaperListener {
	/**
	 * Receives the wallpaper pixmap on the GDX UI thread; a null pixmap means the wallpaper has
	 * WallpaperInfo, that is, a live wallpaper.
	 */
	protected static interface PixmapCallback {
		public void onPixmapReady(Pixmap pixmap);
	}

	/**
	 * wallpaperHelper is used right after the superclass constructor, so it must already be set
	 * when that constructor returns.
	 */
	public LauncherWallpaperScene(Activity pActivity) {
		super(pActivity);

		// set the focus to receive every wallpaper's offset changed event
		wallpaperHelper.setWallpaperListener(this);
	}

	/**
	 * Guards wallpaperSprite; lockObject creates it on first use and returns the same object after
	 * that.
	 */
	private Object syncLock;

	/**
	 * Stays null until attachBlurBackground or setBlurPixmap first creates it; removeBlurSprite
	 * only detaches it, so later attaches reuse the same instance.
	 */
	private Sprite wallpaperSprite;

	/**
	 * Reparents the existing sprite under the given node, or builds one from the fallback atlas
	 * region on first call; both branches add it at order -19.
	 */
	@Override
	public void attachBlurBackground(Node result) {
		syncLock = lockObject();

		synchronized (syncLock) {
			if (wallpaperSprite != null) {
				Node oldParent = wallpaperSprite.getParentNode();
				if (oldParent != null) {
					oldParent.stopAllActions();
				}
				wallpaperSprite.removeFromParent();
				// onWallpaperOffset moves only wallpaperNode, so the sprite picks up the stored
				// offsets only here and when it is created.
				wallpaperSprite.setPosition(wallpaperOffsetX, wallpaperOffsetY);
				wallpaperSprite.setClippingRect(-1, -1, -1, -1);
				result.addChild(wallpaperSprite, -19);
			} else {
				String atlas = "launcher.atlas";
				wallpaperSprite = new Sprite(AtlasResources.getRegion(atlas, "default_blur_background"));
				wallpaperSprite.ignoreAnchorPointForPosition(true);
				wallpaperSprite.setSize(getWidth() * 2, wallpaperHeight);
				wallpaperSprite.setPosition(wallpaperOffsetX, wallpaperOffsetY);

				wallpaperSprite.setClippingToBounds(true);
				result.addChild(wallpaperSprite, -19);
			}
		}
	}

	/**
	 * Blurs the pixmap in place, so the caller's pixmap ends up holding the blurred pixels.
	 * Managed or unmanaged texture data is chosen from UIConfiguration, and a null pixmap leaves
	 * bgTexture null so the sprite falls back to the atlas region.
	 */
	private void setBlurPixmap(Pixmap pixmap) {
		syncLock = lockObject();

		synchronized (syncLock) {
			Texture bgTexture = null;
			if (pixmap != null) {
				new UIBlurColorFilter(64).apply(pixmap);
				PixmapTextureData data;
				if (UIConfiguration.getInstance().isTextureManaged()) {
					data = new ManagedPixmapTextureData(pixmap);
				} else {
					data = new PixmapTextureData(pixmap, null, false, true);
				}
				// The dispose override returns early when glHandle is 0, so a second dispose does
				// nothing. For managed data it also disposes the consumed pixmap before releasing
				// the texture.
				bgTexture = new FileTexture(data) {
					@Override
					public void dispose() {
						if (glHandle == 0) {
							return;
						}
						if (getTextureData().isManaged()) {
							getTextureData().consumePixmap().dispose();
						}
						super.dispose();
					}
				};
			}
			// A sprite created here is not added to any node; it appears only after
			// attachBlurBackground.
			if (wallpaperSprite == null) {
				wallpaperSprite = createBlurSprite(bgTexture);
			} else {
				updateBlurSprite(wallpaperSprite, bgTexture);
			}
		}
	}

	/**
	 * Uses the same setup as the creation branch of attachBlurBackground: anchor ignored, width
	 * twice the scene width, height wallpaperHeight, placed at the stored offsets, and clipped to
	 * its bounds.
	 */
	private Sprite createBlurSprite(Texture texture) {
		Sprite blurBg = null;

		if (texture == null) {
			// Create the default image
			String atlas = "launcher.atlas";
			blurBg = new Sprite(AtlasResources.getRegion(atlas, "default_blur_background"));
		} else if (texture != null) {
			blurBg = new Sprite(texture);
		}

		blurBg.ignoreAnchorPointForPosition(true);
		blurBg.setSize(getWidth() * 2, wallpaperHeight);
		blurBg.setPosition(wallpaperOffsetX, wallpaperOffsetY);

		blurBg.setClippingToBounds(true);

		return blurBg;
	}

	/**
	 * A null texture puts the fallback atlas region back on the sprite.
	 */
	private void updateBlurSprite(Sprite blurBg, Texture texture) {
		if (texture == null) {
			blurBg.setRegion(AtlasResources.getRegion("launcher.atlas", "default_blur_background"));
		} else if (texture != null) {
			blurBg.setTexture(texture);
		}
	}

	private Object lockObject() {
		if (syncLock == null) {
			syncLock = new Object();
		}
		return syncLock;
	}

	@Override
	public void removeBlurSprite() {
		if (wallpaperSprite != null) {
			wallpaperSprite.removeFromParent();
		}
	}

	@Override
	public Node getBlurSprite() {
		return wallpaperSprite;
	}

	/**
	 * Only a static wallpaper, where getWallpaperInfo returns null, produces a pixmap. If
	 * drawableToBitmap returns null, the callback is never called.
	 */
	protected void loadWallpaperPixmap(final PixmapCallback callback) {
		new Thread() {
			@Override
			public void run() {
				WallpaperInfo wallpaperInfo = wallpaperHelper.getWallpaperInfo();

				// do not support interactive wallpaper currently
				if (wallpaperInfo == null) {
					final Drawable wallpaperDrawable = wallpaperHelper.getDrawable();
					final int width = wallpaperDrawable.getIntrinsicWidth();
					final int height = wallpaperDrawable.getIntrinsicHeight();
					final Bitmap bitmap = BitmapUtils.drawableToBitmap(wallpaperDrawable, width, height);

					wallpaperHelper.forgetLoadedWallpaper();

					if (bitmap != null) {
						final Pixmap pixmap = UIGraphics2D.bitmapToPixmap(bitmap, true);
						// Posting to the GDX UI thread means setBlurPixmap and texture creation
						// run there and not on the loader thread.
						UIAndroidHelper.runOnGdxUiThread(new Runnable() {
							@Override
							public void run() {
								callback.onPixmapReady(pixmap);
							}
						});
					}
				} else {
					UIAndroidHelper.runOnGdxUiThread(new Runnable() {
						@Override
						public void run() {
							callback.onPixmapReady(null);
						}
					});
				}
			}
		}.start();
	}

	@Override
	public void refreshWallpaper() {
		if (wallpaperSprite != null) {
			updateBlurSprite(wallpaperSprite, null);
		}

		loadWallpaperPixmap(new PixmapCallback() {
			@Override
			public void onPixmapReady(final Pixmap pixmap) {
				if (pixmap != null) {
					setBlurPixmap(pixmap);
				} else {
					// A live wallpaper removes wallpaperNode from its parent, and
					// setBlurPixmap(null) keeps the fallback region on the sprite.
					if (wallpaperNode != null) {
						wallpaperNode.removeFromParent();
					}
					setBlurPixmap(pixmap);
				}
			}
		});
	}

	@Override
	public void setWallpaperVisible(boolean visible) {
		if (wallpaperNode != null) {
			wallpaperNode.setVisible(visible);
		}
	}

	@Override
	public void onWallpaperOffset(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep) {
		if (wallpaperNode != null) {
			wallpaperNode.setPosition(xOffset, yOffset);
		}
		wallpaperOffsetX = xOffset;
		wallpaperOffsetY = yOffset;

		onOffsetChanged(xOffset, yOffset, xOffsetStep, yOffsetStep);
	}

	/** Hook for repositioning content when the wallpaper offset changes; does nothing here. */
	private void onOffsetChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep) {
	}

	@Override
	public void dispose() {
		super.dispose();

		if (wallpaperSprite != null && !wallpaperSprite.isDisposed()) {
			wallpaperSprite.dispose();
		}
	}
}
