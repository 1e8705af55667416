/*
 * Resolves the device's current city. onActivated starts a LocationHelper, and its listener turns
 * either the reported or the stored coordinates into a WeatherService.getCity call over a Thrift
 * SSL socket. The reply is wrapped in a model City and delivered through onCityLocated. Network
 * and conversion errors end in onErr, as does a failed location fix when no position is stored.
 * preferences is assigned before the listener is created because the failure branch reads the last
 * stored coordinates from it.
 */
package com.melrelix.live.weather;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.nq.interfaces.weather.WeatherService;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.LocationHelper;
import com.melrelix.live.common.util.ServerConstants;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.common.util.TrafficStatsHelper;
import com.melrelix.live.weather.model.City;

import org.apache.thrift.transport.TSSLTransportFactory;
import org.apache.thrift.transport.TSocket;

/**
 *  获取位置
 */
public class LocationCityProtocol extends ActivationTask {
    private CityLocatedListener callback;
    private SettingsPrefs preferences;

    /**
     * The callback must implement CityLocatedListener, or this cast throws ClassCastException.
     */
    public LocationCityProtocol(Context context, ContentValues requestValues, RequestCallback callback) {
        super(context, requestValues, callback);
        this.callback = (CityLocatedListener) callback;
    }

    @Override
    protected void onActivated() {
    	preferences = SettingsPrefs.getInstance(context);
        LocationHelper util = new LocationHelper(context, new LocationHelper.LocationListener()
        {

            @Override
            public void onLocateFinish(String lat, String lon) {
            	DebugLog.info("onLocateFinish lat=" + lat + " lon=" + lon);

                // The location helper reports coordinates as strings, so they are converted to
                // doubles before the server query.
                queryCityByLocation(Double.valueOf(lat), Double.valueOf(lon));
            	
            }

            @Override
            public void onLocateFailed() {
            	DebugLog.info("onLocateFailed");
            	
            	// fall back to the last known position
            	String lastLat = preferences.getString("last_lat");
            	String lastLon = preferences.getString("last_lon");
            	// Both stored strings must be non-empty; if either one is missing, no query is
            	// sent.
            	if(!(TextUtils.isEmpty(lastLat) || TextUtils.isEmpty(lastLon)))
            	{
            		queryCityByLocation(Double.valueOf(lastLat), Double.valueOf(lastLon));
            	}
            	else
            	{
            		// With neither a fix nor a stored position, the request ends here without any
            		// network call.
            		callback.onErr();
            	}
            	
            }    
        
        });
        util.startLocate();
    }

    /**
     * Opens its own SSL socket for each call. A null reply from getCity makes the City constructor
     * throw NullPointerException, so it is reported through onErr and never as
     * onCityLocated(null).
     */
    private void queryCityByLocation(double lat, double lon) {
    	
        DebugLog.info( "GetPositonProtocol connectApp");
        TSocket transport = null;

        try {

        	TSSLTransportFactory.TSSLTransportParameters sslFactory = new TSSLTransportFactory.TSSLTransportParameters();
    		sslFactory.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");

    		transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHostBackup(context), ServerConstants.PORT, connectTimeout, sslFactory);
            TrafficStatsHelper.applyTrafficTags(61465, transport);
            
            org.apache.thrift.protocol.TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
            WeatherService.Client client = new WeatherService.Client(protocol);
            com.nq.interfaces.weather.City tcity = client.getCity(clientInfo, lat, lon);
            City city = new City(tcity);

            callback.onCityLocated(city);

        } catch (Exception e) {
            e.printStackTrace();
            callback.onErr();
        } finally {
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
