/*
 * Requests the consume list from the launcher service over a Thrift SSL socket and passes the
 * response to a ConsumeListListener. Any exception during the exchange, including a Thrift
 * application error, ends in onErr. The traffic tag is cleared and the socket closed afterwards.
 */
package com.melrelix.live.store;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.ConsumeListResp;
import com.nq.interfaces.launcher.LauncherService;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.TrafficStatsHelper;

import org.apache.thrift.transport.TSSLTransportFactory;

/**
 * 获取消费列表的通讯协议
 *
 */
public class ConsumeListProtocol extends ActivationTask {
	private StoreListeners.ConsumeListListener mListener;

	public ConsumeListProtocol(Context context, ContentValues values, RequestCallback callback) {
		super(context, values, callback);
		// The callback must implement ConsumeListListener, otherwise construction throws a
		// ClassCastException.
		mListener = (StoreListeners.ConsumeListListener) callback;
	}

	@Override
	protected void onActivated() {
		DebugLog.info("devlog", "ConsumeListProtocol process");

		org.apache.thrift.transport.TTransport transport = null;
		try {
			TSSLTransportFactory.TSSLTransportParameters factory = new TSSLTransportFactory.TSSLTransportParameters();
			factory.setTrustStore(keystorePath, keystorePassword, "X509",
					"BKS");
			// Uses the context inherited from ActivationTask, because this class keeps no context
			// field of its own.
			transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort,
					connectTimeout, factory);
			TrafficStatsHelper.applyTrafficTags(61490, (org.apache.thrift.transport.TSocket) transport);
			org.apache.thrift.protocol.TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
			LauncherService.Client client = new LauncherService.Client(protocol);
			ConsumeListResp consumeResp = client.getConsumeListNew(clientInfo);
			// The response is passed on without any checks.
			mListener.onLoaded(consumeResp);
		} catch (Exception e) {
			e.printStackTrace();
			mListener.onErr();
		} finally {
			// Clears the traffic tag and closes the socket whether the call succeeded or failed.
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
