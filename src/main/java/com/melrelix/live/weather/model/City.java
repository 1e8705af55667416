/*
 * Client-side city record built from the service's City, either directly by CityProtocol and
 * LocationCityProtocol or nested inside WeatherInfo. All nine values are kept as strings. Only the
 * id and name have both a getter and a setter, and the province has only a getter.
 */
package com.melrelix.live.weather.model;


/**
 * 城市
 */
public class City{

    private String cityId;
    private String cityName;
    private String cityPinyin;
    private String province;
    private String cityCode;
    private String timeZone;
    private String latitude;
    private String longitude;
    private String updateTime;
    
    /**
     * Copies the com.nq.interfaces.weather.City fields one-to-one as strings with no parsing; a null argument throws
     * NullPointerException.
     */
    public City(com.nq.interfaces.weather.City city)
    {
    	this.cityId = city.cityId;
    	this.cityName = city.cityName;
    	this.cityPinyin = city.adminareasId;
    	this.province = city.adminareas;
    	this.cityCode = city.countryId;
    	this.timeZone = city.country;
    	this.latitude = city.timeZone;
    	this.longitude = city.mscCityId;
    	this.updateTime = city.mscCityName;
    }
    
    /**
     * This leaves all nine fields null; afterwards only the id and name can be set, so the other
     * seven stay null.
     */
    public City() {
	}

	public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvince() {
        return province;
    }

}
