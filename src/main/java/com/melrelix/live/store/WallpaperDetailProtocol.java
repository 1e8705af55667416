/*
 * Fetches one wallpaper's details from the server over an SSL Thrift connection and delivers the
 * converted item to the caller's listener. The wallpaper id is read from the "id" entry of the
 * request params. onActivated opens the socket, calls getWallpaperDetail with the inherited client
 * info, converts the reply through WallpaperManager and passes it on. The listener receives
 * onLoaded with an item or with null, or onErr. The finally block closes the socket on every path.
 */
package com.melrelix.live.store;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.LauncherService;
import com.nq.interfaces.launcher.WallpaperResource;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.TrafficStatsHelper;
import com.melrelix.live.store.logic.WallpaperManager;
import com.melrelix.live.store.module.WallpaperItem;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSSLTransportFactory;
import org.apache.thrift.transport.TTransport;

public class WallpaperDetailProtocol extends ActivationTask{

	private Context context;

	private ContentValues params;	

	private String wallpaperId = null;    

	private StoreListeners.OnPromptListener callback;

	public WallpaperDetailProtocol(Context context, ContentValues params, RequestCallback callback) {
		super(context, params, callback);	
		this.context = context;
		this.params = params;
		// The callback must implement OnPromptListener; any other RequestCallback makes this cast
		// throw ClassCastException at construction.
		this.callback = (StoreListeners.OnPromptListener)callback;		
	}

	@Override
	public void onActivated() {
		DebugLog.debug("WallpaperDetailProtocol process()");
		// Without an "id" entry the task reports onErr and returns before opening any connection.
		if(params.containsKey("id")){
			wallpaperId = params.getAsString("id"); 
		}else{
			callback.onErr();
			return;
		}

		TTransport transport = null;
		try {
			// From here on the local params means the SSL settings, shadowing the request
			// ContentValues field.
			TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();

			// keystorePath, keystorePassword, appPort and connectTimeout are inherited from
			// ActivationTask.
			params.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
			transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort, connectTimeout, params);

			// The tag value differs from those used by the other store protocols here.
			TrafficStatsHelper.applyTrafficTags(61447, (org.apache.thrift.transport.TSocket) transport);
			TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);

			LauncherService.Client c = new LauncherService.Client(protocol);
			WallpaperResource resources = c.getWallpaperDetail(this.clientInfo, this.wallpaperId);   

			// 组装数据	
			WallpaperItem item = WallpaperManager.getInstance(context).toItem(resources);
			if (resources != null) {
				DebugLog.debug("WallpaperDetailProtocol process(), resource.getResourceId()="+resources.getResourceId() + ", PictureUrl" + resources.getPicture());
			}else{
				DebugLog.debug("WallpaperDetailProtocol process() resources == null");
			}


			callback.onLoaded(item);
		}
		catch (org.apache.thrift.TApplicationException e){
			// A Thrift application exception from the server is reported as a load with a null
			// item rather than as an error.
			DebugLog.debug("WallpaperDetailProtocol process() server is empty");
			e.printStackTrace();
			callback.onLoaded(null);
		}
		catch (Exception e) {
			// Connection, SSL and conversion failures all end in onErr.
			e.printStackTrace();
			callback.onErr();
		} finally {
			// Runs after every path through the try, so tags are cleared and the socket closed
			// even when the listener call throws.
			TrafficStatsHelper.clearTrafficTags((org.apache.thrift.transport.TSocket) transport);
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
