/*
 * Shows a home-screen weather widget with two stacked faces, a current-weather view and a detail
 * forecast view. A vertical drag or a tap on the weather part flips between the faces with a
 * tweened 3D rotation and fade. A tap on the location or date moves the widget into a full-screen
 * weather view and back. Weather comes from the launcher SDK through callbacks, is cached in
 * SharedPreferences, and is redrawn on the render thread. The cache also seeds the faces at
 * construction, before any network result arrives.
 */
package com.milarix.lqwidget.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewConfiguration;

import com.badlogic.gdx.Gdx;
import com.milarix.launcher.lqwidget.BaseWidgetView;
import com.milarix.launcher.lqwidget.LQWidgetInfo;
import com.milarix.launcher.lqwidget.WidgetInfo;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.desktopsetting.DesktopSettings;
import com.milarix.launcherframework.resources.ResourceLookup;
import com.milarix.launcherframework.utils.StringsXmlLoader;
import com.milarix.launcherframework.utils.ToastUtils;
import com.milarix.launcherframework.views.window.WindowHelper;
import com.milarix.launcherframework.wallpaper.WallpaperManager;
import com.milarix.lqwidget.common.WeatherWidgetConfig;
import com.milarix.uiengine.actions.base.Action;
import com.milarix.uiengine.actions.base.Action.ActionStopAdapter;
import com.milarix.uiengine.actions.base.TweenAction;
import com.milarix.uiengine.actions.base.TweenListener;
import com.milarix.uiengine.actions.ease.EaseBackOut;
import com.milarix.uiengine.actions.ease.EaseWrapper;
import com.milarix.uiengine.actions.interval.MoveToAction;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.events.ClickListener;
import com.milarix.uiengine.events.GestureListener;
import com.milarix.uiengine.events.InputEvent;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.NodeView;
import com.milarix.uiengine.utils.EventManager;
import com.milarix.uiengine.utils.EventObserver;
import com.melrelix.live.weather.WeatherCallback;
import com.melrelix.live.weather.WeatherUpdateListener;
import com.melrelix.live.weather.model.City;
import com.melrelix.live.weather.model.CurrentWeather;
import com.melrelix.live.weather.model.DailyForecast;
import com.melrelix.live.weather.model.DayForecast;
import com.melrelix.live.weather.model.WeatherInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * function: weather widget, only show five days and today's weather forecast
 */
public class WeatherHSLQWidgetView extends BaseWidgetView implements TweenListener, WeatherCallback, WeatherUpdateListener {
	/**
	 * Face identifiers for mCurrentId; only these two values are assigned, and each finished flip
	 * swaps one for the other.
	 */
	private static final int CURRENT_WEATHER = (1 << 0);
	private static final int DETAIL_WEATHER = (1 << 1);
	/**
	 * Values for mParentNodeId, telling whether the widget sits in its home parent or inside
	 * mWeatherFullView; touch, clock, weather-part and error handling all check it.
	 */
	private static final int IN_HOMESCREEN = 3;
	private static final int IN_FULLVIEW = 4;

	/**
	 * two type view，switch by rotate.
	 */
	private CurrentWeatherView mCurrentWeatherView;
	/**
	 * Both faces are children of this node and cover the same box. The detail view starts hidden,
	 * and the page-offset logic makes it visible once a flip begins.
	 */
	private WeatherDetailView mWeatherDetailView;
	/**
	 * Changes only when a flip tween ends, so during a drag it still names the face the flip
	 * started from.
	 */
	private int mCurrentId = CURRENT_WEATHER;

	/**
	 * 记录进入全屏前的父节点
	 */
	private Node mBeginParent = null;
	/**
	 * Position and anchor saved by goToWeatherFullView so that animationToNormalScreen can restore
	 * the widget in mBeginParent.
	 */
	private float mBeginPosX = 0f;
	private float mBeginPosY = 0f;
	private float mAnchorPointX = 0f;
	private float mAnchorPointY = 0f;
	private int mParentNodeId = IN_HOMESCREEN;

	private static final String CURRENT_WEATHERVIEW_TWEEN_KEY = "current_weatherview_tween_key";
	private static final String WEATHER_DETAILVIEW_TWEEN_KEY = "weather_detailview_tween_key";

	// thrshold speed for page change by fling
	private static final float FLING_THRESHOLD_VELOCITY = 100.0f;
	private static final int DIRECTION_POSITIVE = 1;
	private static final int DIRECTION_NEGATIVE = -1;
	// when move for less than 30 degree treated as vector get smaller on y
	// axis.
	private static final double ANGLE_VECTOR_DELTA = 30.0d;
	/**
	 * Scaled platform touch slop; the accumulated vertical drag must exceed it before a drag
	 * counts as a flip.
	 */
	protected final float mTouchSlop;
	private int mDirection;
	private boolean mIsValidMove;
	private boolean mPressed;
	private boolean mScrolling;
	private WidgetInfo mInfo;

	private float mDensity;
	/**
	 * Depth offset applied while flipping, set to the screen width divided by 20 in integer math,
	 * e.g. 1080 px gives 54.
	 */
	private static float sTHICK;

