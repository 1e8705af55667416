/*
 * Fetches the current badge from the launcher service over a Thrift SSL socket, turns it into a
 * Badge through BadgeManager and reports it to a BadgeListener. A Thrift application error is
 * reported as onLoaded(null). Every other exception is reported through onErr.
 */
package com.melrelix.live.store;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.Bandge;
import com.nq.interfaces.launcher.LauncherService;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.TrafficStatsHelper;
import com.melrelix.live.store.logic.BadgeManager;
import com.melrelix.live.store.module.Badge;

import org.apache.thrift.transport.TSSLTransportFactory;

/**
 * 角标通讯协议
 *
 */
public class GetBadgeProtocol extends ActivationTask{

	private Context mContext;
	private StoreListeners.BadgeListener mListener;

	public GetBadgeProtocol(Context context, ContentValues values, RequestCallback callback) {
		super(context, values, callback);
		mContext = context;
		mListener = (StoreListeners.BadgeListener) callback;
	}

	@Override
	protected void onActivated() {
		DebugLog.info("devlog", "GetBandgeProtocol process!");
		org.apache.thrift.transport.TTransport transport = null;
		try {
			TSSLTransportFactory.TSSLTransportParameters factory = new TSSLTransportFactory.TSSLTransportParameters();
			factory.setTrustStore(keystorePath, keystorePassword,
					"X509", "BKS");
			transport = TSSLTransportFactory.getClientSocket(
					DeviceInfo.getServerHost(mContext), appPort,
					connectTimeout,
					factory);
			TrafficStatsHelper.applyTrafficTags(61488, (org.apache.thrift.transport.TSocket) transport);
			org.apache.thrift.protocol.TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(
					transport);
			LauncherService.Client client = new LauncherService.Client(protocol);
			Bandge info = client.getBandge(clientInfo);
			// A null Bandge would throw here, which sends control to the generic catch and onErr.
			DebugLog.info("info:id=" + info.getResourceId() + ", url=" + info.getJumpUrl() + ", sT=" + info.getStartTime() + ", eT=" + info.getExpirTime() + ", CornerType="  + info.getCornerType());
			// The built badge is checked for null only for logging; onLoaded receives it either
			// way, null included.
			Badge bandge = BadgeManager.getInstance(mContext).buildBadge(info);
			if(bandge != null) {
				DebugLog.info("devlog", "GetBandgeProtocol succ:" + bandge.toString());
			}
			mListener.onLoaded(bandge);
		} catch (org.apache.thrift.TApplicationException e) {
			// This catch must come before the generic one, since TApplicationException is itself
			// an Exception. It reports "no badge" rather than an error.
			DebugLog.debug("GetBandgeProtocol process() server is empty");
			e.printStackTrace();
			mListener.onLoaded(null);
		} catch (Exception e) {
			e.printStackTrace();
			mListener.onErr();
		} finally {
			// Clears the traffic tag and closes the socket on every path; a failure to close is
			// only printed.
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
