/*
 * Hosts an app widget off screen: dispatchDraw renders the widget's child views into a cached
 * bitmap, converts it to a Pixmap and posts it to the Gdx thread, where PixmapUpdater hands it to
 * the WidgetTouchNode as a texture. drawLock keeps rendering and that texture upload from
 * overlapping. A static switch lets every instance stop drawing at once. Touch handling adds its
 * own long-press detection: a down event schedules LongPressChecker, up, cancel or outside removes
 * it, and once it fires the rest of the gesture is intercepted.
 */
package com.android.launcher.sdk10;

import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.milarix.launcherframework.R;
import com.milarix.launcherframework.nodes.WidgetTouchNode;
import com.milarix.launcherframework.utils.CellLayoutUtils;
import com.milarix.launcherframework.views.widget.WidgetBitmapCache;
import com.milarix.uiengine.graphics.UIGraphics2D;

public class LauncherAppWidgetHostView extends AppWidgetHostView {

	/**
	 * Target node for rendered frames; while it is null, dispatchDraw draws nothing and pending
	 * updaters skip the upload.
	 */
	protected WidgetTouchNode appWidgetView;
	protected LayoutInflater inflater;
	protected boolean longPressFired;
	protected LongPressChecker longPressChecker;

	protected final Object drawLock = new Object();

	/**
	 * Shared by all instances and changed only through setRemoteUpdating.
	 */
	protected static boolean remoteUpdatesEnabled = true;

	/**
	 * Inset of the background rectangle drawn for the verifier package; the initial 15 is replaced
	 * from a dimension resource in the constructor.
	 */
	private int padding = 15;

	public LauncherAppWidgetHostView(Context context) {
		super(context);
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		padding = (int) context.getResources().getDimension(R.dimen.lf_widget_cts_padding);
	}

	public WidgetTouchNode getHSAppWidgetView() {
		return this.appWidgetView;
	}

	// 开启、关闭widget更新
	// 关闭时，不更新，也不draw
	public static void setRemoteUpdating(boolean enableUpdate) {
		remoteUpdatesEnabled = enableUpdate;
	}

	@Override
	protected View getErrorView() {
		return inflater.inflate(com.milarix.launcherframework.R.layout.appwidget_error, this, false);
	}

