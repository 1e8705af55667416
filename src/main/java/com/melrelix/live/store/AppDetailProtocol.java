/*
 * Fetches one app's details from the store server with the Thrift binary protocol over an SSL
 * socket and hands the converted AppInfo to an AppDetailCallback. The work runs in onActivated,
 * which needs an "id" entry in the ContentValues. It opens a TLS client socket using the trust
 * store, port, timeout and client info inherited from ActivationTask, tags its traffic, calls
 * getAppDetail and converts the result through AppManager. The constructor casts the generic
 * RequestCallback, so it must be given an AppDetailCallback.
 */
package com.melrelix.live.store;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.AppResource;
import com.nq.interfaces.launcher.LauncherService;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.TrafficStatsHelper;
import com.melrelix.live.store.logic.AppManager;
import com.melrelix.live.store.module.AppInfo;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSSLTransportFactory;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

public class AppDetailProtocol extends ActivationTask {
	private Context mContext;
	private ContentValues values;
	private StoreCallbacks.AppDetailCallback callback;
	private String appId = null;
	public AppDetailProtocol(Context context, ContentValues values,
			RequestCallback callback) {
		super(context, values, callback);
		this.mContext = context;
		this.values = values;
		this.callback = (StoreCallbacks.AppDetailCallback) callback;
	}

	@Override
	public void onActivated() {
		DebugLog.debug("AppDetailProtocol process()");
		// Without an id no connection is opened; the callback gets onErr and the method returns.
		if(values.containsKey("id")){
			appId = values.getAsString("id");
		}else{
			callback.onErr();
			return;
		}
		TTransport ts = null;
		try {
		    TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();
		    params.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
		    ts = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(mContext), appPort, connectTimeout, params);
			// The tag is applied only once the socket exists; the finally block clears it even
			// when socket creation failed, because clearTrafficTags ignores a null transport.
			TrafficStatsHelper.applyTrafficTags(61445, (TSocket) ts);
			TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(ts);

			LauncherService.Client client = new LauncherService.Client(protocol);
			AppResource resource = client.getAppDetail(clientInfo, appId);
			// Conversion runs before the null check, so a null resource is passed to toAppInfo as
			// is, and whatever it returns goes to onLoaded.
			AppInfo app = AppManager.getInstance(mContext).toAppInfo(resource);

			if (resource != null) {
				DebugLog.debug("AppDetailProtocol process(), resource.getResourceId()="
						+ resource.getResourceId() + ", Name=" + resource.getName2());
			}else{
				DebugLog.debug("AppDetailProtocol process() resources == null");
			}
			callback.onLoaded(app);
		} catch (org.apache.thrift.TApplicationException e) {
			DebugLog.debug("AppDetailProtocol process() server is empty");
			e.printStackTrace();
			callback.onLoaded(null);
		}catch (Exception e) {
			e.printStackTrace();
			callback.onErr();
	    } finally {
	    	// Cleanup runs on every path: the traffic tags are cleared first, then the transport
	    	// is closed, and a failed close is only printed.
	    	TrafficStatsHelper.clearTrafficTags((TSocket) ts);
	    	if (ts != null)
				try {
					ts.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
	    }
	}
}
