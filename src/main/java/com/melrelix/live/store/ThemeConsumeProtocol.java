/*
 * Spends points on a theme. It looks up the theme's point cost in the local theme cache, sends a
 * points change to the launcher service over a Thrift SSL socket, and passes the response to a
 * ThemeConsumeListener. The theme id comes from the resid request value, and any exception ends in
 * onErr.
 */
package com.melrelix.live.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.nq.interfaces.launcher.ConsumePointsResp;
import com.nq.interfaces.launcher.LauncherService;
import com.nq.interfaces.userinfo.PointsChangeInfo;
import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.TrafficStatsHelper;

import org.apache.thrift.transport.TSSLTransportFactory;

/**
 * 主题积分消费的通讯协议
 *
 */
public class ThemeConsumeProtocol extends ActivationTask {
	private StoreListeners.ThemeConsumeListener mListener;

	public ThemeConsumeProtocol(Context context, ContentValues values, RequestCallback callback) {
		super(context, values, callback);
		mListener = (StoreListeners.ThemeConsumeListener) callback;
	}

	@Override
	protected void onActivated() {
		org.apache.thrift.transport.TTransport transport = null;
		String resId = requestValues.getAsString("resid");
		// Without a resid the listener gets onErr before any socket is opened.
		if(resId == null) {
			mListener.onErr();
			return;
		}
		try {
			TSSLTransportFactory.TSSLTransportParameters factory = new TSSLTransportFactory.TSSLTransportParameters();
			factory.setTrustStore(keystorePath, keystorePassword, "X509",
					"BKS");
			transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort,
					connectTimeout, factory);
			TrafficStatsHelper.applyTrafficTags(61489, (org.apache.thrift.transport.TSocket) transport);
			org.apache.thrift.protocol.TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
			LauncherService.Client client = new LauncherService.Client(protocol);
			// The local cache lookup runs after the socket is opened, so the connection is held
			// while the query runs.
			PointsChangeInfo info = queryUserInfo(resId);
			if(info != null) {
				ConsumePointsResp resp = client.consumePointsNew(clientInfo, info);
				mListener.onLoaded(resp);
			} else {
				mListener.onErr();
			}
		} catch (Exception e) {
			e.printStackTrace();
			mListener.onErr();
		} finally {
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
	
	/**
	 * Builds the change info from theme cache rows whose themeId equals resId. Each matching row
	 * overwrites every field, so the last row wins. With no match, the new object is returned with
	 * its default field values rather than null.
	 */
	private PointsChangeInfo queryUserInfo(String resId) {
		PointsChangeInfo info = new PointsChangeInfo();
		Cursor c = null;
		try {
			c = context.getContentResolver().query(
					DataProvider.themeCacheUri, 
					null,
					"themeId = ?", 
					new String[] {
							resId
					}, null);
			while (c != null && c.moveToNext()) {
				info.clientTime = System.currentTimeMillis();
				info.trackId = "";
				info.points = c.getInt(c.getColumnIndex("consumepoints"));
				info.resourceId = resId;
				info.scene = "2000'";
			}
		} finally {
			// The cursor is closed even when the query or a column read throws.
			if (c != null) {
				c.close();
			}
		}
		return info;
	}
}
