package com.milarix.launcherframework.resources.utils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.milarix.launcherframework.utils.CellLayoutUtils;

/**
 * Makes the desktop's icon bitmaps: each app icon drawn at the launcher's icon size.
 */
public class BitmapUtils {

	/**
	 * Hears a loaded icon.
	 */
	public interface IconCallback {
		public void onIconLoaded(Bitmap bitmap);
	}

	private static Context context;
	private static int iconSize = -1;

	/**
	 * Reads the icon size of the device.
	 */
	public static void init() {
		iconSize = (int) Resources.getSystem().getDimension(android.R.dimen.app_icon_size);
	}

	public static void setContext(Context appContext) {
		context = appContext;
	}

	public static int getIconSize() {
		if (iconSize < 0) {
			init();
		}
		return iconSize;
	}

	/**
	 * The room an icon or a widget's preview may take: a desktop cell.
	 */
	public static int getIconMaxWidth() {
		return CellLayoutUtils.getWorkspaceCellWidth();
	}

	public static int getIconMaxHeight() {
		return CellLayoutUtils.getWorkspaceCellHeight();
	}

	/**
	 * The space above an icon in its cell.
	 */
	public static int getTopOffset() {
		return getIconSize() / 6;
	}

	/**
	 * The space an icon keeps from what lies beside it, as it keeps above it in its cell.
	 */
	public static int getPadding() {
		return getTopOffset();
	}

	/**
	 * The size of an icon's label text, as the desktop draws it.
	 */
	public static float getDefaultFontSize() {
		return 12 * Resources.getSystem().getDisplayMetrics().density;
	}

	/**
	 * The shadow under an icon: the icon's width, a quarter of it high, at the item's foot.
	 */
	public static int getShadowWidth() {
		return getIconSize();
	}

	public static int getShadowHeight() {
		return getIconSize() / 4;
	}

	public static int getShadowOffsetY() {
		return 0;
	}

	public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
		if (drawable == null || width <= 0 || height <= 0) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * The drawable at the icon size, or at its own size when scale is false.
	 */
	public static Bitmap createIconFromDrawable(boolean scale, Drawable drawable, Context context) {
		if (scale) {
			return drawableToBitmap(drawable, getIconSize(), getIconSize());
		}
		return drawableToBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
	}

	/**
	 * A new bitmap with the source drawn at the icon size.
	 */
	public static Bitmap createIconBitmap(Bitmap source, Context context) {
		Bitmap bitmap = Bitmap.createBitmap(getIconSize(), getIconSize(), Bitmap.Config.ARGB_8888);
		new Canvas(bitmap).drawBitmap(source, null, new Rect(0, 0, getIconSize(), getIconSize()),
				new Paint(Paint.FILTER_BITMAP_FLAG));
		return bitmap;
	}

	public static Bitmap createIcon(Bitmap source, Context context) {
		return createIconBitmap(source, context);
	}

	public static void createIcon(Bitmap source, Context context, IconCallback callback) {
		callback.onIconLoaded(createIconBitmap(source, context));
	}

	/**
	 * createIcon on a worker thread, holding the lock of the cache entry it fills.
	 */
	public static void createIconAsync(final Bitmap source, final Object entry, final Context context,
			final IconCallback callback) {
		new Thread() {
			@Override
			public void run() {
				synchronized (entry) {
					createIcon(source, context, callback);
				}
			}
		}.start();
	}

	public static void loadIcon(boolean scale, PackageManager packageManager, ActivityInfo info, Context context,
			IconCallback callback) {
		callback.onIconLoaded(createIconFromDrawable(scale, info.loadIcon(packageManager), context));
	}

	/**
	 * loadIcon on a worker thread, holding the lock of the cache entry it fills.
	 */
	public static void loadIconAsync(final boolean scale, final Object entry, final PackageManager packageManager,
			final ActivityInfo info, final Context context, final IconCallback callback) {
		new Thread() {
			@Override
			public void run() {
				synchronized (entry) {
					loadIcon(scale, packageManager, info, context, callback);
				}
			}
		}.start();
	}

	/**
	 * The icon of an app that has none.
	 */
	public static Bitmap getDefaultIcon(Context context) {
		return createIconFromDrawable(true, context.getPackageManager().getDefaultActivityIcon(), context);
	}

	public static Bitmap loadDefaultIcon(Context context) {
		return getDefaultIcon(context);
	}

	/**
	 * The theme's image made an icon, as the theme draws its own icons.
	 */
	public static Bitmap applyOverlay(Bitmap source, Context context, boolean shadow, boolean mask) {
		return createIconBitmap(source, context);
	}
}
