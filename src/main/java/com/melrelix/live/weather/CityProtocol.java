/*
 * Searches for cities by keyword over a Thrift SSL connection and hands the result to a
 * CityListCallback. onActivated reads "keyword" from the request values and connects to the backup
 * server host, using the trust store, password and timeout inherited from ActivationTask. It calls
 * WeatherService.getCities, wraps each returned entry in a model City, and reports the list
 * through getCitySucc. Any exception goes to onErr, and finally clears the traffic tag and closes
 * the socket on every path.
 */
package com.melrelix.live.weather;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.weather.WeatherService;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.ServerConstants;
import com.melrelix.live.common.util.TrafficStatsHelper;
import com.melrelix.live.weather.model.City;

import org.apache.thrift.transport.TSSLTransportFactory;
import org.apache.thrift.transport.TSocket;

import java.util.ArrayList;
import java.util.List;

public class CityProtocol extends ActivationTask {
    private CityListCallback callback;

    /**
     * The callback must implement CityListCallback; any other RequestCallback makes this cast
     * throw ClassCastException before a request is made, while null passes the cast.
     */
    public CityProtocol(Context context, ContentValues requestValues, RequestCallback callback) {
        super(context, requestValues, callback);
        this.callback = (CityListCallback) callback;
    }

    @Override
    protected void onActivated() {
    	DebugLog.info("CityProtocol process! keyword=" + requestValues.getAsString("keyword"));
        TSocket transport = null;
        try {
        	TSSLTransportFactory.TSSLTransportParameters sslFactory = new TSSLTransportFactory.TSSLTransportParameters();
    		sslFactory.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
    		// TSSLTransportFactory returns a socket that is already connected, so no open() call
    		// follows; the "X509" and "BKS" arguments choose the trust manager and keystore types.
    		transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHostBackup(context), ServerConstants.PORT, connectTimeout, sslFactory);
            // The tag applied here is paired with clearTrafficTags in the finally block.
            TrafficStatsHelper.applyTrafficTags(61457, transport);
            
            org.apache.thrift.protocol.TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
            WeatherService.Client client = new WeatherService.Client(protocol);
            List<com.nq.interfaces.weather.City> result = client.getCities(clientInfo, requestValues.getAsString("keyword"));
            
            List<City> cityList = null;
            boolean bRet = result != null;
            // size() is evaluated even when the result is null; the resulting exception is reported through onErr()
            bRet &= result.size() > 0;
            // Copies each com.nq.interfaces.weather.City into a City in server order; an empty result skips this and
            // reports null.
            if(bRet)
            {
            	cityList = new ArrayList<City>();
            	for(int i = 0; i < result.size(); i++)
            	{
            		City city = new City(result.get(i));
            		cityList.add(city);
            	}            		
            }
	        if (bRet) {
	            	callback.getCitySucc(cityList);
	            }else{
	            	// An empty server list reaches the caller as null, not as an empty list, so
	            	// getCitySucc implementations must check for null.
	            	callback.getCitySucc(null);
	            }
	        transport.close();

        } catch (Exception e) {
            e.printStackTrace();
            callback.onErr();
        } finally {
            // This also runs when getClientSocket failed and transport is still null.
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
