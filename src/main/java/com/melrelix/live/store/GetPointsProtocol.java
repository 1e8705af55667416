/*
 * Fetches the user's points from the server over a Thrift binary protocol on an SSL socket and
 * passes the result to a StoreCallbacks.OnUserInfoListener. The constructor keeps the callback
 * cast to that listener type. onActivated overrides ActivationTask's hook and opens the socket
 * with the inherited keystore, port and timeout settings. It then calls getPoints with the
 * inherited clientInfo and reports onLoaded or onErr. The socket is tagged for traffic stats while
 * in use, then untagged and closed in finally.
 */
package com.melrelix.live.store;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.LauncherService.Client;
import com.nq.interfaces.userinfo.PointsInfo;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.TrafficStatsHelper;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSSLTransportFactory;

public class GetPointsProtocol extends ActivationTask {
    private StoreCallbacks.OnUserInfoListener listener;
    public GetPointsProtocol(Context c, ContentValues param,
            RequestCallback callback) {
        super(c, param, callback);
        // The cast throws ClassCastException when the callback is not an OnUserInfoListener, so
        // callers of this task must pass one.
        listener = (StoreCallbacks.OnUserInfoListener)callback;
    }

    @Override
    protected void onActivated() {
        DebugLog.info("dev", "GetPointsProtocol process!");

        org.apache.thrift.transport.TTransport transport = null;

        try {
            TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();
            // The trust store is read as a BKS keystore with an X509 trust manager, using the
            // keystorePath and keystorePassword inherited from ActivationTask.
            params.setTrustStore(keystorePath, keystorePassword, "X509",
                    "BKS");
            transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort, connectTimeout, params);
            TrafficStatsHelper.applyTrafficTags(61480, (org.apache.thrift.transport.TSocket) transport);
            TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
            Client client = new Client(protocol);
            PointsInfo user = client.getPoints(clientInfo);
            listener.onLoaded(user);
        } catch (Exception e){
            e.printStackTrace();
            // Failures in connecting, tagging or the getPoints call end up here, and so does an
            // exception thrown by listener.onLoaded, which then also leads to onErr.
            listener.onErr();
        } finally {
            // Untagging runs before close, and errors from close are only printed so they cannot
            // escape the finally block.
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
