/*
 * Sends one ad resource action to the launcher server over an SSL Thrift socket and reports the
 * outcome. onActivated builds the socket from the trust-store, host, port and timeout settings
 * held by ActivationTask. It copies actionType, resourceId and scene from the request values into
 * a ResourceAction and uploads it with the shared clientInfo. The callback hears onSuccess after
 * the call returns, or onErr on any exception, and the socket is untagged and closed in the
 * finally block.
 */
package com.melrelix.live.common;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.LauncherService;
import com.nq.interfaces.launcher.ResourceAction;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.TrafficStatsHelper;

public class UploadAdStatProtocol extends ActivationTask {

    private AdStatCallback adStatCallback;

    public UploadAdStatProtocol(Context context, ContentValues values, RequestCallback callback) {
        super(context, values, callback);
        // The cast means this task needs an AdStatCallback; a callback of any other type fails
        // here with ClassCastException.
        adStatCallback = (AdStatCallback) callback;
    }

    @Override
    protected void onActivated() {
        DebugLog.info("UploadAdStatProtocol process!");
        org.apache.thrift.transport.TTransport transport = null;
        try {
            org.apache.thrift.transport.TSSLTransportFactory.TSSLTransportParameters sslLocalOpts = new org.apache.thrift.transport.TSSLTransportFactory.TSSLTransportParameters();
            sslLocalOpts.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
            // Each run opens a fresh socket, and nothing is kept between runs.
            transport = org.apache.thrift.transport.TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort,
                    connectTimeout, sslLocalOpts);

            // apply the traffic tag
            TrafficStatsHelper.applyTrafficTags(61462,
                    ((org.apache.thrift.transport.TSocket) transport));
            // Binary protocol over the tagged socket; the client sends its request on this same
            // connection.
            org.apache.thrift.protocol.TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
            LauncherService.Client client = new LauncherService.Client(protocol);
            ResourceAction request = new ResourceAction();
            request.actionType = requestValues.getAsInteger("actionType");
            request.resourceId = requestValues.getAsString("resourceId");
            request.scene = requestValues.getAsString("scene");
            client.uploadResourceAction(clientInfo, request);
            // Reached only after uploadResourceAction returns without throwing.
            adStatCallback.onSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            adStatCallback.onErr();
        } finally {
            TrafficStatsHelper.clearTrafficTags((org.apache.thrift.transport.TSocket) transport);
            if (transport != null) {
                try {
                    // Errors from close() are only logged, so they never change which callback has
                    // already fired.
                    transport.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