	/**
	 * Preferences file and key for the selected city id, read by getCurrentLocation and written by
	 * saveCurrentLocation.
	 */
	private final String WEATHER_WIDGET_PREFERENCE = "weatherWidgetPreference";
	private final String CITY_ID_KEY = "city_id_key";
	private final String WEATHER = "weather";
	private static final String WEATHER_FAILED = "weather_failed";
	/**
	 * Keys in the "weather" preferences file used by saveWeather and getWeather; the forecast keys
	 * get the day index appended, e.g. FORECAST_MAX_TEMP_KEY + 0.
	 */
	private static final String WEATHER_CITYID_KEY = "weather_cityid_key";
	private static final String WEATHER_CITYNAME_KEY = "weather_cityname_key";
	// 当前天气数据
	private static final String CURRENT_WEATHER_ICON_KEY = "current_weather_icon_key";
	private static final String CURRENT_WEATHER_TEXT_KEY = "current_weather_text_key";
	private static final String CURRENT_WEATHER_TEMPERATURE_KEY = "current_weather_temperature_key";
	private static final String CURRENT_WEATHER_TEMPERATURE_UNIT_KEY = "current_weather_temperature_unit_key";
	// 未来五天天气
	private static final String FORECAST_DATE_KEY = "forecast_date_key";
	private static final String FORECAST_MAX_TEMP_KEY = "forecast_max_temp_key";
	private static final String FORECAST_MIN_TEMP_KEY = "forecast_min_temp_key";
	private static final String FORECAST_WEATHER_ICON_KEY = "forecast_weather_icon_key";
	private static final String FORECAST_TEMPERATURE_UNIT_KEY = "forecast_temperature_unit_key";

	/**
	 * Guards animationToNormalScreen so a second call during the 0.3 s return move is ignored; the
	 * move's stop listener sets it back to true.
	 */
	private boolean isAnimationToNormalCompleted = true;
	// 所在位置, 日期，时间 点击
	ClickListener mLocationViewListener = new ClickListener() {
		@Override
		public void onClick(NodeView nodeView, InputEvent event) {
			// Taps are ignored while the detail face is showing. Otherwise the tap toggles full
			// view, choosing by the actual parent node's type and not by mParentNodeId.
			if (mCurrentId == DETAIL_WEATHER) {
				return;
			}
			if (getParentNode() instanceof WeatherFullView) {
				returnToHomeScreen();
			} else {
				goToWeatherFullView();
			}
		}
	};

	/**
	 * Created once in the constructor and reused for every trip to full screen.
	 */
	private WeatherFullView mWeatherFullView;

	public WeatherFullView getWeatherFullView() {
		return mWeatherFullView;
	}

