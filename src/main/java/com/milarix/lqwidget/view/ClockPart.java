/*
 * Draws a clock block with three rows stacked by increasing y: the location label with its icon at
 * y 0, a date row (month, then weekday), and the large time text, plus an am/pm label beside the
 * top of the time. The constructor formats the current time and date and lays out every child.
 * clockTimeChanged reformats the text and is called by the ClockTimer and once by startClockTimer.
 * onPause stops the timer and onResume restarts it. The timer is created only once and reused.
 */
package com.milarix.lqwidget.view;

import android.text.format.DateFormat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.common.android.utils.resource.ResourceIdFinder;
import com.milarix.launcher.lqwidget.WidgetInfo;
import com.milarix.launcherframework.resources.ResourceLookup;
import com.milarix.launcherframework.views.ItemTextView;
import com.milarix.lqwidget.common.WeatherPixmapCache;
import com.milarix.lqwidget.common.WeatherWidgetConfig;
import com.milarix.lqwidget.timer.ClockTimer;
import com.milarix.lqwidget.timer.ClockTimerListener;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.nodes.LayoutNode;
import com.milarix.uiengine.nodes.NinePatch;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class ClockPart extends LayoutNode implements ClockTimerListener {

	/**
	 * These density-scaled sizes are computed once, when the class loads, so Gdx.graphics must
	 * already be set up by then.
	 */
	private static final float ITEM_TOPPADDING = 2 * Gdx.graphics.getDensity();
	private static final float ITEM_BOTTOMPADDING = 2 * Gdx.graphics.getDensity();
	private static final float ITEM_RIGHTPADDING = 7 * Gdx.graphics.getDensity();
	private static final float ITEM_LEFTPADDING = 7 * Gdx.graphics.getDensity();
	private static final float GAP = 12 * Gdx.graphics.getDensity();
	private static final float ITEM_TOP_MARGIN = Gdx.graphics.getDensity() * 2;
	private static final String AM = "am";
	private static final String PM = "pm";
	/** clock time textlabel */
	private TextLabel mTime;
	/** week textlabel */
	private TextLabel mWeek;
	/** month textlabel */
	private TextLabel mMonth;
	/** location name imageview */
	private ImageView mLocationView;
	/** am/pm textlabel */
	private TextLabel mAM_PM;
	/** current time */
	private String mCurrentTime;

	/** clock timer */
	private ClockTimer mClockTimer;
	/** WidgetInfo==>save the info of the widget */
	private WidgetInfo mInfo;
	/** clock layout */
	private LayoutNode mClock;
	/** date layout */
	private LayoutNode mDate;

	public ClockPart(WidgetInfo info) {
		super();
		enableTouch();
		mInfo = info;

		// The pattern follows the system 12/24-hour setting. At 14:05, "HH:mm" gives "14:05" and
		// "hh:mm" gives "02:05", and the am/pm label then supplies the half of the day.
		boolean is24 = DateFormat.is24HourFormat(UIAndroidHelper.getContext()); // 12小时/24小时
		if (is24) {
			// 12小时制 hh 24小时制HH
			mCurrentTime = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
		} else {
			// 12小时制 hh 24小时制HH
			mCurrentTime = new SimpleDateFormat("hh:mm", Locale.CHINA).format(new Date());
		}

		mClock = new LayoutNode();
		mClock.setName("clock");
		mClock.enableTouch();
		// 创建显示时间的TextLabel
		TextLabel timeTTF = new TextLabel(mCurrentTime, "GeosansLight.ttf", WeatherWidgetConfig.sClockNumSize);
		mTime = timeTTF;
		mTime.setShadow(0.5f, -0.5f, 0.5f, 1.0f);
		mTime.ignoreAnchorPointForPosition(true);
		timeTTF.setPosition(0, 0);
		// The clock container takes the size of the time text, and the am/pm label is placed
		// against this width and height.
		mClock.setSize(timeTTF.getSize());
		mClock.ignoreAnchorPointForPosition(true);
		mClock.addChild(timeTTF);
		// 添加到该节点
		addChild(mClock);

		// 创建显示城市名称的ImageView
		final TextureRegion locationRegion = WeatherPixmapCache.getWeatherIconTextureRegion(mInfo.widgetName,
				info.resolution, "location");
		Sprite locationSprite = new Sprite(locationRegion);
		locationSprite.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// The location text is a placeholder until refreshLocation supplies a city name.
		UITextImageView locationView = new UITextImageView(locationSprite, "?...", WeatherWidgetConfig.sFrontFontSize);
		final TextureRegion pressed = WeatherPixmapCache.getWeatherIconTextureRegion(mInfo.widgetName,
				mInfo.resolution, "background");
		NinePatch ninePatch = new NinePatch(pressed, 10, 10, 10, 10);
		mLocationView = new ImageView(locationView, ninePatch);
		mLocationView.setPadding(ITEM_TOPPADDING, ITEM_BOTTOMPADDING, ITEM_RIGHTPADDING, ITEM_LEFTPADDING);
		mLocationView.ignoreAnchorPointForPosition(true);
		mLocationView.setPosition(5, 0);
		addChild(mLocationView);

		Date date = new Date();
		SimpleDateFormat d = null;
		// The language string only chooses the date pattern. Both branches use "EEEE" for the
		// weekday, which is the full day name in the default locale.
		String language = ResourceLookup.getInstance().getString("language");
		// 周几
		if (language.equals("zh")) {
			d = new SimpleDateFormat("EEEE");
		} else {
			d = new SimpleDateFormat("EEEE");
		}
		String week = d.format(date);

		TextLabel weekTTF = new TextLabel(week, WeatherWidgetConfig.sFrontFontSize);
		mWeek = weekTTF;
		mWeek.setShadow(0.5f, -0.5f, 0.5f, 1.0f);
		weekTTF.ignoreAnchorPointForPosition(true);
		
		// 日期
		if (language.equals("zh")) {
			// On 5 March this gives "03月05日" for "zh" and "03-05" otherwise.
			d = new SimpleDateFormat("MM月dd日");
		} else {
			d = new SimpleDateFormat("MM-dd");
		}
		String month = d.format(date);

		TextLabel monthTTF = new TextLabel(month, WeatherWidgetConfig.sFrontFontSize);
		mMonth = monthTTF;
		mMonth.setShadow(0.5f, -0.5f, 0.5f, 1.0f);
		monthTTF.ignoreAnchorPointForPosition(true);

		mDate = new LayoutNode();
		mDate.enableTouch();
		// The date row is month width + GAP + weekday width wide, with ITEM_TOP_MARGIN above and
		// below the text. The month sits at x 0 and the weekday starts after the gap.
		mDate.setSize(mWeek.getWidth() + mMonth.getWidth() + GAP, mMonth.getHeight() + ITEM_TOP_MARGIN * 2);
		monthTTF.setPosition(0, ITEM_TOP_MARGIN);
		weekTTF.setPosition(monthTTF.getWidth() + GAP, ITEM_TOP_MARGIN);
		mDate.addChild(monthTTF);
		mDate.addChild(weekTTF);

		addChild(mDate);
		mDate.ignoreAnchorPointForPosition(true);
		// The date row starts just above the location view. The clock starts a further
		// weekday-label height higher.
		mDate.setPosition(0, mLocationView.getHeight() + ITEM_TOP_MARGIN);

		mClock.setPosition(0, mLocationView.getHeight() + ITEM_TOP_MARGIN + weekTTF.getHeight());

		// 创建显示AM/PM的TextLabel
		mAM_PM = new TextLabel("", WeatherWidgetConfig.sNumberFontSize);
		mAM_PM.setShadow(0.5f, -0.5f, 0.5f, 1.0f);
		addChild(mAM_PM);
		// Anchor (0, 1) makes the position refer to the label's top-left corner. That corner sits
		// GAP/4 right of the clock's right edge and GAP/4 below its top.
		mAM_PM.setAnchorPoint(0, 1);
		mAM_PM.setPosition(mClock.getWidth() + GAP / 4, mClock.getHeight() + mClock.getY() - GAP / 4);

		if (is24) {
			if (mAM_PM != null) {
				mAM_PM.setVisible(false);
			}
		} else {
			String apm = null;
			Calendar cld = Calendar.getInstance();
			GregorianCalendar ca = (GregorianCalendar) cld;
			// Calendar.AM_PM is 0 before noon and 1 after, which maps to "am" and "pm".
			int am_pm = ca.get(GregorianCalendar.AM_PM);
			if (am_pm == 0)
				apm = AM;
			else if (am_pm == 1)
				apm = PM;
			mAM_PM.setText(apm);
		}
		// Width comes from the time text alone. Height adds the time text, the location view, the
		// weekday label and two margins.
		setSize(timeTTF.getWidth(), timeTTF.getHeight() + mLocationView.getHeight() + ITEM_TOP_MARGIN * 2
				+ weekTTF.getHeight());

		/** 开启ClockTimer */
		startClockTimer();
	}

	public ItemTextView getLocationView() {
		return mLocationView;
	}

	public LayoutNode getDate() {
		return mDate;
	}

	public LayoutNode getClock() {
		return mClock;
	}

	/*
	 * ClockTimer触发时调用此函数，刷新时间和日期
	 * **/
	@Override
	public void clockTimeChanged() {
		// 格式化
		boolean is24 = DateFormat.is24HourFormat(UIAndroidHelper.getContext()); // 12小时/24小时
		if (is24) {
			// 12小时制 hh 24小时制HH
			mCurrentTime = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
		} else {
			// 12小时制 hh 24小时制HH
			mCurrentTime = new SimpleDateFormat("hh:mm", Locale.CHINA).format(new Date());
		}
		// Only label text changes here. The container sizes and positions set in the constructor
		// are not recomputed.
		mTime.setText(mCurrentTime);
		
		Date date = new Date();
		SimpleDateFormat d = null;
		final int LANGUAGEID = ResourceIdFinder.getInstance(UIAndroidHelper.getContext())
				.getStringId("language");
		String language = UIAndroidHelper.getContext().getString(LANGUAGEID);
		// 周几
		if (language.equals("zh")) {
			d = new SimpleDateFormat("EEEE");
		} else {
			d = new SimpleDateFormat("EEEE");
		}
		String week = d.format(date);

		mWeek.setText(week);
		// 日期
		if (language.equals("zh")) {
			d = new SimpleDateFormat("MM月dd日");
		} else {
			d = new SimpleDateFormat("MM-dd");
		}
		String month = d.format(date);

		mMonth.setText(month);

		// The 24-hour setting is read again on every call, so changing it toggles the am/pm label
		// at the next refresh.
		if (!is24) {
			mAM_PM.setVisible(true);
			String apm = null;
			Calendar cld = Calendar.getInstance();
			GregorianCalendar ca = (GregorianCalendar) cld;
			int am_pm = ca.get(GregorianCalendar.AM_PM);
			if (am_pm == 0)
				apm = AM;
			else if (am_pm == 1)
				apm = PM;
			mAM_PM.setText(apm);
		} else {
			if (mAM_PM != null) {
				mAM_PM.setVisible(false);
			}
		}
		// Asks libGDX for a new frame so the updated text is drawn even when continuous rendering
		// is off.
		Gdx.graphics.requestRendering();
	}

	@Override
	public void onPause() {
		// Stopping the timer while paused halts the refresh calls, and onResume resumes them.
		stopClockTimer();

	}

	@Override
	public void onResume() {
		startClockTimer();

	}

	/**
	 * change the location info
	 * 
	 * @param city
	 */
	public void refreshLocation(String city) {
		// Updates the text beside the location icon.
		mLocationView.setText("" + city);
	}

	// 启动ClockTime
	private void startClockTimer() {
		// Refreshes right away so the display is current before the first timer tick. The timer is
		// built only on the first call and is restarted on later calls.
		clockTimeChanged();
		if (mClockTimer == null) {
			mClockTimer = new ClockTimer(this, 30);
		}
		mClockTimer.start();
	}

	// 向ClockTime发送停止消息
	private void stopClockTimer() {
		if (mClockTimer != null) {
			mClockTimer.stop();
		}
	}

	/**
	 * return this view
	 */
	@Override
	public LayoutNode getView() {
		return this;
	}

	/**
	 * Places a sprite and a text label side by side, separated by mGap and both centred
	 * vertically. Each child is positioned by its centre, which is why x values add half the
	 * child's width.
	 */
	public static class UITextImageView extends LayoutNode {
		private float mGap = 3 * Gdx.graphics.getDensity();
		private Sprite mImage;
		private TextLabel textLable;

		/**
		 * Uses the given label as it is, unlike the other constructor, which creates its own
		 * shadowed label.
		 */
		public UITextImageView(Sprite image, TextLabel text) {
			enableTouch();
			textLable = text;
			mImage = image;

			float height = Math.max(image.getHeight(), text.getHeight());
			float width = image.getWidth() + mGap + text.getWidth();
			setSize(width, height);

			image.setPosition(image.getWidth() / 2, height / 2);
			text.setPosition(image.getWidth() + mGap + text.getWidth() / 2, height / 2);
			addChild(image);
			addChild(text);
		}

		public UITextImageView(Sprite image, String text, float fontSize) {
			enableTouch();
			mImage = image;
			textLable = new TextLabel(text, fontSize);
			textLable.setShadow(0.5f, -0.5f, 0.5f, 1.0f);

			float height = Math.max(image.getHeight(), textLable.getHeight());
			float width = image.getWidth() + mGap + textLable.getWidth();
			setSize(width, height);

			image.setPosition(image.getWidth() / 2, height / 2);
			textLable.setPosition(image.getWidth() + mGap + textLable.getWidth() / 2, height / 2);
			addChild(image);
			addChild(textLable);
		}

		public TextLabel getTextLable() {
			return textLable;
		}

		public void setText(String text) {
			textLable.setText(text);
			// Re-runs the layout so the label is moved for its new width.
			layout();
		}

		private void layout() {
			// Children are centred on the node's current height before the node is resized to fit
			// the new text.
			mImage.setPosition(mImage.getWidth() / 2, getHeight() / 2);
			textLable.setPosition(mImage.getWidth() + mGap + textLable.getWidth() / 2, getHeight() / 2);
			float height = Math.max(mImage.getHeight(), textLable.getHeight());
			float width = mImage.getWidth() + mGap + textLable.getWidth();
			setSize(width, height);
		}

	}

	
}
