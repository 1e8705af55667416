/*
 * Asks the launcher service for associated app recommendations over a Thrift binary protocol on an
 * SSL socket, then reports the outcome to an OnLauncherListener. ActivationTask supplies the host
 * port, timeout, trust store settings and client info. onActivated runs the whole exchange. It
 * calls onLoaded for a non-null response and onErr for a null response or any exception.
 */
package com.melrelix.live.store;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.AssociateResp;
import com.nq.interfaces.launcher.LauncherService;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.common.util.TrafficStatsHelper;

import org.apache.thrift.transport.TSSLTransportFactory;

/**
 * 联想推荐的通讯协议
 *
 */
public class AssociationRecommendProtocol extends ActivationTask{

	private Context mContext;
	private StoreCallbacks.OnLauncherListener mListener;

	public AssociationRecommendProtocol(Context context, ContentValues values, RequestCallback callback) {
		super(context, values, callback);
		this.mContext = context;
		// The callback must implement OnLauncherListener; any other type fails here with
		// a ClassCastException before a request is made.
		mListener = (StoreCallbacks.OnLauncherListener) callback;
	}

	@Override
	protected void onActivated() {
		DebugLog.info("devtest", "AssociationRecommendProtocal process!");
		org.apache.thrift.transport.TTransport transport = null;
		try {
			TSSLTransportFactory.TSSLTransportParameters factory = new TSSLTransportFactory.TSSLTransportParameters();
			// The trust store is read from the path and password held by ActivationTask, as a BKS
			// key store with X509 trust management.
			factory.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
			transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(mContext), appPort, connectTimeout, factory);
			// Tags this socket's traffic with a fixed tag; the finally block clears it again.
			TrafficStatsHelper.applyTrafficTags(61493, (org.apache.thrift.transport.TSocket) transport);
			org.apache.thrift.protocol.TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
			LauncherService.Client client = new LauncherService.Client(protocol);
			// The version tag stored under association_last_version_tag is sent along with the
			// client info.
			String versionTag = SettingsPrefs.getInstance(mContext).getString("association_last_version_tag");
			DebugLog.verbose("devtest", "versionTag = " + versionTag);
			AssociateResp resultList = client.getAssociationApps(clientInfo, versionTag);
			if(resultList != null) {
				DebugLog.verbose("devtest", "resp is not null:"+resultList.toString());
				mListener.onLoaded(resultList);
			} else {
				DebugLog.verbose("devtest", "resp = null");
				mListener.onErr();
			}
		} catch (org.apache.thrift.TApplicationException e) {
			// A TApplicationException is handled like any other failure here, with onErr and no
			// result.
			DebugLog.verbose("devtest", "AssociationRecommendProtocal process() server is empty");
			e.printStackTrace();
			mListener.onErr();
		} catch (Exception e) {
			e.printStackTrace();
			mListener.onErr();
		} finally {
			// Runs after both success and failure, so the tag is always cleared and the socket
			// closed; a failing close is only printed.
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
