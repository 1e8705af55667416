/*
 * Builds the widget's current-conditions row: a weather part (icon, description, temperature), a
 * thin vertical divider and a clock part, placed left to right in one group. The constructor loads
 * every themed icon into a name-to-region map, then builds a map from weather code to icon name,
 * and only then creates the children, because the first icon is looked up by name.
 * onRefreshWeather turns a WeatherInfo into an icon, texts and a city name through both maps.
 * onError replaces the texts with localized fallback strings.
 */
package com.milarix.lqwidget.view;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcher.lqwidget.WidgetInfo;
import com.milarix.launcherframework.utils.StringsXmlLoader;
import com.milarix.lqwidget.common.WeatherPixmapCache;
import com.milarix.lqwidget.common.WeatherWidgetConfig;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.nodes.Group;
import com.milarix.uiengine.nodes.Sprite;
import com.melrelix.live.weather.model.CurrentWeather;
import com.melrelix.live.weather.model.WeatherInfo;

import java.util.HashMap;

/**
 * 当前时间和天气视图
 *
 */
public class CurrentWeatherView extends Group {

    /**
     * Keys into the widget's string resources; onError resolves them through StringsXmlLoader with
     * the widget's resource prefix.
     */
    private static final String LOCATION_FAILED = "weather_location_not_found";
    private static final String WEATHER_UNKNOW = "weather_unknow";

    /**
     * Icon cache keyed by theme icon name and filled by initWeatherIcon; every value comes from
     * WeatherPixmapCache for the widget's resource path and theme.
     */
    private HashMap<String,TextureRegion> mWeatherIconHashMap = new HashMap<String,TextureRegion>();

    /**
     * Maps the weather provider's numeric icon codes to keys of mWeatherIconHashMap;
     * makeWeatherIcon draws any code that is missing here as "sunny".
     */
    private HashMap<Integer, String> mWeatherIconOverLay = new HashMap<Integer, String>();

    /** 控件信息 */
    private WidgetInfo info;

    /** 天气部分视图 */
    private WeatherPart mWeatherPart;

    /** 时钟部分视图 */
    private ClockPart mClockPart;

    /** 前景分割线视图 */
    private Sprite mDevideLine;
    
    
    /**
     * 当前时间和天气视图
     */
    public CurrentWeatherView(WidgetInfo info) {
        super();
        enableTouch();
        // info must be stored before initWeatherIcon runs, because that method reads the resource
        // path and theme name from it.
        this.info = info;
        // Icons load before the weather part is built; otherwise the "cloudy" lookup below would
        // search an empty map and get null.
        initWeatherIcon();
        initWeatherIconOverLay();
        /** 天气视图 */
        TextureRegion weatherIconRegion = getWeatherTextureRegion("cloudy");
        Sprite weatherIcon = new Sprite(weatherIconRegion);

        mWeatherPart = new WeatherPart(weatherIcon, "-", WeatherWidgetConfig.sFrontFontSize);
        mWeatherPart.setAnchorPoint(0.5f, 0.5f);
        mWeatherPart.ignoreAnchorPointForPosition(false);
        /** 时钟视图 */
        mClockPart = new ClockPart(info);
        mClockPart.setAnchorPoint(0.5f, 0.5f);
        mClockPart.ignoreAnchorPointForPosition(false);
        // The row is as tall as the taller of its two parts, so both can be centered vertically on
        // the same line at getHeight()/2.
        this.setHeight(Math.max(mWeatherPart.getHeight(), mClockPart.getHeight()));
        /** 前景分割线视图 */
        TextureRegion devideLineTextureRegion = new TextureRegion(WeatherPixmapCache
                .getWeatherIconTextureRegion(info.resourcePath, info.themeName, "line"));

        mDevideLine = new Sprite(devideLineTextureRegion);
        mDevideLine.setSize(2.0f, getHeight() * 4 / 5);
        mDevideLine.setAnchorPoint(0.5f, 0.5f);
        mDevideLine.ignoreAnchorPointForPosition(false);

        this.addChild(mWeatherPart);
        this.addChild(mDevideLine);
        this.addChild(mClockPart);

        // All three children are anchored at their centers, so each x is the left edge of its slot
        // plus half its width. With a weather width of 100, a gap of 10, a divider of 2 and a
        // clock of 80, the weather part sits at 50, the divider at 100+10+1 = 111 and the clock at
        // 100+20+2+40 = 162.
        mWeatherPart.setPosition(mWeatherPart.getWidth() / 2, getHeight() / 2);
        mDevideLine.setPosition(mWeatherPart.getWidth() + WeatherWidgetConfig.sCurrentViewGap + mDevideLine.getWidth() / 2,getHeight() / 2);
        mClockPart.setPosition(mWeatherPart.getWidth() + 2 * WeatherWidgetConfig.sCurrentViewGap + mDevideLine.getWidth()
                + mClockPart.getWidth() / 2, getHeight() / 2);

        // The total width matches the slots above: 100+2+80+2*10 = 202 for the example sizes.
        // There is no gap before the weather part or after the clock.
        this.setWidth(mWeatherPart.getWidth() + mDevideLine.getWidth()
                + mClockPart.getWidth() + 2 * WeatherWidgetConfig.sCurrentViewGap);

    }
    
