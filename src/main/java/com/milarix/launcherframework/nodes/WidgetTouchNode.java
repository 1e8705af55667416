/*
 * Shows a native Android app widget inside the GL scene and forwards touches to it.
 * refreshRunnable asks the widget's AppWidgetHostView to draw on the Android UI thread, and
 * updateTexture uploads a rendered pixmap to contentNode's texture. Touch callbacks for pointer 0
 * become MotionEvents with a flipped y, posted to the host view. A mostly vertical drag sets
 * dragging and takes touch focus from other nodes.
 */
package com.milarix.launcherframework.nodes;

import android.appwidget.AppWidgetHostView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.android.launcher.sdk10.LauncherAppWidgetHostView;
import com.android.launcher.sdk10.LauncherAppWidgetInfo;
import com.badlogic.gdx.Gdx;
import com.milarix.uiengine.backends.android.UIAndroidGraphics;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.math.Vector2;
import com.milarix.launcherframework.touchevent.TouchEventTracker;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.events.UIGestureListener;
import com.milarix.uiengine.events.UITouchEvent;
import com.milarix.uiengine.graphics.ManagedPixmapTextureData;
import com.milarix.uiengine.graphics.UISpriteBatch;
import com.milarix.uiengine.graphics.UITexture;
import com.milarix.uiengine.nodes.UISprite;
import com.milarix.uiengine.utils.UIConfiguration;

public class WidgetTouchNode extends LauncherItemNode implements UIGestureListener {
	
	protected float touchX, touchY;
	
	/** 存储手指事件的移动距离 */
	protected float totalDx = 0, totalDy = 0;
	private long touchDownTime;
	/** 是否处在手指触摸下 */
	private boolean touching;
	/** 是否正在拖动widget */
	protected boolean dragging;
	protected final float touchSlop;
	private UISprite contentNode;
	private boolean needsRefresh = true;
	/**
	 * Frame id of the last texture upload, used to drop extra pixmaps that arrive in the same
	 * frame.
	 */
	private int lastFrame = -1;

	public WidgetTouchNode(LauncherAppWidgetInfo itemInfo) {
		super(itemInfo);
		
		mNodeType = 1;
		setZOrder(Integer.MAX_VALUE);
		setAnchorPoint(0.5f, 0.5f);
		
		enableTouch();
		setOnGestureCaptureListener(this);
		
		ViewConfiguration configuration = ViewConfiguration.get(UIAndroidHelper.getContext());
		touchSlop = configuration.getScaledTouchSlop();
		
		// 修改长按时间
		final float longClickTimeSeconds = ((float) ViewConfiguration.getLongPressTimeout()) / 1000;
		float ratio = 0.8f;
		mGestureCaptureListener.getGestureDetector().setLongPressSeconds(longClickTimeSeconds * ratio);
		
		contentNode = new UISprite();
		contentNode.ignoreAnchorPointForPosition(true);
		addChild(contentNode);
	}
	