	/**
	 * Builds both faces, wires the gesture and click listeners, asks the SDK for weather, and then
	 * shows cached weather right away.
	 */
	public WeatherHSLQWidgetView(LQWidgetInfo info) {
		super();
		enableTouch();

		// register for nature listener
		DesktopSettings.registerObserver(this, mWeatherSwitchListener, "nature_effect_id", null);

		// mWeatherSwitchListener is a field initializer, so it already exists when the
		// registration above runs.
		mInfo = info;
		mDensity = Gdx.graphics.getDensity();
		sTHICK = (Gdx.graphics.getWidth()) / 20;

		Context context = UIAndroidHelper.getContext();
		ViewConfiguration configuration = ViewConfiguration.get(context);
		// The slop is read from the Android context, so the UI helper must already hold a context
		// when the widget is built.
		mTouchSlop = configuration.getScaledTouchSlop();

		// The current view is anchored at its centre and placed at the widget centre, so its 3D
		// rotation pivots around the middle of the widget.
		mCurrentWeatherView = new CurrentWeatherView(info);
		mCurrentWeatherView.ignoreAnchorPointForPosition(false);
		mCurrentWeatherView.setAnchorPoint(0.5f, 0.5f);
		mCurrentWeatherView.setPosition(info.width / 2, info.height / 2);

		mWeatherDetailView = new WeatherDetailView(info);
		// The detail view ignores its anchor and sits at the origin, filling the same box from the
		// bottom-left.
		mWeatherDetailView.ignoreAnchorPointForPosition(true);
		mWeatherDetailView.setPosition(0, 0);
		mWeatherDetailView.setVisible(false);

		// The detail view is added first, so the current view is drawn above it.
		addChild(mWeatherDetailView);
		addChild(mCurrentWeatherView);

		setSize(info.width, info.height);
		// Installed as a capture listener so drags that start on the clock or weather part still
		// drive the flip.
		RotateListener rotateListener = new RotateListener();
		// A capture listener, as it hears the touches that land on the widget's parts too.
		setOnGestureCaptureListener(rotateListener);

		// The full view receives this widget so it can return the widget to the home screen later.
		mWeatherFullView = new WeatherFullView(info, this);

		// The location and date share one listener, so both toggle full screen.
		mCurrentWeatherView.getClockPart().getLocationView()
				.setOnClickListener(mLocationViewListener);
		mCurrentWeatherView.getClockPart().getDate().setOnClickListener(mLocationViewListener);

		mCurrentWeatherView.getClockPart().getClock().setOnClickListener(new ClickListener() {

			@Override
			public void onClick(NodeView nodeView, InputEvent event) {

				// The intent is started on the Android UI thread, and the state check is done
				// there too, so it sees the state at the time the intent is sent.
				UIAndroidHelper.runOnAndroidUiThread(new Runnable() {
					@Override
					public void run() {
						if (mParentNodeId == IN_FULLVIEW || mCurrentId == DETAIL_WEATHER) {
							return;
						}
						// 打开闹钟
						Intent intent = new Intent();
						intent.setAction("android.intent.action.SET_ALARM");
						UIAndroidHelper.startActivity(intent);
					}
				});
			}
		});

		mCurrentWeatherView.getWeatherPart().setOnClickListener(new ClickListener() {

			@Override
			public void onClick(NodeView nodeView, InputEvent event) {
				// 打开天气预报详情
				if (mParentNodeId == IN_FULLVIEW || mCurrentId == DETAIL_WEATHER) {
					return;
				}
				// A tap always flips forward, using the long 2.5 s tween from 0 to 1, the same
				// path a fling takes.
				mDirection = DIRECTION_POSITIVE;
				notifyOnPageChangeByFling(0f);
			}
		});

		// The stored city id is empty when none has been saved yet.
		String cityId = getCurrentLocation();
		ArrayList<String> locations = new ArrayList<String>();
		locations.add(cityId);
		// Registers this widget with the SDK for the stored city; dispose removes it through
		// removeWeatherListener.
		LauncherSdkWrapper.fetchWeatherForCities(context, locations, this);

		String language = ResourceLookup.getInstance().getString("language");
		// When no city is stored, an empty id is passed on.
		if (cityId.equals("")) {
			LauncherSdkWrapper.fetchWeatherById(UIAndroidHelper.getActivityContext(), "", language,
					this);
		} else {
			LauncherSdkWrapper.fetchWeatherById(UIAndroidHelper.getActivityContext(), cityId,
					language, this);
		}
		// 优先显示上次显示天气信息，联网更新也会显示最新天气
		WeatherInfo weather = getWeather();
		// getWeather builds an object with placeholder values even when the cache is empty, so
		// this branch runs in practice on every construction.
		if (weather != null) {
			mCurrentWeatherView.onRefreshWeather(weather);
			mWeatherDetailView.onRefreshWeather(weather);
		}

	}

	/**
	 * Failures raise a toast only while the full view is showing; on the home screen the cached
	 * weather stays on screen without notice.
	 */
	@Override
	public void onErr() {
		if (mParentNodeId == IN_FULLVIEW) {
			String message = StringsXmlLoader.loadString(UIAndroidHelper.getContext(),
					mInfo.packageName, WEATHER_FAILED, mInfo.useDefault);
			// make toast for failed
			ToastUtils.showCenteredToast(message);
		}
	}