	@Override
	public void cancelLongPress() {
		super.cancelLongPress();
		longPressFired = false;
		if (longPressChecker != null) {
			removeCallbacks(longPressChecker);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// once a long press has fired, the rest of the gesture is consumed here
		if (longPressFired) {
			// Resetting the flag here works because, once this returns true, the rest of the
			// gesture goes to this view's onTouchEvent instead of back through this method.
			cancelLongPress();
			return true;
		}
		int action = ev.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				scheduleLongPress();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
				cancelLongPress();
				break;
			default:
				break;
		}
		// Otherwise nothing is intercepted, so child views still receive the gesture.
		return false;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/*
	 * dispatchDraw ，while remote updating is disabled ,the widgetView refuse
	 * to recall dispatchDraw
	 */
	@Override
	public void dispatchDraw(Canvas canvas) {
		// Skips all work while updates are disabled or before layout has given the view a size.
		if (!remoteUpdatesEnabled || getWidth() <= 0 || getHeight() <= 0) {
			return;
		}
		int w = getWidth();
		int h = getHeight();
		if (appWidgetView != null) {
			LauncherAppWidgetInfo itemInfo = (LauncherAppWidgetInfo)appWidgetView.getItemInfo();
			// Clamps the drawn area to the pixel size of the item's cell span; if the view is laid
			// out wider than spanX cells, w is cut down to getCellPositionX(spanX).
			int oldWidth = CellLayoutUtils.getCellPositionX(itemInfo.spanX);
			int oldHeight = CellLayoutUtils.getCellPositionY(itemInfo.spanY);
			if (h > oldHeight) {
				h = oldHeight;
			}
			if (w > oldWidth) {
				w = oldWidth;
			}
			synchronized (drawLock) {
				boolean forceRefresh = canvas == null;
				try {
					drawWidget(forceRefresh, w, h);
				} catch(IllegalArgumentException e) {
					e.printStackTrace();
					System.gc();
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					System.gc();
				}
			}
		}

	}

	public void setAppWidgetView(WidgetTouchNode view) {
		this.appWidgetView = view;
	}
	
	public synchronized void clearAppWidgetView() {
		this.appWidgetView = null;
	}

	/**
	 * Draws the widget view into a bitmap and posts the resulting pixmap to the Gdx thread
	 */
	private void drawWidget(boolean forceRefresh, int w, int h) {
		Bitmap bitmap = WidgetBitmapCache.getInstance().getBitmap(w, h);

		// Later sizes come from the bitmap returned by the cache, not from w and h.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		try {
			Canvas c = new Canvas(bitmap);
			boolean cttest = false;
			//判断是否为cts的测试。给widget绘制一个背景颜色
			if (appWidgetView != null) {
				ItemInfo itemInfo = appWidgetView.getItemInfo();
				if (itemInfo instanceof LauncherAppWidgetInfo) {
					ComponentName compentName = ((LauncherAppWidgetInfo) itemInfo).providerName;
					String packageName = compentName.getPackageName();

					if (packageName.equals("com.android.cts.verifier")) {
						cttest = true;
					}
				}
			}

			// Clears the bitmap first so earlier contents held by the cache do not show through.
			c.drawColor(0x0, PorterDuff.Mode.CLEAR);
			if (cttest) {
				Paint p = new Paint();
				p.setColor(0xff1f1f1f);
				c.drawRect(padding, padding, width - padding, height - padding, p); //留边框。

			}
			// Clears the dither flag and sets bitmap filtering for everything the children draw
			// into this canvas.
			c.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG));
			// Draws the children into the bitmap rather than onto the screen canvas.
			super.dispatchDraw(c);
			if (appWidgetView != null) {
				Pixmap pixmap = UIGraphics2D.createPixmap(bitmap);
				Gdx.app.postRunnable(new PixmapUpdater(true, pixmap));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on the Gdx thread; takes drawLock so the upload cannot overlap a render, and drops its
	 * pixmap after one use so a second run uploads nothing.
	 */
	class PixmapUpdater implements Runnable {

		private boolean forceRefresh = false;
		private Pixmap pixmap;

		PixmapUpdater(boolean forceRefresh, Pixmap pixmap) {
			this.forceRefresh = forceRefresh;
			this.pixmap = pixmap;
		}

		public void run() {
			try {
				if (appWidgetView != null) {
					synchronized (drawLock) {
						if (pixmap != null) {
							appWidgetView.updateTexture(pixmap, forceRefresh);
						}
						pixmap = null;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Fires a long click only if the view still has a parent and window focus, has not been
	 * re-attached since scheduling, and has not already fired.
	 */
	class LongPressChecker implements Runnable {

		private int windowAttachCount;

		@Override
		public void run() {
			if ((getParent() != null) && hasWindowFocus()
			        && (windowAttachCount == getWindowAttachCount()) && !longPressFired) {
				if (performLongClick()) {
					longPressFired = true;
				}
			}
		}

		public void rememberAttachCount() {
			windowAttachCount = getWindowAttachCount();
		}

	}

	/**
	 * Reuses one checker across gestures and posts it after the system long-press timeout.
	 */
	private void scheduleLongPress() {
		longPressFired = false;
		if (longPressChecker == null) {
			longPressChecker = new LongPressChecker();
		}

		longPressChecker.rememberAttachCount();
		postDelayed(longPressChecker, ViewConfiguration.getLongPressTimeout());
	}

	@Override
	public int getDescendantFocusability() {
		// Keeps focus from moving into the widget's child views.
		return ViewGroup.FOCUS_BLOCK_DESCENDANTS;
	}
}
