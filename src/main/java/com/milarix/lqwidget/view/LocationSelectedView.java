/*
 * Drop-down city picker: a search bar stacked above a grid of preset cities, on a nine-patch
 * background. The grid list starts with a locate entry whose city id is empty, followed by the
 * SDK's cities for the current language. Clicking an entry shows a toast and saves the entry's id.
 * It then asks the SDK to fetch weather for the entry, with the WeatherHSLQWidgetView given by
 * setWeatherView as the target, and returns to the home screen.
 */
package com.milarix.lqwidget.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcher.lqwidget.WidgetInfo;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcherframework.resources.ResourceLookup;
import com.milarix.launcherframework.utils.StringsXmlLoader;
import com.milarix.launcherframework.utils.ToastUtils;
import com.milarix.launcherframework.views.ItemGridView;
import com.milarix.lqwidget.common.WeatherPixmapCache;
import com.milarix.lqwidget.common.WeatherWidgetConfig;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.nodes.Group;
import com.milarix.uiengine.nodes.NinePatchSprite;
import com.melrelix.live.weather.model.City;

import java.util.ArrayList;
import java.util.List;

public class LocationSelectedView extends Group {

    /**
     * Public because SearchListView reuses this key for its own change-city toast.
     */
    public static final String WEATHER_CHANGE_CITY = "weather_change_city";
    private static final String WEATHER_LOCATING = "weather_locating";
    private static final String WEATHER_LOCATE = "weather_locate";
    public static final String CITY_CITYID = "cityId";
    public static final String CITY_NAME = "name";

    /** 上间距 */
    public static final float ITEM_TOP_MARGIN = Gdx.graphics.getDensity() * 10;
    /** 下间距 */
    public static final float ITEM_BOTTOM_MARGIN = Gdx.graphics.getDensity() * 10;
    /** 顶上间距 */
    public static final float TOP_MARGIN = Gdx.graphics.getDensity() * 16;
    /** 底下间距 */
    public static final float BOTTOM_MARGIN = Gdx.graphics.getDensity() * 16;

    /**
     * obtainHotCityList fills this list in place and returns it, so the constructor's assignment
     * stores the same list object back.
     */
    private List<City> mCityList = new ArrayList<City>();

    /** 控件信息 */
    private WidgetInfo mInfo;

    /** 天气器件 */
    private WeatherHSLQWidgetView mWeatherHSLQWidgetView;

    /** 搜索栏 */
    private SearchView mSearchView;

    public LocationSelectedView(WidgetInfo info) {
        super();
        // mInfo must be set before obtainHotCityList runs, because that method reads mInfo's
        // resource prefix.
        mInfo = info;
        this.mCityList = obtainHotCityList();
        enableTouch();
        this.setWidth(info.width);
        TextureRegion backgroundRegion = WeatherPixmapCache.getWeatherIconTextureRegion(info.resourcePath, info.themeName,
                "down_background");
        NinePatchSprite backNineSprite = new NinePatchSprite(backgroundRegion, 10, 10, 10, 10);
        backNineSprite.ignoreAnchorPointForPosition(true);

        // The grid is as wide as the widget and 2.2 times its height, so a widget 100 high gets a
        // grid 220 high.
        LocationGridView gridView = new LocationGridView(info, WeatherWidgetConfig.sLocationFontSize, info.width,
                (float) (info.height * 2.2));

        gridView.setItemTopMargin(ITEM_TOP_MARGIN);
        gridView.setItemBottomMargin(ITEM_BOTTOM_MARGIN);
        gridView.setOnItemClickListener(new ItemGridView.OnItemClickListener() {

            @Override
            public void onItemClick(Object obj) {
               String msg;
               // An empty city id marks the locate entry, which gets the "locating" toast instead
               // of "change city". Its empty id is still saved as the current location.
               if (obj instanceof City) {
                    City city = (City) obj;
                    if (city != null && !city.getCityId().equals("")) {
                        msg = StringsXmlLoader.loadString(UIAndroidHelper.getContext(), mInfo.resourcePrefix,
                                WEATHER_CHANGE_CITY, mInfo.useDefault);
                     } else {
                        msg = StringsXmlLoader.loadString(UIAndroidHelper.getContext(), mInfo.resourcePrefix,
                                WEATHER_LOCATING, mInfo.useDefault);
                     }
                     ToastUtils.showCenteredToast(msg);
                     if (mWeatherHSLQWidgetView != null) {
                         mWeatherHSLQWidgetView.saveCurrentLocation(city.getCityId());
                     }
                 }
                 // obj is passed to the SDK unchanged, together with the widget view that should
                 // receive the result.
                 LauncherSdkWrapper.fetchWeatherByCity(UIAndroidHelper
                        .getActivityContext(), obj, mWeatherHSLQWidgetView);
                     mWeatherHSLQWidgetView.returnToHomeScreen();
               }

        });

        gridView.setList(mCityList);
        gridView.ignoreAnchorPointForPosition(false);
        gridView.setAnchorPoint(0.5f, 0.5f);
        // The grid is centered horizontally and raised by half its height, less half of
        // TOP_MARGIN; a grid 220 high is centered at 110 - TOP_MARGIN/2.
        gridView.setPosition(getWidth() / 2, gridView.getHeight() / 2 - TOP_MARGIN / 2);

        mSearchView = new SearchView(info);
        mSearchView.ignoreAnchorPointForPosition(false);
        mSearchView.setAnchorPoint(0.5f, 0.5f);
        // The search bar sits directly on top of the grid: its center is half its own height above
        // the grid's full height, so a bar 50 high is centered at 220 + 25.
        mSearchView.setPosition(getWidth() / 2, mSearchView.getHeight() / 2 + gridView.getHeight());

        this.addChild(backNineSprite);
        this.addChild(mSearchView);
        this.addChild(gridView);

        // The view is as tall as the two stacked parts, for example 220 + 50 = 270, and the
        // background is stretched to cover all of it.
        this.setHeight(gridView.getHeight() + mSearchView.getHeight());
        backNineSprite.setSize(this.getWidth(), this.getHeight());
    }

    public SearchView getSearchView() {
        return mSearchView;
    }

    /**
     * If no view has been set when a city is clicked, saving the location is skipped.
     */
    public void setWeatherView(WeatherHSLQWidgetView view) {
        mWeatherHSLQWidgetView = view;
    }

    /**
     * 获取城市列表
     */
    private List<City> obtainHotCityList() {
        // The "language" string from ResourceLookup selects which city list the SDK returns.
        String language = ResourceLookup.getInstance().getString("language");
        City mCity = new City();
        String cityName = StringsXmlLoader.loadString(UIAndroidHelper.getContext(), mInfo.resourcePrefix, WEATHER_LOCATE, mInfo.useDefault);
        mCity.setCityName(cityName);
        mCity.setCityId("");
        mCityList.add(mCity);
        List<City> citylist = LauncherSdkWrapper.getCities(UIAndroidHelper
                .getActivityContext(), language);
        // If the SDK returns null, the list holds only the locate entry.
        if(citylist != null){
            mCityList.addAll(citylist);
        }
        return mCityList;

    }

}
