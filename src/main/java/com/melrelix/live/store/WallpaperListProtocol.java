/*
 * Loads one page of wallpapers for a column from the server over SSL Thrift, groups them into rows
 * of three, hands the rows to the listener and caches them through WallpaperManager. Column and
 * offset are read from the request params and default to 0, and each call asks for a page size of
 * 30. A non-empty result gives onLoaded with the rows followed by cacheWallpapers. An empty list
 * gives onLoaded with null, a Thrift application exception gives onLoaded with an empty list, and
 * other failures give onErr.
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

import java.util.ArrayList;
import java.util.List;

public class WallpaperListProtocol extends ActivationTask{

	private Context context;

	private ContentValues params;
	/**
	 * Page coordinates are set in onActivated and passed unchanged to both the listener and the
	 * cache, so both know which page the rows belong to.
	 */
	private int column;
	private int offset;
	private StoreListeners.OnGroupedPromptListener callback;

	public WallpaperListProtocol(Context context, ContentValues params, RequestCallback callback) {
		super(context, params, callback);	
		this.context = context;
		this.params = params;		
		// The callback must implement OnGroupedPromptListener or this cast throws
		// ClassCastException.
		this.callback = (StoreListeners.OnGroupedPromptListener)callback;
	}

	@Override
	public void onActivated() {
		//默认分栏
		if(params.containsKey("column")){
			this.column = params.getAsInteger("column"); 
		}else{
			this.column = 0;
		}
		//默认偏移为0
		if(params.containsKey("offset")){
			this.offset = params.getAsInteger("offset"); 
		}else{
			this.offset = 0;
		}
		DebugLog.debug("WallpaperListProtocol process() column="+column+",offset="+offset);

		TTransport transport = null;
		try {
			// The local params now means the SSL settings and shadows the request ContentValues
			// field.
			TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();

			params.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
			transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort, connectTimeout, params);

			// The tag value differs from those used by the other store protocols here.
			TrafficStatsHelper.applyTrafficTags(61444, (org.apache.thrift.transport.TSocket) transport);
			TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);

			LauncherService.Client c = new LauncherService.Client(protocol);
			// The second argument is fixed at 0, ahead of the column, the offset and a page size
			// of 30.
			List<WallpaperResource> resources = c.getWallpaperList(this.clientInfo, 0, column, offset, 30 );   

			// 组装数据
			if(resources!=null){
				DebugLog.debug("WallpaperListProtocol process(), resources.size()"+resources.size());
				for(int i=0;i<resources.size();i++){
					DebugLog.debug("WallpaperListProtocol process(), ResourceId=="+resources.get(i).getResourceId() +", name="+resources.get(i).getName());		     
				}	
			}else{
				DebugLog.debug("WallpaperListProtocol process() resources == null");
			}  

			List<WallpaperItem> items = new ArrayList();
			if(resources!=null && resources.size() >0 ){
				List<WallpaperItem[]> list = new ArrayList<WallpaperItem[]>();
				WallpaperItem items1[] = null;
				for(int i=0;i<resources.size();i++){
					// A new 3-slot row starts at indices 0, 3, 6, and so on, and is appended once
					// its third slot (i%3 == 2) is filled; with 5 wallpapers, only row [0,1,2] is
					// added inside the loop.
					if(i%3==0)items1 = new WallpaperItem[3]; 
					WallpaperItem item = WallpaperManager.getInstance(context).toItem(resources.get(i));
					items1[i%3] = item;
					if (i%3 == 2) {
						list.add(items1);
					}
				}
				// Appends a partial last row with null trailing slots: for 5 wallpapers 5%3 = 2,
				// so the second row holds items 3 and 4 and one null. With 30 wallpapers every row
				// is full and nothing is appended.
				if (resources.size()%3 != 0) {
					list.add(items1);
				}
				if(list!=null && list.size()>0){
					callback.onLoaded(this.column, this.offset, list);
					// The cache is written only after the listener has the rows, under the same
					// column and offset.
					WallpaperManager.getInstance(context).cacheWallpapers(this.column, this.offset, list);
				}					
			}else if(resources.size() == 0){//返回数据为空
				// An empty server list is reported as a loaded page with null rows; nothing is
				// cached and no error is raised.
				callback.onLoaded(column, offset, null);
			}else{
				callback.onErr();
			}

		}
		catch (org.apache.thrift.TApplicationException e){
			DebugLog.debug("WallpaperListProtocol process() server is empty");
			e.printStackTrace();
			// Unlike the empty-list case above, a server application exception yields an empty
			// ArrayList rather than null.
			callback.onLoaded(column, offset, new ArrayList());
		}
		catch (Exception e) {
			e.printStackTrace();
			callback.onErr();
		} finally {
			// Runs on every path, clearing the tags and closing the socket even when the listener
			// or cache call throws.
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