	/**
	 * The SDK may call this off the render thread. The cache is written at once, and the view
	 * refresh is posted to the Gdx render thread.
	 */
	@Override
	public void onWeatherUpdate(final WeatherInfo weather) {
		// 联网更新通知，保存天气信息到本地变量
		saveWeather(weather);
		// runon render thread
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// update views
				mCurrentWeatherView.onRefreshWeather(weather);
				mWeatherDetailView.onRefreshWeather(weather);
			}
		});
	}

	@Override
	public void getWeatherSucc(final WeatherInfo weather) {
		// A null result is dropped, so the faces keep the cached data.
		if (weather != null) {
			// 通知全屏页面更新天气
			EventManager.getInstance().postEvent("weather_update", weather);
			saveWeather(weather);
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					// 获得天气信息后，更新View
					mCurrentWeatherView.onRefreshWeather(weather);
					mWeatherDetailView.onRefreshWeather(weather);
				}
			});

			// After a success the widget registers again for the stored city id, which may differ
			// from the city just fetched.
			String cityId = getCurrentLocation();
			ArrayList<String> locations = new ArrayList<String>(1);
			locations.add(cityId);
			// request for widget
			LauncherSdkWrapper.fetchWeatherForCities(UIAndroidHelper.getActivityContext(),
					locations, this);

		}
	}

	/**
	 * All flip tweens report here. The two recover tags ease the depth offset back, and any other
	 * tag, including the empty one used by the flip tweens, drives the page rotation.
	 */
	@Override
	public void updateTweenAction(float value, String tweenTag, Object userData) {
		if (tweenTag.equals(CURRENT_WEATHERVIEW_TWEEN_KEY)) {
			currentWeatherViewRecover(value);
		} else if (tweenTag.equals(WEATHER_DETAILVIEW_TWEEN_KEY)) {
			weatherDetailViewRecover(value);
		} else {
			notifyOnPageOffset(value);
		}
	}

	/**
	 * Marks the widget as back home before the full view plays its dismiss; the actual move back
	 * is animationToNormalScreen.
	 */
	public void returnToHomeScreen() {
		mParentNodeId = IN_HOMESCREEN;

		mWeatherFullView.playDissmissLocationSelector(this);
	}

	/**
	 * Reparents the widget from its home parent into the full view while keeping it at the same
	 * place on screen, then animates it upward.
	 */
	public void goToWeatherFullView() {
		mParentNodeId = IN_FULLVIEW;

		// These values are in the home parent's space and are the target of the later move back.
		mBeginPosX = getX();
		mBeginPosY = getY();
		mAnchorPointX = getAnchorPointX();
		mAnchorPointY = getAnchorPointY();

		// The world position is taken before removeFromParent, while the old parent can still
		// convert it.
		float[] pos = getParentNode().convertToWorldSpace(mBeginPosX, mBeginPosY);
		mBeginParent = getParentNode();

		// The widget is re-anchored at its centre before it is added to the full view.
		removeFromParent();
		// 设置坐标在父节点的坐标
		setPosition(pos[0], pos[1]);
		// 设置锚点，中间点
		setAnchorPoint(0.5f, 0.5f);

		// 添加到WeatherFullView，在父节点添加
		mWeatherFullView.addChild(this);

		// The full view is shown before the blur choice and the move animation begin.
		WindowHelper.showFullScreen(mWeatherFullView);

		if (WallpaperManager.getInstance().hasBlurWallpaper()) {
			mWeatherFullView.addBlurBackground(true);
		} else {
			mWeatherFullView.addBlurBackground(false);
		}

		// Only y changes on the way in; x keeps the widget's world x.
		animationToFullScreen(pos[0]);
	}

	/**
	 * Reverses goToWeatherFullView and needs mBeginParent from it, so it must not run before the
	 * widget has entered full view once.
	 */
	public void animationToNormalScreen() {
		if (isAnimationToNormalCompleted) {
			isAnimationToNormalCompleted = false;
			// The current position is converted into the old parent's space so the widget starts
			// the return where it now appears, then slides 0.3 s to the saved spot.
			WindowHelper.hideFullScreen();
			removeFromParent();
			this.setAnchorPoint(mAnchorPointX, mAnchorPointY);
			float posx = getX();
			float posy = getY();
			float[] pos = mBeginParent.convertToNodeSpace(posx, posy);

			setPosition(pos[0], pos[1]);
			mBeginParent.addChild(this);

			// The stop listener snaps to the exact saved position and reopens the guard flag.
			MoveToAction moveToAction = MoveToAction.moveTo(0.3f, mBeginPosX, mBeginPosY);
			moveToAction.addActionListener(new ActionStopAdapter() {
				@Override
				public void onActionStop(Action action) {
					isAnimationToNormalCompleted = true;
					setPosition(mBeginPosX, mBeginPosY);
				}
			});
			// Stopping earlier actions first keeps a leftover move from fighting the return move.
			stopAllActions();
			runAction(moveToAction);
		}
	}

	/**
	 * Target y is half the screen height plus half the location selector height plus the
	 * configured content gap, which places the widget above the selector.
	 */
	private void animationToFullScreen(float x) {
		float y = Gdx.graphics.getHeight() / 2 + mWeatherFullView.getLocationSelectedView().getHeight()
				/ 2 + WeatherWidgetConfig.sFullViewContentGap;
		MoveToAction moveToAction1 = MoveToAction.moveTo(0.3f, x, y);
		// The ease wraps the move, but the listener is attached to the inner move, so the final
		// position is set and the selector shown when the move stops.
		EaseBackOut easeBackOut = EaseBackOut.wrap(moveToAction1);
		final float cachex = x;
		final float cachey = y;
		moveToAction1.addActionListener(new ActionStopAdapter() {
			@Override
			public void onActionStop(Action action) {
				// 设置最终位置
				setPosition(cachex, cachey);
				mWeatherFullView.playShowLocationSelector();
			}
		});
		stopAllActions();
		runAction(easeBackOut);
	}

	/**
	 * 重置子节点状态
	 */
	private void resetComponent() {
		mWeatherDetailView.setVisible(true);
		mCurrentWeatherView.setVisible(true);

		mWeatherDetailView.setOpacity(1.0f);
		mCurrentWeatherView.setOpacity(1.0f);
	}

	/**
	 * 根据逻辑值计算3D效果
	 * 
	 * @param value
	 *            0~1
	 */
	protected void notifyOnPageOffset(float value) {
		// Both faces are reset to visible and opaque on every frame, and the branches below then
		// set each face's opacity for this value.
		resetComponent();

		float z = sTHICK;

		// Forward flip from the current face, by value: the current face rotates 0 to -180 degrees
		// and fades out, while the other rotates -180 to -360 and fades in. At 0.5 both are
		// edge-on, at -90 and -270, each at half opacity. The branches differ only in which face
		// leaves and the sign of the angle.
		if (mDirection == DIRECTION_POSITIVE) {

			if (mCurrentId == CURRENT_WEATHER) {
				mCurrentWeatherView.disableTransformVisual3D();
				// disableTransformVisual3D is called before each rotate and translate, so each
				// frame sets the transform afresh and it does not build up.
				mCurrentWeatherView.rotateXVisual3D(-180f * value);
				mCurrentWeatherView.translateVisual3D(0f, 0f, z);
				mCurrentWeatherView.setOpacity(1f - value);

				mWeatherDetailView.disableTransformVisual3D();
				mWeatherDetailView.rotateXVisual3D(-180f * (value + 1f));
				mWeatherDetailView.translateVisual3D(0f, 0f, z);
				mWeatherDetailView.setOpacity(value);

			} else if (mCurrentId == DETAIL_WEATHER) {

				mCurrentWeatherView.disableTransformVisual3D();
				mCurrentWeatherView.rotateXVisual3D(-180f * (value + 1f));
				mCurrentWeatherView.translateVisual3D(0f, 0f, z);
				mCurrentWeatherView.setOpacity(value);

				mWeatherDetailView.disableTransformVisual3D();
				mWeatherDetailView.rotateXVisual3D(-180f * value);
				mWeatherDetailView.translateVisual3D(0f, 0f, z);
				mWeatherDetailView.setOpacity(1f - value);

			}

		} else if (mDirection == DIRECTION_NEGATIVE) {

			// The backward direction mirrors the branches above with positive angles.
			if (mCurrentId == CURRENT_WEATHER) {

				mCurrentWeatherView.disableTransformVisual3D();
				mCurrentWeatherView.rotateXVisual3D(180f * value);
				mCurrentWeatherView.translateVisual3D(0f, 0f, z);
				mCurrentWeatherView.setOpacity(1f - value);

				mWeatherDetailView.disableTransformVisual3D();
				mWeatherDetailView.rotateXVisual3D(180f * (value + 1f));
				mWeatherDetailView.translateVisual3D(0f, 0f, z);
				mWeatherDetailView.setOpacity(value);
			} else if (mCurrentId == DETAIL_WEATHER) {
				mCurrentWeatherView.disableTransformVisual3D();
				mCurrentWeatherView.rotateXVisual3D(180f * (value + 1f));
				mCurrentWeatherView.translateVisual3D(0f, 0f, z);
				mCurrentWeatherView.setOpacity(value);

				mWeatherDetailView.disableTransformVisual3D();
				mWeatherDetailView.rotateXVisual3D(180f * value);
				mWeatherDetailView.translateVisual3D(0f, 0f, z);
				mWeatherDetailView.setOpacity(1f - value);
			}

		}
	}

	/**
	 * Snaps after a drag without fling: at 0.5 or more the tween runs on to 1 and swaps faces,
	 * below 0.5 it runs back to 0 and keeps the face. E.g. 0.6 goes to 1 and flips, 0.4 returns to
	 * 0.
	 */
	private void notifyOnPageChange(float value) {
		mIsValidMove = false;
		mPressed = false;
		mScrolling = false;

		if (value >= 0.5) {
			// The empty tag sends each tween value through updateTweenAction to
			// notifyOnPageOffset.
			TweenAction action = TweenAction.create(0.8f, "", null, value, 1f, this);
			EaseWrapper easeAction = EaseWrapper.wrap(action);
			action.addActionListener(new ActionStopAdapter() {
				@Override
				public void onActionStop(Action action) {
					if (mCurrentId == CURRENT_WEATHER) {
						mCurrentId = DETAIL_WEATHER;
						onCurrentIdChange(mCurrentId);
					} else if (mCurrentId == DETAIL_WEATHER) {
						mCurrentId = CURRENT_WEATHER;
						onCurrentIdChange(mCurrentId);
					}
					notifyOnPageCancel();
				}
			});
			stopAllActions();
			runAction(easeAction);
		} else {
			// Going back to 0 leaves mCurrentId unchanged and only runs the depth recovery.
			TweenAction action = TweenAction.create(0.8f, "", null, value, 0f, this);
			EaseWrapper easeAction = EaseWrapper.wrap(action);
			action.addActionListener(new ActionStopAdapter() {
				@Override
				public void onActionStop(Action action) {
					notifyOnPageCancel();
				}
			});
			stopAllActions();
			runAction(easeAction);
		}

	}

	/**
	 * Always finishes the flip from the given value to 1 over 2.5 s, then swaps mCurrentId and
	 * runs the recovery tween.
	 */
	private void notifyOnPageChangeByFling(float value) {
		mIsValidMove = false;
		mPressed = false;
		mScrolling = false;

		// Touch state is cleared before this tween starts, so a new touch during it begins from
		// scratch.
		TweenAction action = TweenAction.create(2.5f, "", null, value, 1f, this);
		EaseWrapper easeAction = EaseWrapper.wrap(action);
		action.addActionListener(new ActionStopAdapter() {
			@Override
			public void onActionStop(Action action) {

				if (mCurrentId == CURRENT_WEATHER) {
					mCurrentId = DETAIL_WEATHER;
					onCurrentIdChange(mCurrentId);
				} else if (mCurrentId == DETAIL_WEATHER) {
					mCurrentId = CURRENT_WEATHER;
					onCurrentIdChange(mCurrentId);
				}
				notifyOnPageCancel();
			}
		});
		stopAllActions();
		runAction(easeAction);
	}

	private void onCurrentIdChange(int currentId) {
	}

	/**
	 * Runs a 0.1 s tween on the face now showing, whose tag routes it to a recover method that
	 * eases the depth from sTHICK to 0. When it stops, both transforms are cleared and only the
	 * showing face stays opaque.
	 */
	private void notifyOnPageCancel() {

		if (mCurrentId == CURRENT_WEATHER) {
			TweenAction action = TweenAction.create(0.1f, CURRENT_WEATHERVIEW_TWEEN_KEY, null,
					0f, 1f, this);
			action.addActionListener(new ActionStopAdapter() {
				@Override
				public void onActionStop(Action action) {
					mCurrentWeatherView.disableTransformVisual3D();
					mWeatherDetailView.disableTransformVisual3D();
					mCurrentWeatherView.setOpacity(1f);
					mWeatherDetailView.setOpacity(0f);
				}
			});
			// Actions are stopped on the child and not on this node, so the flip tween that
			// triggered this is not cut short.
			mCurrentWeatherView.stopAllActions();
			mCurrentWeatherView.runAction(action);

		} else {
			TweenAction action = TweenAction.create(0.1f, WEATHER_DETAILVIEW_TWEEN_KEY, null, 0f,
					1f, this);
			action.addActionListener(new ActionStopAdapter() {
				@Override
				public void onActionStop(Action action) {
					mCurrentWeatherView.disableTransformVisual3D();
					mWeatherDetailView.disableTransformVisual3D();
					mWeatherDetailView.setOpacity(1f);
					mCurrentWeatherView.setOpacity(0f);
				}
			});
			mWeatherDetailView.stopAllActions();
			mWeatherDetailView.runAction(action);

		}

	}

	private void currentWeatherViewRecover(float value) {
		// Depth falls linearly with value: with sTHICK 54, value 0.5 gives 27 and 1 gives 0.
		float z = sTHICK - sTHICK * value;
		mCurrentWeatherView.disableTransformVisual3D();
		mCurrentWeatherView.translateVisual3D(0f, 0f, z);
	}

	private void weatherDetailViewRecover(float value) {
		float z = sTHICK - sTHICK * value;
		mWeatherDetailView.disableTransformVisual3D();
		mWeatherDetailView.translateVisual3D(0f, 0f, z);
	}

	public void saveCurrentLocation(String id) {
		SharedPreferences shared = UIAndroidHelper.getContext().getSharedPreferences(
				WEATHER_WIDGET_PREFERENCE, Context.MODE_PRIVATE);
		// commit writes synchronously, so a following getCurrentLocation sees the new id.
		shared.edit().putString(CITY_ID_KEY, id).commit();
	}

	// 获得当前位置, 主要给widget用
	private String getCurrentLocation() {
		// Returns an empty string when no city was ever saved.
		return UIAndroidHelper.getContext()
				.getSharedPreferences(WEATHER_WIDGET_PREFERENCE, Context.MODE_PRIVATE)
				.getString(CITY_ID_KEY, "");
	}

	// 缓存天气数据信息
	private void saveWeather(WeatherInfo weather) {
		// Needs a non-null current weather and city, whose fields are read without checks.
		SharedPreferences shared = UIAndroidHelper.getContext().getSharedPreferences(WEATHER,
				Context.MODE_PRIVATE);
		CurrentWeather current = weather.getCurrentWeather();
		// 当前天气信息
		shared.edit()
				.putInt(CURRENT_WEATHER_ICON_KEY, current.getWeatherIcon())
				.putString(CURRENT_WEATHER_TEXT_KEY, current.getWeatherText())
				.putString(CURRENT_WEATHER_TEMPERATURE_KEY, current.getTemperature())
				.putString(CURRENT_WEATHER_TEMPERATURE_UNIT_KEY, current.getTemperatureUnit())
				.putString(WEATHER_CITYID_KEY, weather.getCity().getCityId())
				.putString(WEATHER_CITYNAME_KEY, weather.getCity().getCityName()).commit();

		// 未来五天天气信息
		List<DailyForecast> forecasts = weather.getDailyForecasts();
		// Forecast entries are stored under index-suffixed keys, one group per list item.
		// getWeather reads indices 0 to 4, so a shorter list leaves older entries in place, and
		// items past index 4 are stored but never read.
		if (forecasts != null) {
			for (int i = 0; i < forecasts.size(); i++) {
				DailyForecast forecast = forecasts.get(i);
				int weatherIcon = forecast.getDayForecast().getWeatherIcon();
				// Each day is committed on its own, so a failure partway leaves earlier days
				// written.
				shared.edit()
						.putString(FORECAST_MAX_TEMP_KEY + i, forecast.getMaxTemp())
						.putString(FORECAST_MIN_TEMP_KEY + i, forecast.getMinTemp())
						.putInt(FORECAST_WEATHER_ICON_KEY + i, weatherIcon)
						.putString(FORECAST_TEMPERATURE_UNIT_KEY + i, forecast.getTempUnit())
						.putLong(FORECAST_DATE_KEY + i, forecast.toCalendar().getTimeInMillis())
						.commit();
			}
		}

	}

	// 获取本地保存的天气信息
	private WeatherInfo getWeather() {

		// 构建WeatherInfo
		WeatherInfo weather = new WeatherInfo();
		// Always returns a filled object: missing values become placeholders, such as "?" for text
		// and city name, "-" for temperatures, -1 for icons, and the default unit string.
		CurrentWeather current = new CurrentWeather();
		weather.setCurrentWeather(current);
		SharedPreferences shared = UIAndroidHelper.getContext().getSharedPreferences(WEATHER,
				Context.MODE_PRIVATE);
		int currentWeaterIcon = shared
				.getInt(CURRENT_WEATHER_ICON_KEY, -1);
		current.setWeatherIcon(currentWeaterIcon);
		String currentWeatherText = shared.getString(CURRENT_WEATHER_TEXT_KEY,
				"?");
		current.setWeatherText(currentWeatherText);
		String currentWeatherTem = shared.getString(CURRENT_WEATHER_TEMPERATURE_KEY,
				"-");
		current.setTemperature(currentWeatherTem);
		String currentWeatherTemUnit = shared.getString(CURRENT_WEATHER_TEMPERATURE_UNIT_KEY,
				"\u2103");
		current.setTemperatureUnit(currentWeatherTemUnit);

		City city = new City();
		String cityId = shared.getString(WEATHER_CITYID_KEY, "");
		city.setCityId(cityId);
		String cityName = shared.getString(WEATHER_CITYNAME_KEY,
				"?");
		city.setCityName(cityName);
		weather.setCity(city);

		// Always yields exactly five forecasts, whatever was cached.
		List<DailyForecast> forecastes = new ArrayList<DailyForecast>();
		for (int i = 0; i < 5; i++) {
			DailyForecast forecast = new DailyForecast();
			String maxTem = shared.getString(FORECAST_MAX_TEMP_KEY + i,
					"-");
			forecast.setMaxTemp(maxTem);
			String minTem = shared.getString(FORECAST_MIN_TEMP_KEY + i,
					"-");
			forecast.setMinTemp(minTem);
			int weatherIcon = shared.getInt(FORECAST_WEATHER_ICON_KEY + i,
					-1);
			DayForecast dayForecast = new DayForecast();
			dayForecast.setWeatherIcon(weatherIcon);
			forecast.setDayForecast(dayForecast);

			String tempUnit = shared.getString(FORECAST_TEMPERATURE_UNIT_KEY + i,
					"\u2103");
			forecast.setTempUnit(tempUnit);

			// A missing date defaults to now, so an empty cache shows today's date on every
			// placeholder day.
			long timeMills = shared.getLong(FORECAST_DATE_KEY + i, System.currentTimeMillis());
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = new Date(timeMills);
			String dateStr = sdf.format(date);
			forecast.setDate(dateStr);
			forecastes.add(forecast);
		}

		weather.setDailyForecasts(forecastes);
		return weather;
	}

	/**
	 * Requests weather for the given city with this widget as the callback; the city must not be
	 * null.
	 */
	public void refershWeather(City city) {
		String language = ResourceLookup.getInstance().getString("language");
		LauncherSdkWrapper.fetchWeatherById(UIAndroidHelper.getActivityContext(), city.getCityId(),
				language, this);
	}

	/**
	 * Turns vertical drags into a page offset of 0 to 1, and on release either finishes the flip
	 * or springs back. It reads and writes the outer widget's press, scroll and direction fields.
	 */
	class RotateListener extends GestureListener {

		private float mLastX, mLastY;

		/** 当前移动百分比 */
		private float mValue;

		/**
		 * move on x，x--->vector
		 */
		protected float mXMove;

		/** fling 判断最小速度 */
		private float mFlingThresholdVelocity = FLING_THRESHOLD_VELOCITY * mDensity;
		/**
		 * move on y，y--->degree
		 */
		private float mYMove;

		/**
		 * Tracks stage positions and event times between touch down and up to measure the release
		 * velocity on the y axis.
		 */
		private com.milarix.uiengine.events.VelocityTracker mVelocityTracker;

		/** fling 速度 */
		private float mFlingVelocity;

		public RotateListener() {
			mVelocityTracker = new com.milarix.uiengine.events.VelocityTracker();
		}

		@Override
		public void onTouchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Any running tween is stopped even when the touch is then ignored, so a touch
			// mid-flip freezes the animation.
			stopAllActions();

			// A second pointer is ignored while one is already pressed.
			if (mPressed) {
				return;
			}

			if (mParentNodeId == IN_FULLVIEW) {
				// not operation when in fullview
				return;
			}

			// Positions come from stage coordinates so they do not shift as the widget is moved or
			// rotated.
			mPressed = true;
			float worldX = event.getStageX();
			float worldY = event.getStageY();

			// when startUp, record the start x and y and time for fling judged.
			mVelocityTracker.start(worldX, worldY, Gdx.input.getCurrentEventTime());

			mLastX = worldX;
			mLastY = worldY;

			mYMove = 0;
			mXMove = 0;
		}

		@Override
		public void onTouchDragged(InputEvent event, float x, float y, int pointer, int button) {

			if (!mPressed) {
				return;
			}

			float worldX = event.getStageX();
			float worldY = event.getStageY();

			// records time,x and y for velocity
			mVelocityTracker.update(worldX, worldY, Gdx.input.getCurrentEventTime());

			// Deltas add up into totals from the touch-down point, and the last-point fields are
			// then advanced.
			float deltaY = worldY - mLastY;
			float deltaX = worldX - mLastX;
			mXMove += deltaX;
			mYMove += deltaY;

			if (!mIsValidMove) {
				// only treat as vertical scroll when : current scroll move and
				// move delta is more than TouchSlop(on vertical direction.)
				if (Math.abs(mYMove) > mTouchSlop
						&& (Math.abs(mXMove) / Math.abs(mYMove)) < Math.tan(Math.PI
								* ANGLE_VECTOR_DELTA / 180)) {
					// Valid when the vertical total passes the slop and the horizontal-to-vertical
					// ratio is under tan 30 degrees (about 0.577). E.g. x 10 and y 40 gives 0.25
					// and is accepted, while x 30 and y 40 gives 0.75 and is rejected.
					mIsValidMove = true;
				}

				// Until the drag is valid the last point keeps moving but the totals keep growing,
				// so a drag that starts out slanted can still qualify later.
				if (!mIsValidMove) {
					mLastX = worldX;
					mLastY = worldY;

					return;
				} else if (mYMove > 0) {
					mDirection = DIRECTION_POSITIVE;
				} else {
					mDirection = DIRECTION_NEGATIVE;
				}

				// Once the drag is taken, other touch targets lose focus, so child click listeners
				// do not fire for it.
				cancelOtherTouchFocus(this);
			}

			// do not let the move go against the direction chosen at start
			if (mDirection == DIRECTION_POSITIVE && mYMove < 0) {
				mYMove = 0;
			} else if (mDirection == DIRECTION_NEGATIVE && mYMove > 0) {
				mYMove = 0;
			}

			// 计算移动的百分比
			float value;
			// A full flip needs a drag of 1.75 times the widget height. E.g. height 400 gives 700,
			// so a 350 px drag gives 0.5.
			float limit = getHeight() * 1.75f;
			value = mYMove * mDirection / limit;

			// 移动超过临界值时，直接做后续的动画结束
			if (value >= 1f) {
				// Past the limit the page is pinned at 1, and release then goes straight to
				// notifyOnPageChange.
				mScrolling = true;
				notifyOnPageOffset(1f);
			} else {
				mValue = value;
				notifyOnPageOffset(value);
			}

			mLastX = worldX;
			mLastY = worldY;

		}

		@Override
		public void onTouchUp(InputEvent event, float x, float y, int pointer, int button) {
			if (!mPressed) {
				return;
			}

			// A touch that never became a valid drag just clears state; taps go to the child click
			// listeners.
			if (mIsValidMove) {

				if (!mScrolling) {
					// 快速滑动
					float worldX = event.getStageX();
					float worldY = event.getStageY();
					// add last data
					mVelocityTracker.update(worldX, worldY, Gdx.input.getCurrentEventTime());

					// The fling test multiplies by mDirection so only speed in the chosen
					// direction counts. The threshold is 100 times the screen density, e.g. 200 at
					// density 2.
					mFlingVelocity = mVelocityTracker.getVelocityY();

					// consider direction for fling
					boolean fling = ((mFlingVelocity * mDirection) > mFlingThresholdVelocity);

					if (fling) {
						notifyOnPageChangeByFling(mValue);
					} else {
						// flip to close to animation
						notifyOnPageChange(mValue);
					}
				} else {
					// flip to close to animation
					notifyOnPageChange(mValue);
				}
			}

			// Cleared here as well as in the page-change helpers, so state is reset on every
			// release path.
			mIsValidMove = false;
			mPressed = false;
			mScrolling = false;
		}

		@Override
		public void onTouchCancelled(InputEvent event, int pointer, int button) {
			// A cancel snaps to the face named by mCurrentId without finishing the flip, and the
			// press check makes it run once per touch.
			if (mPressed) {
				// 取消执行动画，要确保onCancel仅发生一次
				notifyOnPageCancel();
				mPressed = false;
				mIsValidMove = false;
				mScrolling = false;
			}
		}
	}

	/**
	 * Unregisters from the SDK so the callbacks stop targeting this widget after disposal.
	 */
	@Override
	public void dispose() {
		super.dispose();
		Context context = UIAndroidHelper.getContext();
		LauncherSdkWrapper.removeWeatherListener(context, this);
	}

	/**
	 * 自然特效切换监听
	 */
	private EventObserver mWeatherSwitchListener = new EventObserver() {

		@Override
		public void onReceive(Object userObject) {
			Context context = UIAndroidHelper.getContext();
			int mode = LauncherConfig.getLauncherMode(context);
			// When the launcher reports mode -2, the cached weather is posted as a
			// "weather_update" event, the same event a fresh fetch sends.
			if (mode == -2) {
				WeatherInfo weatherInfo = getWeather();
				EventManager.getInstance().postEvent("weather_update", weatherInfo);
			}
		}
	};
}
