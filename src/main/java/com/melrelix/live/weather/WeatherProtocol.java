/*
 * Fetches weather for either a given city id or the device position and delivers it as a
 * WeatherInfo through WeatherCallback. onActivated reads the day and hour counts, then takes one
 * of two routes. With a cityId it queries at once using 0/0 coordinates. Otherwise it runs
 * LocationHelper, falling back to the stored coordinates and then to 0/0. queryWeather opens a
 * Thrift SSL socket, calls WeatherService.getWeather and maps the reply. Every attempt that
 * reaches queryWeather records last_get_weather_time, whether it succeeded or failed.
 */
package com.melrelix.live.weather;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.nq.interfaces.weather.TWeather;
import com.nq.interfaces.weather.WeatherService;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.LocationHelper;
import com.melrelix.live.common.util.ServerConstants;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.common.util.TrafficStatsHelper;
import com.melrelix.live.weather.model.WeatherInfo;

import org.apache.thrift.transport.TSSLTransportFactory;
import org.apache.thrift.transport.TSocket;

public class WeatherProtocol extends ActivationTask {
    private WeatherCallback callback;
    private String cityId;
    private int days;
    private int hours;
    private SettingsPrefs preferences;

    /**
     * The callback must implement WeatherCallback, or the cast throws; a null callback passes the
     * cast and is tolerated by the null checks in queryWeather.
     */
    public WeatherProtocol(Context context, ContentValues requestValues,RequestCallback callback) {
        super(context, requestValues, callback);
        this.callback = (WeatherCallback) callback;
    }

    @Override
    public void onActivated() {
    	DebugLog.info("WeatherProtocol process!");
    	preferences = SettingsPrefs.getInstance(context);
    	// getAsInteger returns an Integer that is unboxed here, so a request without "days" or
    	// "hours" throws NullPointerException before any query is made.
    	days = requestValues.getAsInteger("days");
    	hours = requestValues.getAsInteger("hours");
    	if(requestValues.containsKey("cityId"))
    	{
    		cityId = requestValues.getAsString("cityId");
    		
			// With a city id, no location fix is attempted and the coordinates are sent as 0.
			queryWeather(0, 0);
    	}
    	else
    	{
	        // cityId keeps its default null on this route, so the server gets only coordinates to
	        // choose the place.
	        LocationHelper util = new LocationHelper(context, new LocationHelper.LocationListener()
	        {
	
	            @Override
	            public void onLocateFinish(String lat, String lon) {
	            	DebugLog.info("onLocateFinish lat=" + lat + " lon=" + lon);
	                queryWeather(Double.valueOf(lat), Double.valueOf(lon));
	            }
	
	            @Override
	            public void onLocateFailed() {
	            	DebugLog.info("onLocateFailed");
	            	
	            	// fall back to the last known position, or to 0/0 if there is none
	            	String lastLat = preferences.getString("last_lat");
	            	String lastLon = preferences.getString("last_lon");
	            	if(!(TextUtils.isEmpty(lastLat) || TextUtils.isEmpty(lastLon)))
	            	{
	            		queryWeather(Double.valueOf(lastLat), Double.valueOf(lastLon));
	            	}
	            	else
	            	{
	            		queryWeather(0, 0);
	            	}
	            }    
	        
	        });
	        util.startLocate();
    	}
    }

    /**
     * A single blocking request: it connects, calls getWeather with the current cityId, days and
     * hours plus the given coordinates, and then reports exactly one of three outcomes. A non-null
     * reply becomes getWeatherSucc(weather), a null reply becomes getWeatherSucc(null), and an
     * exception becomes onErr.
     */
    private void queryWeather(double lat, double lon) {
        DebugLog.info("weatherprotocol connectApp");
        TSocket transport = null;
        try {

        	TSSLTransportFactory.TSSLTransportParameters sslFactory = new TSSLTransportFactory.TSSLTransportParameters();
    		sslFactory.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");

    		transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHostBackup(context), ServerConstants.PORT, connectTimeout, sslFactory);
            // The tag applied here is paired with clearTrafficTags in the finally block.
            TrafficStatsHelper.applyTrafficTags(61441, transport);
            
            org.apache.thrift.protocol.TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
            WeatherService.Client client = new WeatherService.Client(protocol);

            TWeather result = client.getWeather(clientInfo, cityId, lat, lon, days, hours);
        	    	
        // A null reply is reported as getWeatherSucc(null), which callers must tell apart from
        // onErr, since onErr means an exception occurred.
        if (result != null) {
	        	if(this.callback != null)
	        	{
	        		WeatherInfo weather = new WeatherInfo(result);
		            this.callback.getWeatherSucc(weather);
	        	}
	        }else if(this.callback != null){
	        	this.callback.getWeatherSucc(null);
	        }

        } catch (Exception e) {
            e.printStackTrace();
            if(this.callback != null)
            {
            	this.callback.onErr();
            }
        } finally {
        	// This is stored as epoch milliseconds and is written even after an exception, so it
        	// marks the last attempt rather than the last success.
        	SettingsPrefs.getInstance(context).putLong("last_get_weather_time", System.currentTimeMillis());
            TrafficStatsHelper.clearTrafficTags(transport);
            if (transport != null) {
                try {
                    transport.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
