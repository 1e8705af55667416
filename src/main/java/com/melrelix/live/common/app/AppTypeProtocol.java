/*
 * Asks the launcher service, over an SSL Thrift connection, which types a comma-separated list of
 * packages belong to, and reports the answer through an app-list callback. The constructor keeps
 * the context and request values. onActivated then reads the package list and opens an SSL socket
 * using connection settings inherited from ActivationTask. It calls getAppTypeInfo, turns each
 * returned entry into an AppInfo through AppManager, and hands the list on. Failures end in onErr,
 * while a Thrift application exception is reported as onAppsLoaded(null); the finally block closes
 * the socket whenever it was opened.
 */
package com.melrelix.live.common.app;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.AppTypeInfo;
import com.nq.interfaces.launcher.AppTypeInfo2;
import com.nq.interfaces.launcher.AppTypeQuery;
import com.nq.interfaces.launcher.LauncherService;
import com.melrelix.live.NetCallbacks;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.TrafficStatsHelper;
import com.melrelix.live.store.logic.AppManager;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSSLTransportFactory;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

public class AppTypeProtocol extends ActivationTask {
	
	private NetCallbacks.AppListCallback callback;
	private Context mContext;
	private ContentValues values;
	public AppTypeProtocol(Context context, ContentValues values, RequestCallback callback) {
		super(context, values, callback);
		mContext = context;
		this.values = values;
		// The cast throws ClassCastException at construction if the given callback is not an
		// AppListCallback; a null callback passes, and every callback use below checks for null.
		this.callback = (NetCallbacks.AppListCallback) callback;
		
	}

	@Override
	public void onActivated() {
		// The key is spelled packge_list, and callers must use that same spelling, otherwise the
		// request goes straight to onErr.
		if (values.containsKey("packge_list")) {
			String packages = values.getAsString("packge_list");
			DebugLog.debug("AppTypeProtocol process() packages=" + packages);
			// Splitting keeps empty entries between commas, so "a,,b" sends three names, one of
			// them empty.
			String[] appackages = values.getAsString("packge_list").split(",");
			List<String> packageList = new ArrayList<String>();
			
			for (int i = 0; i < appackages.length; i++) {
				packageList.add(appackages[i]);
				
			}
			
			TTransport transport = null;
			try {
				String dateStr = DateFormat.getDateTimeInstance().format(new Date());
				DebugLog.info("AppTypeProtocol", "AppTypeProtocol process="
						+ dateStr);
				
				/** 使用SSL验证 */
				TSSLTransportFactory.TSSLTransportParameters verifyParams = new TSSLTransportFactory.TSSLTransportParameters();
				// The trust store is read as a BKS file with an X509 trust manager, so the server
				// certificate is checked against it before any call is made.
				verifyParams.setTrustStore(this.keystorePath, keystorePassword,
						"X509",
						"BKS");
				transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(mContext),
						appPort, connectTimeout,
						verifyParams);
				// Tags the socket through TrafficStatsHelper; the finally block clears the tag
				// again on every outcome.
				TrafficStatsHelper.applyTrafficTags(61476, (TSocket)transport);
				TProtocol protocol = new TBinaryProtocol(
						transport);
				LauncherService.Client client = new LauncherService.Client(
						protocol);
				AppTypeQuery query = new AppTypeQuery();
					query.packageList = packageList;
				
				AppTypeInfo2 resources = client.getAppTypeInfo(clientInfo, query);
				if (resources != null) {
					DebugLog.debug("AppTypeProtocol process(), resources.size()" + resources.appInfos.size());
					for(int i = 0; i < resources.appInfos.size(); i++) {
						DebugLog.debug("AppTypeProtocol process(), " + i + ",packageName==" + resources.appInfos.get(i).getPackageName() +
								", code=" +resources.appInfos.get(i).getCode() + ", cate1=" 
								+ resources.appInfos.get(i).getClassification1() + ", cate2=" 
								+ resources.appInfos.get(i).getClassification2());
					}
				}
				else {
					DebugLog.debug("AppTypeProtocol process() resources == null");
				}
				
				
				// Only a non-null result with at least one entry goes on to AppInfo conversion; a
				// null result or an empty list is reported as onErr.
				if(resources != null && resources.appInfos.size() > 0) {
					DebugLog.info("AppTypeProtocol", "AppTypeProtocol result="
							+ resources);
					List<AppInfo> appArrayList = new ArrayList<AppInfo>();
					AppManager appManager = AppManager.getInstance(mContext);
					List<AppTypeInfo> list = resources.appInfos;
					if (null != list && !list.isEmpty()) {
						Iterator<AppTypeInfo> it = list.iterator();
						while (it.hasNext()) {
							AppTypeInfo at = it.next();
							AppInfo appInfo = appManager.getAppInfo(at);
							appArrayList.add(appInfo);
						}
	
						if (null != appArrayList && appArrayList.size() == resources.appInfos.size() && callback != null) {
							callback.onAppsLoaded(appArrayList);
						}
					}else {
						if(list.isEmpty()&&callback!=null){
							callback.onAppsLoaded(null);
						}					
					}
				} else {
					if (callback != null) {
						callback.onErr();
					}
				}
	
			} catch (org.apache.thrift.TApplicationException ex) {
				// 返回为空
				DebugLog.debug("AppTypeProtocol process() server is empty");
				ex.printStackTrace();
				// An application-level exception from the server is taken as no data, so callers
				// get onAppsLoaded(null) rather than onErr.
				if(callback != null){
					callback.onAppsLoaded(null);
				}
				
			} catch (Exception e) {
				DebugLog.logException(e);
				if (callback != null) {
					callback.onErr();
				}
			} finally {
				TrafficStatsHelper.clearTrafficTags((TSocket)transport);
				if (null != transport) {
					try {
						transport.close();
					} catch (Exception e) {
						DebugLog.logException(e);
					}
				}
			}
		}else {
			DebugLog.info("AppTypeProtocol packageList is null");
			if (callback != null) {
				callback.onErr();
			}
		}
	}

}