	/**
	 * 将widget的pixmap更新到纹理：尺寸不变时直接绘制到原纹理，否则创建新纹理。
	 * 同一帧内重复传入且不强制刷新的pixmap直接释放
	 */
	public void updateTexture(Pixmap pixmap, boolean forceRefresh) {
		if (pixmap == null) {
			return;
		}
		
		int frameId = (int) ((UIAndroidGraphics)Gdx.graphics).getFrameId();
		// Uploads at most once per frame unless forced, and a second pixmap in the same frame is
		// disposed unused.
		if (frameId != lastFrame || forceRefresh) {
			
			Texture texture = contentNode.getTexture();
			// A pixmap of the same size reuses the texture. A size change or the first upload
			// builds a new texture and resizes the sprite.
			if (texture != null && pixmap.getWidth() == contentNode.getWidth() && pixmap.getHeight() == contentNode.getHeight()) {
				if (texture.getTextureData().isManaged()) {
					// libGDX draws into no managed texture: its kept pixels take the new ones and
					// are uploaded again.
					Pixmap kept = ((ManagedPixmapTextureData) texture.getTextureData()).getPixmap();
					// With blending off, transparent parts of the new pixmap replace the old
					// pixels instead of mixing with them.
					kept.setBlending(Pixmap.Blending.None);
					kept.drawPixmap(pixmap, 0, 0);
					texture.load(texture.getTextureData());
				} else {
					texture.draw(pixmap, 0, 0);
				}
				// Its pixels have been copied, so the passed pixmap is freed here.
				pixmap.dispose();
				
			} else {
				PixmapTextureData textureData;
				boolean autoManage = UIConfiguration.getInstance().isTextureManaged();
				if (autoManage) {
					// On this path the pixmap is not disposed: the texture data keeps it, and the
					// managed variant frees it when the texture is disposed.
					textureData = new ManagedPixmapTextureData(pixmap);
				} else {
					textureData = new PixmapTextureData(pixmap, null, false, true);
				}
				
				texture = new UITexture(textureData) {
					@Override
					public void dispose() {
						if(glHandle != 0) {
							if(getTextureData().isManaged()) {
								((ManagedPixmapTextureData) getTextureData()).getPixmap().dispose();
							}
							super.dispose();
						}
					}
				};
				texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				
				contentNode.setSize(pixmap.getWidth(), pixmap.getHeight());
				contentNode.setTexture(texture);
			}
			
			lastFrame = frameId;
		} else {
			pixmap.dispose();
		}
	}

	@Override
	public void dispose() {
		if (mItemInfo != null) {
			AppWidgetHostView hostView = ((LauncherAppWidgetInfo)mItemInfo).getHostView();
			final LauncherAppWidgetHostView launcherHost = (LauncherAppWidgetHostView) hostView;
			if (launcherHost != null) {
				launcherHost.clearAppWidgetView();
			}
		}
		
		if (contentNode != null) {
			contentNode.dispose();
			contentNode = null;
		}
		super.dispose();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		UIAndroidHelper.runOnAndroidUiThread(refreshRunnable);
	}
	
	@Override
	public void visit(UISpriteBatch spriteBatch) {
		// Only the first visit without a texture posts a refresh, since needsRefresh is never set
		// back to true here.
		if (contentNode.getTexture() == null && needsRefresh) {
			// 纹理为空时触发一次widget的绘制
			UIAndroidHelper.runOnAndroidUiThread(refreshRunnable);
			needsRefresh = false;
		}
		super.visit(spriteBatch);
	}

	@Override
	public void onTouchDown(UITouchEvent event, float x, float y, int pointer, int button) {
		// Only the first pointer is tracked, and a new down is ignored while a drag is in
		// progress.
		if (pointer == 0 && !dragging) {
			TouchEventTracker.onTouchStart();
			touchX = x;
			touchY = y;
			totalDx = totalDy = 0;
			touching = true;
			
			touchDownTime = SystemClock.uptimeMillis();
			// Android's y grows downward while the scene's grows upward, so local y is flipped.
			// For example, a 200-high node touched at local y 50 sends y 150.
			MotionEvent me = MotionEvent.obtain(touchDownTime, SystemClock.uptimeMillis(),
					MotionEvent.ACTION_DOWN, event.getLocalX(), getHeight() - event.getLocalY(), 0);
			dispatchToHostView(me);
		}
	}

	@Override
	public void onTouchDragged(UITouchEvent event, float x, float y, int pointer, int button) {
		if (pointer == 0 && touching) {
			float dx = x - touchX;
			float dy = y - touchY;
			
			totalDx = dx;
			totalDy = dy;
			
			if (!dragging) {
				// 移动距离大于最小触发滑动，且角度在60度内触发扇形区域内
				if ( Math.abs(totalDy) > touchSlop && (Math.abs(totalDx) / Math.abs(totalDy) < Math.tan(Math.PI / 6))) {
					dragging = true;
				}
			}
			
			if (dragging) {
				// Repeated on every move while dragging, so focus held by other nodes is cancelled
				// for this gesture.
				cancelOtherTouchFocus(getOnGestureCaptureListener());
			}
			
			MotionEvent me = MotionEvent.obtain(touchDownTime, SystemClock.uptimeMillis(),
					MotionEvent.ACTION_MOVE, event.getLocalX(), getHeight() - event.getLocalY(), 0);
			dispatchToHostView(me);
		}
	}

