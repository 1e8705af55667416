/*
 * Sends user feedback to the server over Thrift when onActivated runs. The constructor keeps the
 * callback cast to FeedbackCallback. onActivated opens an SSL socket and tags its traffic, then
 * builds a Feedback from the request values and uploads it with the inherited clientInfo. It
 * reports success or failure through that callback, and the finally block untags and closes the
 * socket on either path.
 */
package com.melrelix.live.common;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.LauncherService;
import com.nq.interfaces.userinfo.Feedback;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.TrafficStatsHelper;

public class FeedbackTask extends ActivationTask{

	private FeedbackCallback callback;
	
	public FeedbackTask(Context context,
			ContentValues requestValues, RequestCallback callback) {
		super(context, requestValues, callback);
		// The caller must pass a FeedbackCallback, because any other RequestCallback type makes
		// this cast throw ClassCastException.
		this.callback = (FeedbackCallback)callback;
	}

	@Override
	protected void onActivated() {
		org.apache.thrift.transport.TTransport transport = null;
		try{
			// 客户端证书
			org.apache.thrift.transport.TSSLTransportFactory.TSSLTransportParameters tmOption = new org.apache.thrift.transport.TSSLTransportFactory.TSSLTransportParameters();
			// Only a trust store in BKS format is set, and it is used to verify the server
			// certificate.
			tmOption.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
			// 设定与服务端通信SSL信道
			transport = org.apache.thrift.transport.TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort, connectTimeout, tmOption);
			TrafficStatsHelper.applyTrafficTags(61456, (org.apache.thrift.transport.TSocket) transport);
			// 封装协议,设置工作模式.
			org.apache.thrift.protocol.TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
			LauncherService.Client client = new LauncherService.Client(protocol);
			Feedback feedback = new Feedback();
			feedback.setContactInfo(requestValues.getAsString("contract_info"));
			feedback.setContent(requestValues.getAsString("content"));
			DebugLog.info("FeedBackProtocol" + " content=" + requestValues.getAsString("content") + " contact=" +requestValues.getAsString("contract_info"));		
			// 调用服务
			client.uploadAction(clientInfo, feedback);		
			// 关闭transport
			transport.close();
			// Reached only if uploadAction returns without throwing; any exception above,
			// including connection failures, goes to onErr instead.
			callback.onSuccess();
		}catch(Exception e){
			e.printStackTrace();
			callback.onErr();
			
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
}