    /**
     * Returns the live child rather than a copy, so callers change what is drawn.
     */
    public ClockPart getClockPart(){
    	return mClockPart;
    }
    
    public WeatherPart getWeatherPart(){
    	return mWeatherPart;
    }
    
    /**
     * 天气代码到图标名的映射
     */
    private void initWeatherIconOverLay(){
    	// Clearing first means repeated calls rebuild the table from scratch. Codes 9, 10, 27 and
    	// 28 have no entry, nor does any code below 1 or above 44; all of them fall back to
    	// "sunny" in makeWeatherIcon.
    	mWeatherIconOverLay.clear();
        mWeatherIconOverLay.put(
        	1
        	, "sunny");
        mWeatherIconOverLay.put(
        	2
        	, "sunny");
        mWeatherIconOverLay.put(
        	3
        	, "sunny");
        mWeatherIconOverLay.put(
        	4
        	, "sunny");
        mWeatherIconOverLay.put(
        	5
        	, "sunny");
        mWeatherIconOverLay.put(
        	6
        	, "partly-cloudy");
        mWeatherIconOverLay.put(
        	7
        	, "cloudy");
        mWeatherIconOverLay.put(
        	8
        	, "cloudy");
        mWeatherIconOverLay.put(
        	11
        	, "fog");
        mWeatherIconOverLay.put(
        	12
        	, "rain");
        mWeatherIconOverLay.put(
        	13
        	, "partly-cloudy");
        mWeatherIconOverLay.put(
        	14
        	, "partly-cloudy");
        mWeatherIconOverLay.put(
        	15
        	, "rain");
        mWeatherIconOverLay.put(
        	16
        	, "partly-cloudy");
        mWeatherIconOverLay.put(
        	17
        	, "partly-cloudy");
        mWeatherIconOverLay.put(
        	18
        	, "rain");
        mWeatherIconOverLay.put(
        	19
        	, "rain");
        mWeatherIconOverLay.put(
        	20
        	, "partly-cloudy");
        mWeatherIconOverLay.put(
        	21
        	, "partly-cloudy");
        mWeatherIconOverLay.put(
        	22
        	, "snow");
        mWeatherIconOverLay.put(
        	23
        	, "partly-cloudy");
        mWeatherIconOverLay.put(
        	24
        	, "sleet");
        mWeatherIconOverLay.put(
        	25
        	, "sleet");
        mWeatherIconOverLay.put(
        	26
        	, "rain");
        mWeatherIconOverLay.put(
        	29
        	, "rain-snow");
        mWeatherIconOverLay.put(
        	30
        	, "sunny");
        mWeatherIconOverLay.put(
        	31
        	, "snow");
        mWeatherIconOverLay.put(
        	32
        	, "wind");
        mWeatherIconOverLay.put(
        	33
        	, "sunny");
        mWeatherIconOverLay.put(
        	34
        	, "sunny");
        mWeatherIconOverLay.put(
        	35
        	, "cloudy");
        mWeatherIconOverLay.put(
        	36
        	, "cloudy");
        mWeatherIconOverLay.put(
        	37
        	, "cloudy");
        mWeatherIconOverLay.put(
        	38
        	, "cloudy");
        mWeatherIconOverLay.put(
        	39
        	, "cloudy");
        mWeatherIconOverLay.put(
        	40
        	, "cloudy");
        mWeatherIconOverLay.put(
        	41
        	, "cloudy");
        mWeatherIconOverLay.put(
        	42
        	, "cloudy");
        mWeatherIconOverLay.put(
        	43
        	, "cloudy");
        mWeatherIconOverLay.put(
        	44
        	, "cloudy");
    }
    
