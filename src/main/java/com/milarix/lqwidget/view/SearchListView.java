/*
 * Full-screen city search: a search bar at the top, a faint divider, and a result list filling the
 * rest. The class is both the text field's listener and the SDK's CityListCallback: each text
 * change sends the full text to LauncherSdkWrapper.searchCity, and results come back through
 * getCitySucc. getCitySucc posts the list update to the render thread. Picking a result refreshes
 * the weather for that city, saves its id and animates in the full weather view, all through the
 * WeatherHSLQWidgetView given by setWeatherView.
 */
package com.milarix.lqwidget.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcher.lqwidget.LQWidgetInfo;
import com.milarix.launcher.lqwidget.WidgetInfo;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcherframework.logcat.DebugLog;
import com.milarix.launcherframework.utils.StringsXmlLoader;
import com.milarix.launcherframework.utils.ToastUtils;
import com.milarix.launcherframework.views.ItemListView;
import com.milarix.lqwidget.common.WeatherPixmapCache;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.events.OnClickListener;
import com.milarix.uiengine.events.UIEvent;
import com.milarix.uiengine.nodes.Group;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.widgets.textlabels.TextFieldLabel;
import com.melrelix.live.weather.CityListCallback;
import com.melrelix.live.weather.model.City;

import java.util.List;

public class SearchListView extends Group implements ItemListView.OnItemClickListener, TextFieldLabel.TextFieldListener, CityListCallback {

    public static final float TOP_MARGIN = 20 * Gdx.graphics.getDensity();
    /** 分割线边距 */
    private static final float DEVIDE_LINE_MARGIN = Gdx.graphics.getDensity() * 10;
    /** 列表顶上间距 */
    private static final float LIST_TOP_MARGIN = Gdx.graphics.getDensity() * 10;

    private WidgetInfo mInfo;

    /** 前景分割线视图 */
    private Sprite mDevideLine;

    private CitySelectedListView mCityListView;
    
    private SearchEditTextView mSearchEditText;

    private WeatherHSLQWidgetView mWeatherHSLQWidgetView;


