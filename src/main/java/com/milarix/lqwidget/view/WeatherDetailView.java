/*
 * Builds a forecast strip of five day entries: a row of weather items and a row of day-name tabs
 * placed above it by an offset. The constructor loads an icon map from the widget's resource paths
 * and a table from numeric forecast icon codes to icon keys. It then creates five placeholder
 * items showing the sunny icon and five "-" tabs. onRefreshWeather later rewrites the shared tab
 * list and the same five item objects in place from the first five daily forecasts, then pushes
 * the tab labels to the tab view.
 */
package com.milarix.lqwidget.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.common.android.utils.resource.ResourceIdFinder;
import com.milarix.launcher.lqwidget.LQWidgetInfo;
import com.milarix.launcherframework.utils.StringsXmlLoader;
import com.milarix.lqwidget.common.WeatherPixmapCache;
import com.milarix.lqwidget.common.WeatherWidgetConfig;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.nodes.UIView;
import com.melrelix.live.weather.model.DailyForecast;
import com.melrelix.live.weather.model.WeatherInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WeatherDetailView extends UIView {

    /**
     * Supplies the resource and strings paths used for icon loading and for the today and tomorrow
     * labels.
     */
    private LQWidgetInfo mInfo;
    /**
     * Shared with mWeatherTab: onRefreshWeather clears and refills this list, then hands it back
     * through refreshWeek.
     */
    private ArrayList<String> mTabList;
    /**
     * Holds five items; onRefreshWeather writes into indexes 0 to 4, so the list must keep at
     * least five entries.
     */
    private ArrayList<WeatherItem> mWeatherItemList;

    /**
     * The density-based value is replaced in the constructor by WeatherWidgetConfig.sTabHeight
     * before any child view reads it.
     */
    private float tabHeight = 23 * Gdx.graphics.getDensity();
    private WeatherTab mWeatherTab;
    
    private HashMap<String, TextureRegion> mWeatherIconHashMap = new HashMap<String, TextureRegion>();
    /**
     * Maps forecast icon codes to keys of mWeatherIconHashMap; a code with no entry here yields
     * null, which getWeatherTextureRegion turns into the sunny icon.
     */
    private HashMap<Integer, String> mWeatherIconOverLay = new HashMap<Integer, String>();
    
    private static final String WEATHER_TODAY = "weather_today";
    private static final String WEATHER_TMR = "weather_tmr";
    private static final String MINI_ICON_PREFIX = "mini_";
    
    /**
     * Spacing between the item list and the tab row, also added to this view's height, so with 0
     * the view is exactly info.height tall.
     */
    private static float GAP = 0;
    
    public WeatherDetailView(LQWidgetInfo info) {
        enableTouch();
        tabHeight = WeatherWidgetConfig.sTabHeight;
        
        mInfo = info;
        // Icons must be loaded before the default items are built, because initDefaultWeatherItem
        // reads the icon map; in the reverse order every placeholder would get a null region.
        initWeatherIcon(info);
        initWeatherIconOverLay();
        
        mWeatherItemList = initDefaultWeatherItem();
        WeatherItemList weatherItemList = new WeatherItemList(mWeatherItemList, info, tabHeight);
        weatherItemList.ignoreAnchorPointForPosition(true);
        addChild(weatherItemList);
        
        mTabList = initWeatherTab();
        mWeatherTab = new WeatherTab(mTabList, info, tabHeight);
        mWeatherTab.ignoreAnchorPointForPosition(true);
        // The tab row is offset by the item list's full height plus GAP, so the two rows don't
        // overlap.
        mWeatherTab.setPosition(0, weatherItemList.getHeight() + GAP);
        
        addChild(mWeatherTab);
        
        setSize(info.width, info.height + GAP);
        
    }
    
    
    /**
     * Five "-" placeholders, one per forecast slot, shown until the first refresh that has enough
     * forecasts.
     */
    private ArrayList<String> initWeatherTab() {
        ArrayList<String> weekList = new ArrayList<String>();
        
        weekList.add("-");
        weekList.add("-");
        weekList.add("-");
        weekList.add("-");
        weekList.add("-");
        
        return weekList;
    }

    /**
     * Five items with empty texts and the sunny icon; the count has to match the five forecasts
     * that onRefreshWeather writes by index.
     */
    private ArrayList<WeatherItem> initDefaultWeatherItem() {
        ArrayList<WeatherItem> weekList = new ArrayList<WeatherItem>();
        
        TextureRegion normal = getWeatherTextureRegion("sunny");
        WeatherItem item = new WeatherItem("", "", normal);
        weekList.add(item);
        
        TextureRegion normal1 = getWeatherTextureRegion("sunny");
        WeatherItem item1 = new WeatherItem("", "", normal1);
        weekList.add(item1);
        
        TextureRegion normal2 = getWeatherTextureRegion("sunny");
        WeatherItem item2 = new WeatherItem("", "", normal2);
        weekList.add(item2);
        
        TextureRegion normal3 = getWeatherTextureRegion("sunny");
        WeatherItem item3 = new WeatherItem("", "", normal3);
        weekList.add(item3);
        
        TextureRegion normal4 = getWeatherTextureRegion("sunny");
        WeatherItem item4 = new WeatherItem("", "", normal4);
        weekList.add(item4);
        return weekList;
    }


    /*
     * Initialize the weatherIcon hashmap.
     */
    private void initWeatherIcon(LQWidgetInfo info) {        
        // Each region is loaded under the mini_-prefixed name but stored under the bare name, e.g.
        // "mini_rain" is stored as "rain", the form used by the values in mWeatherIconOverLay.
        TextureRegion cloudy = WeatherPixmapCache.getWeatherIconTextureRegion(info.resourcePath, info.iconResourcePath, MINI_ICON_PREFIX + "cloudy");
        mWeatherIconHashMap.put("cloudy", cloudy);

        TextureRegion sunny = WeatherPixmapCache.getWeatherIconTextureRegion(info.resourcePath, info.iconResourcePath, MINI_ICON_PREFIX +"sunny");
        mWeatherIconHashMap.put("sunny", sunny);

        TextureRegion dust = WeatherPixmapCache.getWeatherIconTextureRegion(info.resourcePath, info.iconResourcePath, MINI_ICON_PREFIX +"dust");
        mWeatherIconHashMap.put("dust", dust);

        TextureRegion fog = WeatherPixmapCache.getWeatherIconTextureRegion(info.resourcePath, info.iconResourcePath, MINI_ICON_PREFIX +"fog");
        mWeatherIconHashMap.put("fog", fog);

        TextureRegion heavyrain = WeatherPixmapCache.getWeatherIconTextureRegion(info.resourcePath, info.iconResourcePath, MINI_ICON_PREFIX +"heavyrain");
        mWeatherIconHashMap.put("heavyrain", heavyrain);

        TextureRegion heavysnow = WeatherPixmapCache.getWeatherIconTextureRegion(info.resourcePath, info.iconResourcePath, MINI_ICON_PREFIX +"heavysnow");
        mWeatherIconHashMap.put("heavysnow", heavysnow);

        TextureRegion night_less_cloudy = WeatherPixmapCache.getWeatherIconTextureRegion(info.resourcePath, info.iconResourcePath, MINI_ICON_PREFIX +"night-less-cloudy");
        mWeatherIconHashMap.put("night-less-cloudy", night_less_cloudy);

        TextureRegion night = WeatherPixmapCache.getWeatherIconTextureRegion(info.resourcePath, info.iconResourcePath, MINI_ICON_PREFIX +"night");
        mWeatherIconHashMap.put("night", night);

        TextureRegion partly_cloudy = WeatherPixmapCache.getWeatherIconTextureRegion(info.resourcePath, info.iconResourcePath, MINI_ICON_PREFIX +"partly-cloudy");
        mWeatherIconHashMap.put("partly-cloudy", partly_cloudy);

        TextureRegion rain_snow = WeatherPixmapCache.getWeatherIconTextureRegion(info.resourcePath, info.iconResourcePath, MINI_ICON_PREFIX +"rain-snow");
        mWeatherIconHashMap.put("rain-snow", rain_snow);

        TextureRegion rain = WeatherPixmapCache.getWeatherIconTextureRegion(info.resourcePath, info.iconResourcePath, MINI_ICON_PREFIX +"rain");
        mWeatherIconHashMap.put("rain", rain);

        TextureRegion sleet_rain = WeatherPixmapCache.getWeatherIconTextureRegion(info.resourcePath, info.iconResourcePath, MINI_ICON_PREFIX +"sleet-rain");
        mWeatherIconHashMap.put("sleet-rain", sleet_rain);

        TextureRegion sleet = WeatherPixmapCache.getWeatherIconTextureRegion(info.resourcePath, info.iconResourcePath, MINI_ICON_PREFIX +"sleet");
        mWeatherIconHashMap.put("sleet", sleet);

        TextureRegion snow = WeatherPixmapCache.getWeatherIconTextureRegion(info.resourcePath, info.iconResourcePath, MINI_ICON_PREFIX +"snow");
        mWeatherIconHashMap.put("snow", snow);

        TextureRegion thunderstorm = WeatherPixmapCache.getWeatherIconTextureRegion(info.resourcePath, info.iconResourcePath, MINI_ICON_PREFIX +"thunderstorm");
        mWeatherIconHashMap.put("thunderstorm", thunderstorm);

        TextureRegion wind = WeatherPixmapCache.getWeatherIconTextureRegion(info.resourcePath, info.iconResourcePath, MINI_ICON_PREFIX +"wind");
        mWeatherIconHashMap.put("wind", wind);
    }
    
    /*
     * Initialize the weatherIcon Overlay Hash map
     */
    private void initWeatherIconOverLay() {       

        // Clearing first means a second call rebuilds the same table instead of keeping stale
        // entries.
        mWeatherIconOverLay.clear();
        
        mWeatherIconOverLay.put(1, "sunny");
        mWeatherIconOverLay.put(2, "sunny");
        mWeatherIconOverLay.put(3, "sunny");
        mWeatherIconOverLay.put(4, "sunny");
        mWeatherIconOverLay.put(5, "sunny");
        mWeatherIconOverLay.put(6, "partly-cloudy");
        mWeatherIconOverLay.put(7, "cloudy");
        mWeatherIconOverLay.put(8, "cloudy");
        mWeatherIconOverLay.put(11, "fog");
        mWeatherIconOverLay.put(12, "rain");
        mWeatherIconOverLay.put(13, "partly-cloudy");
        mWeatherIconOverLay.put(14, "partly-cloudy");
        mWeatherIconOverLay.put(15, "rain");
        mWeatherIconOverLay.put(16, "partly-cloudy");
        mWeatherIconOverLay.put(17, "partly-cloudy");
        mWeatherIconOverLay.put(18, "rain");
        mWeatherIconOverLay.put(19, "rain");
        mWeatherIconOverLay.put(20, "partly-cloudy");
        mWeatherIconOverLay.put(21, "partly-cloudy");
        mWeatherIconOverLay.put(22, "snow");
        mWeatherIconOverLay.put(23, "partly-cloudy");
        mWeatherIconOverLay.put(24, "sleet");
        mWeatherIconOverLay.put(25, "sleet");
        mWeatherIconOverLay.put(26, "rain");
        mWeatherIconOverLay.put(29, "rain-snow");
        mWeatherIconOverLay.put(30, "sunny");
        mWeatherIconOverLay.put(31, "snow");
        mWeatherIconOverLay.put(32, "wind");
        mWeatherIconOverLay.put(33, "sunny");
        mWeatherIconOverLay.put(34, "sunny");
        mWeatherIconOverLay.put(35, "cloudy");
        mWeatherIconOverLay.put(36, "cloudy");
        mWeatherIconOverLay.put(37, "cloudy");
        mWeatherIconOverLay.put(38, "cloudy");
        mWeatherIconOverLay.put(39, "cloudy");
        mWeatherIconOverLay.put(40, "cloudy");
        mWeatherIconOverLay.put(41, "cloudy");
        mWeatherIconOverLay.put(42, "cloudy");
        mWeatherIconOverLay.put(43, "cloudy");
        mWeatherIconOverLay.put(44, "cloudy");
    }
    
    /*
     * Return the icon according to different weather
     */
    private TextureRegion getWeatherTextureRegion(String weather) {
        // Unknown keys never give null here, as long as "sunny" itself was loaded.
        TextureRegion textureRegion = null;

        // A null key, as produced by an unmapped icon code, fails containsKey just like an unknown
        // name; e.g. code 9 has no entry in mWeatherIconOverLay, so get returns null and the sunny
        // region is returned.
        if (mWeatherIconHashMap.containsKey(weather)) {
            textureRegion = mWeatherIconHashMap.get(weather);
        } else {
            textureRegion = mWeatherIconHashMap.get("sunny");
        }
        return textureRegion;
    }
    
    /**
     * Updates tabs and items only when at least five daily forecasts exist, using the first five
     * in list order. Each label is the today string when its weekday name equals the current
     * weekday name, the tomorrow string when it falls on the next calendar day, and otherwise the
     * formatted weekday name.
     */
    public void onRefreshWeather(WeatherInfo weather) {
        List<DailyForecast> forecastsList = weather.getDailyForecasts();
        
        // The tab list is emptied before the size check, so with null or fewer than five forecasts
        // it stays empty while mWeatherTab and the items keep showing their previous contents.
        mTabList.clear();
        
        if (forecastsList != null && forecastsList.size() >= 5) {
            for (int i = 0; i < 5; i++) {
                Date date;
                DailyForecast data = forecastsList.get(i);
                
                Calendar calendar = data.toCalendar();
                // A forecast without a calendar is treated as the current time, so it ends up with
                // the today label.
                if (calendar == null) {
                    date = new Date();
                } else {
                    date = calendar.getTime();
                }
                
                
                int languageId = ResourceIdFinder.getInstance(UIAndroidHelper.getContext()).getStringId("language");
                String language = UIAndroidHelper.getContext().getString(languageId);

                SimpleDateFormat simpleDateFormat;
                
                // The "language" string resource picks the pattern: "zh" gives the full weekday
                // name, anything else the short form; SimpleDateFormat formats it in the default
                // locale.
                if (language.equals("zh")) {
                    simpleDateFormat = new SimpleDateFormat("EEEE");
                } else {
                    simpleDateFormat = new SimpleDateFormat("EEE");
                }
                
                String week = simpleDateFormat.format(date);
                
                Date localDate = new Date();
                String localWeek = simpleDateFormat.format(localDate);
                // Tomorrow is the next calendar day, whatever the hour of the forecast.
                Calendar tomorrowCal = Calendar.getInstance();
                tomorrowCal.setTime(localDate);
                tomorrowCal.add(Calendar.DAY_OF_YEAR, 1);
                Calendar dateCal = Calendar.getInstance();
                dateCal.setTime(date);
                // On the last day of a year, adding one day also moves YEAR forward, so the next
                // year's first day still matches on both YEAR and DAY_OF_YEAR.
                boolean isTomorrow = tomorrowCal.get(Calendar.YEAR) == dateCal.get(Calendar.YEAR)
                        && tomorrowCal.get(Calendar.DAY_OF_YEAR) == dateCal.get(Calendar.DAY_OF_YEAR);
                
                // Only the formatted weekday names are compared here, not full dates, and this
                // check is tried before the tomorrow check.
                if (week.equals(localWeek)) {
                    String specailWeek = StringsXmlLoader.loadString(UIAndroidHelper.getContext(), mInfo.stringsPath, WEATHER_TODAY, mInfo.useDefault);
                    mTabList.add(specailWeek);
                } else if (isTomorrow) {
                    String specailWeek = StringsXmlLoader.loadString(UIAndroidHelper.getContext(), mInfo.stringsPath, WEATHER_TMR, mInfo.useDefault);
                    mTabList.add(specailWeek);
                } else {
                    mTabList.add(week);
                }
                
                // The daytime icon code picks the icon through the code table; e.g. code 12 maps
                // to "rain", which selects the rain region from the icon map.
                int weatherIcon = data.getDayForecast().getWeatherIcon();
                TextureRegion weatherIconRegion = getWeatherTextureRegion(mWeatherIconOverLay.get(weatherIcon));
                // Writes into the existing item at the same index, so item i always shows forecast
                // i.
                mWeatherItemList.get(i).onRefershWeather(data, data.getMaxTemp(), data.getMinTemp(), weatherIconRegion); 
            }                 
            // The tab labels are pushed only after all five have been built.
            mWeatherTab.refreshWeek(mTabList);
        }
    }
    
    public void onError() {
        
    }
    
}