    /**
     * 初始化天气图标
     */
    private void initWeatherIcon(){
    	// Each icon name is both the resource name requested from WeatherPixmapCache and the map
    	// key. The names used in initWeatherIconOverLay and in the constructor must therefore
    	// match these strings exactly.
    	TextureRegion cloudy_icon = WeatherPixmapCache
                .getWeatherIconTextureRegion(info.resourcePath, info.themeName,
                        "cloudy");
    	mWeatherIconHashMap.put("cloudy", cloudy_icon);
    	
    	TextureRegion sunny_icon = WeatherPixmapCache
                .getWeatherIconTextureRegion(info.resourcePath, info.themeName,
                        "sunny");
    	mWeatherIconHashMap.put("sunny",sunny_icon);
    	
    	
    	TextureRegion dust_icon = WeatherPixmapCache
                .getWeatherIconTextureRegion(info.resourcePath, info.themeName,
                        "dust");
    	mWeatherIconHashMap.put("dust",dust_icon);
    	
    	
    	TextureRegion fog_icon = WeatherPixmapCache
                .getWeatherIconTextureRegion(info.resourcePath, info.themeName,
                        "fog");
    	mWeatherIconHashMap.put("fog",fog_icon);
    	
    	
    	TextureRegion heavyrain_icon = WeatherPixmapCache
                .getWeatherIconTextureRegion(info.resourcePath, info.themeName,
                        "heavyrain");
    	mWeatherIconHashMap.put("heavyrain",heavyrain_icon);
    	
    	
    	TextureRegion heavysnow_icon = WeatherPixmapCache
                .getWeatherIconTextureRegion(info.resourcePath, info.themeName,
                        "heavysnow");
    	mWeatherIconHashMap.put("heavysnow",heavysnow_icon);
    	
    	
    	TextureRegion night_less_cloudy_icon = WeatherPixmapCache
                .getWeatherIconTextureRegion(info.resourcePath, info.themeName,
                        "night-less-cloudy");
    	mWeatherIconHashMap.put("night-less-cloudy",night_less_cloudy_icon);
    	
    	
    	TextureRegion night_icon = WeatherPixmapCache
                .getWeatherIconTextureRegion(info.resourcePath, info.themeName,
                        "night");
    	mWeatherIconHashMap.put("night",night_icon);
    	
    	
    	TextureRegion partly_cloudy_icon = WeatherPixmapCache
                .getWeatherIconTextureRegion(info.resourcePath, info.themeName,
                        "partly-cloudy");
    	mWeatherIconHashMap.put("partly-cloudy",partly_cloudy_icon);
    	
    	TextureRegion rain_snow_icon = WeatherPixmapCache
                .getWeatherIconTextureRegion(info.resourcePath, info.themeName,
                        "rain-snow");
    	mWeatherIconHashMap.put("rain-snow",rain_snow_icon);
    	
    	TextureRegion rain_icon = WeatherPixmapCache
                .getWeatherIconTextureRegion(info.resourcePath, info.themeName,
                        "rain");
    	mWeatherIconHashMap.put("rain",rain_icon);
    	
    	
    	TextureRegion sleet_rain_icon = WeatherPixmapCache
                .getWeatherIconTextureRegion(info.resourcePath, info.themeName,
                        "sleet-rain");
    	mWeatherIconHashMap.put("sleet-rain",sleet_rain_icon);
    	
    	
    	TextureRegion sleet_icon = WeatherPixmapCache
                .getWeatherIconTextureRegion(info.resourcePath, info.themeName,
                        "sleet");
    	mWeatherIconHashMap.put("sleet",sleet_icon);
    	
    	
    	TextureRegion snow_icon = WeatherPixmapCache
                .getWeatherIconTextureRegion(info.resourcePath, info.themeName,
                        "snow");
    	mWeatherIconHashMap.put("snow",snow_icon);
    	
    	
    	TextureRegion thunderstorm_icon = WeatherPixmapCache
                .getWeatherIconTextureRegion(info.resourcePath, info.themeName,
                        "thunderstorm");
    	mWeatherIconHashMap.put("thunderstorm",thunderstorm_icon);
    	
    	
    	TextureRegion wind_icon = WeatherPixmapCache
                .getWeatherIconTextureRegion(info.resourcePath, info.themeName,
                        "wind");
    	mWeatherIconHashMap.put("wind",wind_icon);
    	
    }
    