	@Override
	public void onTouchUp(UITouchEvent event, float x, float y, int pointer, int button) {
		TouchEventTracker.onTouchEnd();
		if (pointer == 0) {
			touching = false;
			
			MotionEvent me = MotionEvent.obtain(touchDownTime, SystemClock.uptimeMillis(),
					MotionEvent.ACTION_UP, event.getLocalX(), getHeight() - event.getLocalY(), 0);
			dispatchToHostView(me);
		}
		// Drag state is cleared when any pointer is released, not only pointer 0.
		dragging = false;
		totalDy = 0;
	}

	@Override
	public void onTouchCancelled(UITouchEvent event, int pointer, int button) {
		TouchEventTracker.onTouchEnd();
		if (pointer == 0) {
			touching = false;
			
			MotionEvent me = MotionEvent.obtain(touchDownTime, SystemClock.uptimeMillis(),
					MotionEvent.ACTION_CANCEL, event.getLocalX(), getHeight() - event.getLocalY(), 0);
			dispatchToHostView(me);
		}
		dragging = false;
		totalDy = 0;
	}

	@Override
	public void onTap(UITouchEvent event, float x, float y, int count, int button) {
		
	}
	
	@Override
	public boolean onLongPress(UITouchEvent event, float x, float y) {
		if (touching) {
			// Clearing touching stops later drag events from being forwarded to the widget after
			// the cancel.
			touching = false;
			// 长按取消，松开手指
			MotionEvent me = MotionEvent.obtain(touchDownTime, SystemClock.uptimeMillis(),
					MotionEvent.ACTION_CANCEL, event.getLocalX(), getHeight() - event.getLocalY(), 0);
			dispatchToHostView(me);
			try {
				// The calling thread pauses 100 ms after the cancel is posted.
				Thread.sleep(100);
			} catch (InterruptedException ignored) {
			}
		}
		return true;
	}

	@Override
	public void onFling(UITouchEvent event, float velocityX, float velocityY, int button) {
		
	}

	@Override
	public void onPan(UITouchEvent event, float x, float y, float deltaX, float deltaY) {
		
	}

	@Override
	public void onZoom(UITouchEvent event, float initialDistance, float distance) {
		
	}

	@Override
	public void onPinch(UITouchEvent event, Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1,
			Vector2 pointer2) {
		
	}
	
	private void dispatchToHostView(MotionEvent me) {
		// Events are posted to the host view's thread rather than dispatched directly, and each is
		// recycled after dispatch. Without a host view the event is not sent.
		AppWidgetHostView hostView = ((LauncherAppWidgetInfo)getItemInfo()).getHostView();
		if (hostView != null) {
			final MotionEvent event = me;
			final View host = hostView;
			
			hostView.post(new Runnable() {

				@Override
				public void run() {
					if (host != null && event != null) {
						host.dispatchTouchEvent(event);
						event.recycle();
					}
				}
			});
		}
	}
	
	private final Runnable refreshRunnable = new Runnable() {
		@Override
		public void run() {
			// This is posted to the Android UI thread by onResume and by the first visit that
			// finds no texture. It calls dispatchDraw with a null canvas on the launcher host
			// view.
			if (mItemInfo != null) {
				AppWidgetHostView hostView = ((LauncherAppWidgetInfo)mItemInfo).getHostView();
				if (hostView != null) {
					((LauncherAppWidgetHostView) hostView).dispatchDraw(null);
				}
			}
		}
	};
}
