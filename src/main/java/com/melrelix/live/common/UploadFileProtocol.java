/*
 * Runs the regular-update exchange over a Thrift binary protocol on an SSL socket. onActivated
 * builds a RegularUpdateRequest whose type comes from the request values, calls regularUpdate with
 * the inherited clientInfo, and writes each UpdateAction it gets back to the log. Nothing else is
 * done with the actions. Every exception is printed, and the socket is closed in finally.
 */
package com.melrelix.live.common;

import android.content.ContentValues;
import android.content.Context;
import com.nq.interfaces.launcher.RegularUpdateRequest;
import com.nq.interfaces.launcher.UpdateAction;

import java.util.List;
import com.nq.interfaces.launcher.LauncherService.Client;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.TrafficStatsHelper;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSSLTransportFactory;

/**
 * The regular update: asks the server what to update for the request's type (-1 for all), and
 * logs the actions it answers.
 */
public class UploadFileProtocol extends ActivationTask {

    public UploadFileProtocol(Context context, ContentValues values, RequestCallback callback) {
        super(context, values, callback);
    }

    @Override
    protected void onActivated() {
        DebugLog.info("UploadFileProtocol process!");
        org.apache.thrift.transport.TTransport transport = null;
        try {
            TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();
            params.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
            transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort, connectTimeout, params);
            // Gives this socket its own traffic tag, separate from the tags used by the other
            // protocol tasks, so its bytes are counted apart.
            TrafficStatsHelper.applyTrafficTags(61483, (org.apache.thrift.transport.TSocket) transport);
            TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
            Client client = new Client(protocol);
            RegularUpdateRequest request = new RegularUpdateRequest();
            // When the key is absent, -1 is sent. A value that ContentValues cannot turn into an
            // Integer gives null, whose unboxing throws; the exception is caught below, and no
            // request is sent.
            request.reqType = requestValues.containsKey("type") ? requestValues.getAsInteger("type") : -1;
            // A null list logs nothing, and an empty one logs no lines.
            List<UpdateAction> actions = client.regularUpdate(clientInfo, request);
            if (actions != null) {
                for (UpdateAction action : actions) {
                    DebugLog.info("regular update action=" + action.actionId + " parameters=" + action.parameters);
                }
            }
        } catch (Exception e) {
            // Failures are only printed, and the callback passed to the constructor is not called
            // here.
            e.printStackTrace();
        } finally {
            // Runs on every path, including when opening the socket failed and transport is still
            // null.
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