    /**
     * Returns null for an unknown name instead of throwing; the constructor passes that result
     * straight to the Sprite.
     */
    private TextureRegion getWeatherTextureRegion(String str){
    	if(mWeatherIconHashMap.containsKey(str)){
    		return mWeatherIconHashMap.get(str);
    	}
    	else
    		return null;
    }
    
    /**
     * Updates the weather part and the clock's location line from one WeatherInfo. Temperature and
     * unit are joined with no separator, and the city name goes to the clock part rather than the
     * weather part.
     */
    public void onRefreshWeather(WeatherInfo weatherInfo){
    	CurrentWeather currentWeather = weatherInfo.getCurrentWeather();
    	// makeWeatherIcon turns the provider's numeric code into a themed icon: code 12 gives the
    	// "rain" region, and code 9 gives "sunny".
    	int iconIndex = currentWeather.getWeatherIcon();
    	mWeatherPart.setWeatherIcon(makeWeatherIcon(iconIndex));
    	mWeatherPart.setWeatherDes(currentWeather.getWeatherText());
    	mWeatherPart.setTemperatureDes(currentWeather.getTemperature()+currentWeather.getTemperatureUnit());
    	mClockPart.refreshLocation(weatherInfo.getCity().getCityName());
    }
    
    /**
     * Two lookups: code to icon name, then name to region. A code with no entry falls back to
     * "sunny"; a name that was never loaded would give null.
     */
    private TextureRegion makeWeatherIcon(int iconIndex){
    	String key = mWeatherIconOverLay.get(iconIndex);
    	
    	return key!=null?mWeatherIconHashMap.get(key):mWeatherIconHashMap.get("sunny");
    }

    /**
     * Shows the weather_unknow text as the description and the weather_location_not_found text on
     * the clock's location line, both resolved through the widget's resource prefix. The icon and
     * the temperature keep whatever they showed before.
     */
    public void onError(){
	   	String locationDes = StringsXmlLoader.loadString(UIAndroidHelper.getContext(), info.resourcePrefix, LOCATION_FAILED, info.useDefault);
	   	String weatherDes = StringsXmlLoader.loadString(UIAndroidHelper.getContext(), info.resourcePrefix, WEATHER_UNKNOW, info.useDefault);
    	mWeatherPart.setWeatherDes(weatherDes);
    	mClockPart.refreshLocation(locationDes);
    }
}
