/*
 * Loads one page of a store app list from the server, delivers it to an AppListCallback, and saves
 * it locally for most columns. onActivated reads column, offset and size from the ContentValues
 * and maps the local column to a server list id. It then calls getAppList over a tagged Thrift SSL
 * socket. Each returned AppResource becomes an AppInfo whose list type depends on the column.
 * Column 2 goes through GameManager: it drops ids from getGameIds, saves and refreshes the cache,
 * updates games on Wi-Fi, and calls endRequest in finally. Apps, empty pages and failures reach
 * the callback as onLoaded with apps, onLoaded with null, and onErr.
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
import com.melrelix.live.store.logic.GameManager;
import com.melrelix.live.store.module.AppInfo;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSSLTransportFactory;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

import java.util.ArrayList;
import java.util.List;

public class AppListProtocol extends ActivationTask {
	/**
	 * Column as the caller asked for it, echoed back in every onLoaded call.
	 */
	private int column;
	private Context mContext;
	private ContentValues values;
	private StoreCallbacks.AppListCallback callback;
	private List<AppResource> resources;
	
	public AppListProtocol(Context context, ContentValues values, RequestCallback callback) {
		super(context, values, callback);
		this.mContext = context;
		this.values = values;
		this.callback= (StoreCallbacks.AppListCallback) callback;
	}

	@Override
	public void onActivated() {
		// Column mapping example: column 2 asks for server list 102 and column 5 for 111; any
		// column outside 0 to 5 asks for list 0.
		int col;
		int columnId;
		if(values.containsKey("column")){
			columnId = values.getAsInteger("column");
		}else{
			columnId = 0;
		}
		DebugLog.debug("AppListProtocol process() column=" + columnId);
		DebugLog.debug("gm", "AppListProtocol process() column=" + columnId);
		column = columnId;
		// map the local store column to the server's column id
		if (columnId == 0) {
			col = 3;
		}else if (columnId == 1) {
			col = 4;
		}else if (columnId == 2) {
			col = 102;
		}else if (columnId == 3) {
			col = 101;
		}else if (columnId == 4) {
			col = 110;
		}else if (columnId == 5) {
			col = 111;
		}else {
			col = 0;//default
		}
		// The offset goes to the server unchanged and is echoed in the callback and in
		// saveAppList.
		int offset;
		if(values.containsKey("offset")){
			offset = values.getAsInteger("offset");
		}else{
			offset = 0;
		}
		// A size of 0, absent or passed explicitly, becomes a page size of 25 in the server call.
		int size;
		if(values.containsKey("size")){
			size = values.getAsInteger("size");
		}else{
			size = 0;
		}
		
		TTransport ts = null;
		try {
		    TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();
		    params.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
		    ts = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(mContext), appPort, connectTimeout, params);
			TrafficStatsHelper.applyTrafficTags(61442, (TSocket) ts);
			TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(ts);

			LauncherService.Client client = new LauncherService.Client(protocol);
			List<AppResource> resources = client.getAppList(clientInfo, col, offset, size==0?25:size);
			
			// For column 2, the ids GameManager already holds are read once before the loop and
			// matching resources are skipped, so a page can yield fewer apps than the server sent,
			// or none.
			List<String> gameIDs = null;
			if (resources!=null && resources.size() > 0) {
				if(columnId == 2){
					gameIDs = GameManager.getInstance(mContext).getGameIds();
				}
				List<AppInfo> apps = new ArrayList<AppInfo>();
				this.resources = resources;
				AppManager appManger = AppManager.getInstance(mContext);
				for (AppResource ar : resources) {
					// games already known locally are skipped
					if(columnId == 2 && gameIDs!=null && !gameIDs.isEmpty()){
						if(gameIDs.contains(ar.getResourceId()))continue;
					}
					AppInfo app = appManger.toAppInfo(ar);
					// List type by column: 0 and 1 give 0, 2 gives 5, 3 gives 6, and 4 and 5 give
					// 9; for other columns the type is left as toAppInfo set it.
					if (columnId == 0 || columnId == 1) {
						app.setListType(0);
					}else if (columnId == 2) {
						app.setListType(5);
					}else if (columnId == 3) {
						app.setListType(6);
					}else if (columnId == 4 || columnId == 5) {
						app.setListType(9);
					}
					apps.add(app);
				}
				// If filtering removed every resource, no callback is made for this page.
				if (apps != null && apps.size() > 0) {
					if(callback!=null){
						callback.onLoaded(column,offset, apps);
					}
					// Columns 4 and 5 are delivered but not saved. Column 2 is saved through
					// GameManager, whose cache is refreshed only when saveApps returns true; every
					// other column goes to AppManager under its column and offset.
					if (columnId != 4 && columnId != 5) {
						if(columnId == 2){
							if(GameManager.getInstance(mContext).saveApps(apps)) {
								GameManager.getInstance(mContext).refreshCache();
							}
						}else{
							appManger.saveAppList(columnId,offset,apps);
						}
					}
				}
				// On Wi-Fi the game update runs for any non-empty server page of column 2, even
				// when filtering left the list empty.
				if(columnId == 2){
					GameManager gm = GameManager.getInstance(mContext);
					if (DeviceInfo.isWifiConnected(mContext)) {
						gm.updateGames(apps, true, true);
					}
				}
			}else if (resources != null && resources.size() == 0) {
				// An empty page reports onLoaded with null apps; a null list from the server is
				// treated as an error.
				if(callback!=null){
					callback.onLoaded(column,offset,null);
				}
			}else {
				if(callback!=null){
					callback.onErr();
				}
			}
			if (resources != null) {
				DebugLog.debug("AppListProtocol process(), resources.size()" + resources.size());
				for (int i = 0; i < resources.size(); i++) {
					DebugLog.debug("AppListProtocol process(), ResourceId=="
							+ resources.get(i).getResourceId() + ", Name="
							+ resources.get(i).getName2());
				}
			}else{
				DebugLog.debug("AppListProtocol process() resources == null");
			}
		} catch (org.apache.thrift.TApplicationException e) {
			// As in the detail request, a Thrift application exception is reported as an empty
			// page, not as an error.
			DebugLog.debug("AppListProtocol process() server is empty");
			e.printStackTrace();
			if(callback!=null){
				callback.onLoaded(column,offset,null);
			}
		}catch (Exception e) {
			e.printStackTrace();
			if(callback!=null){
				callback.onErr();
			}
	    } finally {
	    	// For column 2, endRequest runs on every path, including failures before the socket
	    	// opened.
	    	if(columnId == 2){
	    		GameManager.getInstance(mContext).endRequest();
	    	}
	    	TrafficStatsHelper.clearTrafficTags((TSocket) ts);
	    	if (ts != null)
				try {
					ts.close();
				} catch (Exception e) {
					DebugLog.logException(e);
				}
	    }
	}
}
