/*
 * Converts the whole TWeather reply into the client model. Scalar fields are copied, while the
 * city, the current conditions and the air quality are converted when present. The daily, hourly
 * and life index lists are rebuilt element by element. WeatherProtocol builds this from a non-null
 * reply and passes it to getWeatherSucc.
 */
package com.melrelix.live.weather.model;

import com.nq.interfaces.weather.DailyForecasts;
import com.nq.interfaces.weather.HourlyForecasts;
import com.nq.interfaces.weather.LifeExponent;
import com.nq.interfaces.weather.TWeather;

import java.util.ArrayList;
import java.util.List;

/**
 * 天气信息
 */
public class WeatherInfo{

    private String cityId;
    private long updateTime;
    private String description;//描述
    private City city;//城市
    private CurrentWeather currentWeather;//当前天气
    private List<DailyForecast> dailyForecasts;//未来预报天气
    private List<HourlyForecast> hourlyForecasts;//逐小时预报
    private List<LifeIndex> lifeIndexes;//生活指数
    private AirQuality airQuality;
    
    public WeatherInfo(TWeather weather)
    {
    	this.cityId = weather.dateTime;
    	this.updateTime = weather.publishTimeStamp;
    	this.description = weather.publishTime;
    	this.city = (weather.city == null) ? null : new City(weather.city);
    	this.currentWeather = (weather.currentWeather == null ) ? null : new CurrentWeather(weather.currentWeather);

    	// A null or empty server list leaves the field null rather than an empty list, and null
    	// elements are skipped, so positions can shift. For example, three entries with a null in
    	// the middle give a list of two.
    	if (weather.dailyForecasts != null && weather.dailyForecasts.size() > 0) {
    		List<DailyForecast> dailyForecastList = new ArrayList<DailyForecast>();
    		for(int i = 0; i < weather.dailyForecasts.size(); i ++)
    		{
    			DailyForecasts dailyforecast = weather.dailyForecasts.get(i);
    			if(dailyforecast != null)
    			{
    				dailyForecastList.add(new DailyForecast(dailyforecast));
    			}
    		}
    		this.dailyForecasts = dailyForecastList;
    	} else
    	{
    		this.dailyForecasts = null;
    	}

    	// The hourly list follows the same rules: null or empty gives null, and null elements are
    	// dropped.
    	if (weather.hourlyForecasts != null && weather.hourlyForecasts.size() > 0) {
    		List<HourlyForecast> hourlyForecastList = new ArrayList<HourlyForecast>();
    		for(int i = 0; i < weather.hourlyForecasts.size(); i ++)
    		{
    			HourlyForecasts hourlyforecast = weather.hourlyForecasts.get(i);
    			if(hourlyforecast != null)
    			{
    				hourlyForecastList.add(new HourlyForecast(hourlyforecast));
    			}
    		}
    		this.hourlyForecasts = hourlyForecastList;
    	} else
    	{
    		this.hourlyForecasts = null;
    	}
    	
    	// The life index list follows the same rules as the daily and hourly lists.
    	if (weather.lifeExponents != null && weather.lifeExponents.size() > 0) {
    		List<LifeIndex> lifeIndexList = new ArrayList<LifeIndex>();
    		for(int i = 0; i < weather.lifeExponents.size(); i ++)
    		{
    			LifeExponent lifeIndex = weather.lifeExponents.get(i);
    			if(lifeIndex != null)
    			{
    				lifeIndexList.add(new LifeIndex(lifeIndex));
    			}
    		}
    		this.lifeIndexes = lifeIndexList;
    	} else
    	{
    		this.lifeIndexes = null;
    	}
    	
    	// Air quality stays null when the reply carries no pm25 block.
    	this.airQuality = (weather.pm25 == null) ? null : new AirQuality(weather.pm25);
    }

    /**
     * Every field stays null and updateTime stays 0 until the setters are used; only the city, the
     * current weather and the daily list have setters.
     */
    public WeatherInfo() {
	}

	public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public CurrentWeather getCurrentWeather() {
        return currentWeather;
    }

    public void setCurrentWeather(CurrentWeather currentWeather) {
        this.currentWeather = currentWeather;
    }

    public List<DailyForecast> getDailyForecasts() {
        return dailyForecasts;
    }

    public void setDailyForecasts(List<DailyForecast> dailyForecasts) {
        this.dailyForecasts = dailyForecasts;
    }
    
}