    public SearchListView(LQWidgetInfo info) {
        mInfo = info;
        enableTouch();
        // The view covers the whole screen and y grows upward, so the bar hangs TOP_MARGIN below
        // the top edge.
        this.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        
        // Passing this as the TextFieldListener routes the field's edit events to the callbacks
        // below.
        mSearchEditText = new SearchEditTextView(info,this);
        
        mSearchEditText.ignoreAnchorPointForPosition(false);
        mSearchEditText.setAnchorPoint(0.5f, 0.5f);
        mSearchEditText.setPosition(this.getWidth() / 2, this.getHeight() - mSearchEditText.getHeight() / 2 - TOP_MARGIN);
        final TextureRegion devideLineTextureRegion = new TextureRegion(WeatherPixmapCache
                .getWeatherIconTextureRegion(info.resourcePath, info.themeName, "line"));
        mDevideLine = new Sprite(devideLineTextureRegion);
        mDevideLine.setOpacity(0.3f);
        mDevideLine.setAnchorPoint(0.5f, 0.5f);
        // The divider spans the screen width less DEVIDE_LINE_MARGIN on each side, is 2 high, and
        // is drawn at 30% opacity.
        mDevideLine.setSize(this.getWidth() - DEVIDE_LINE_MARGIN * 2, 2.0f);
        this.addChild(mDevideLine);

        // The list gets the height left after the bar, TOP_MARGIN and LIST_TOP_MARGIN. At density
        // 2, on a screen 1920 high with a bar 100 high, that is 1920 - 100 - 40 - 20 = 1760.
        mCityListView = new CitySelectedListView(info, this.getWidth(), this.getHeight()
                - mSearchEditText.getHeight() - TOP_MARGIN - LIST_TOP_MARGIN);
        mCityListView.ignoreAnchorPointForPosition(false);
        mCityListView.setAnchorPoint(0.5f, 0.5f);
        // Centering at half its height minus LIST_TOP_MARGIN puts the list's bottom
        // LIST_TOP_MARGIN below the view's bottom edge and its top at listHeight -
        // LIST_TOP_MARGIN.
        mCityListView.setPosition(this.getWidth() / 2, mCityListView.getHeight() / 2 - LIST_TOP_MARGIN);
        mCityListView.setOnItemClickListener(this);

        // The divider lands a third of LIST_TOP_MARGIN above the list's top edge, in the gap
        // between the list and the bar.
        mDevideLine.setPosition(this.getWidth() / 2, mCityListView.getHeight() - LIST_TOP_MARGIN * 2 / 3);

        this.addChild(mSearchEditText);
        this.addChild(mCityListView);
        
    	mSearchEditText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(Group view, UIEvent event) {
				// A tap anywhere on the bar focuses the text field, not only a tap on the field
				// itself.
				mSearchEditText.getEditText().requestFocus();
			}
		});
    	mCityListView.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(Group view, UIEvent event) {
				// Runs the interface's default click handling first, then takes focus away from
				// the search field when the results are tapped.
				OnClickListener.super.onClick(view, event);
				mSearchEditText.getEditText().resignFocus();
			}
    	});
    }

    public void setWeatherView(WeatherHSLQWidgetView view) {
        mWeatherHSLQWidgetView = view;
    }


    @Override
    public void setVisible(boolean bVisible){
    	// Showing the view focuses the field. Hiding it removes the focus and empties the field,
    	// so the next opening starts with blank search text.
    	super.setVisible(bVisible);
    	if(bVisible){
    		mSearchEditText.getEditText().requestFocus();
    	}
    	else{
    		mSearchEditText.getEditText().resignFocus();
        	mSearchEditText.getEditText().setText("");
    	}
    }

	@Override
	public boolean onInterceptDraw(TextFieldLabel textField) {
		return false;
	}

	@Override
	public boolean onTextFieldAttachToIME(TextFieldLabel textField) {
		return false;
	}

	@Override
	public boolean onTextFieldDetachFromIME(TextFieldLabel textField) {
		return false;
	}

	@Override
	public boolean onTextFieldInsertText(TextFieldLabel textField, String text) {
		// A true result is what stops further typing: text is refused once the field is wider than
		// the bar minus 2.5 icon widths. A 600-wide bar with a 40-wide icon gives a limit of 500.
		return textField.getWidth() > mSearchEditText.getWidth()-mSearchEditText.getSearchIcon().getWidth() * 2.5f;
	}

	@Override
	public boolean onTextFieldDeleteBackward(TextFieldLabel textField,
			String delText) {
		return false;
	}

	@Override
	public void onTextFieldTextChanged(TextFieldLabel textField) {
		String str = textField.getText();
		// Each change starts a new search with the full current text; results arrive later through
		// getCitySucc or onErr.
		LauncherSdkWrapper.searchCity(UIAndroidHelper.getActivityContext(), str, this);
	}


	@Override
	public void onErr() {
		DebugLog.error("SearchListView Error");
	}

	@Override
	public void getCitySucc(final List<City> citylist) {
		// The result may arrive off the render thread, so the list is replaced inside
		// Gdx.app.postRunnable. A null result keeps the previous list.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (citylist != null) {
					mCityListView.setList(citylist);
				}
			}
		});
	}

	@Override
	public void onItemClick(Object obj) {
        // A search result always gets the change-city toast, unlike the grid, which shows
        // "locating" for its empty-id entry.
        String msg = StringsXmlLoader.loadString(UIAndroidHelper
                .getContext(), mInfo.resourcePrefix, LocationSelectedView.WEATHER_CHANGE_CITY, mInfo.useDefault);
		ToastUtils.showCenteredToast(msg);
		City city = (City)obj;
		if (mWeatherHSLQWidgetView != null) {
			// Weather is refreshed for the chosen City first, and then its id is saved as the
			// current location.
			mWeatherHSLQWidgetView.refershWeather(city);
			mWeatherHSLQWidgetView.saveCurrentLocation(city.getCityId());
		} 
		WeatherFullView weatherFullView = mWeatherHSLQWidgetView.getWeatherFullView();
		// Once the city is chosen, the full weather view animates in.
		weatherFullView.animationToShowWeatherFullView();
	}
}
