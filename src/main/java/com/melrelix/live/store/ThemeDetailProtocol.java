/*
 * Fetches one theme's details from the server over an SSL Thrift connection and hands the
 * converted item to the caller's listener. The theme id comes from the "id" entry of the request
 * params. onActivated opens the socket, calls getThemeDetail with the inherited client info,
 * converts the reply through ThemeManager and reports it. The listener hears onLoaded with an item
 * or with null, or onErr. The socket is closed in the finally block on every path.
 */
package com.melrelix.live.store;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.LauncherService;
import com.nq.interfaces.launcher.ThemeResource;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.TrafficStatsHelper;
import com.melrelix.live.store.logic.ThemeManager;
import com.melrelix.live.store.module.ThemeItem;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSSLTransportFactory;
import org.apache.thrift.transport.TTransport;

public class ThemeDetailProtocol extends ActivationTask{

	private Context context;

	private ContentValues params;	

	private String themeId = null;  
	private StoreListeners.OnNoticeListener callback;
	
	public ThemeDetailProtocol(Context context, ContentValues params, RequestCallback callback) {
		super(context, params, callback);	
		this.context = context;
		this.params = params;
		// The callback must implement OnNoticeListener; any other RequestCallback makes this cast
		// throw ClassCastException at construction.
		this.callback = (StoreListeners.OnNoticeListener)callback;
	}

	@Override
	public void onActivated() {
		DebugLog.debug("ThemeDetailProtocol process()");
		// Without an "id" entry the task reports onErr and returns before any connection is
		// opened.
		if(params.containsKey("id")){
			themeId = params.getAsString("id"); 
		}else{
			callback.onErr();
			return;
		}

		TTransport transport = null;
		try {
			// From here on the local name params means the SSL settings, shadowing the request
			// ContentValues field.
			TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();

			// keystorePath, keystorePassword, appPort and connectTimeout are inherited from
			// ActivationTask.
			params.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");

			transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort, connectTimeout, params);

			// The tag value differs from those used by the other store protocols here.
			TrafficStatsHelper.applyTrafficTags(61446, (org.apache.thrift.transport.TSocket) transport);
			TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);

			LauncherService.Client c = new LauncherService.Client(protocol);
			ThemeResource resources = c.getThemeDetail(this.clientInfo, this.themeId );   

			// 组装数据
			ThemeItem item = ThemeManager.getInstance(context).toItem(resources);
			if (resources != null) {
				DebugLog.debug("ThemeDetailProtocol process(), resource.getResourceId()="+resources.getResourceId() + ", IconUrl" + resources.getIcon());
			}else{
				DebugLog.debug("ThemeDetailProtocol process() resources == null");
			}

			callback.onLoaded(item);
		}
		catch (org.apache.thrift.TApplicationException e){
			// A Thrift application exception from the server is reported as a successful load with
			// a null item, not as an error.
			DebugLog.debug("ThemeDetailProtocol process() server is empty");
			e.printStackTrace();
			callback.onLoaded(null);
		}		
		catch (Exception e) {
			// Connection, SSL and other failures, including one thrown while converting, end in
			// onErr.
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
