/*
 * Resolves one track id to its launcher resource through a single getResource call on a TLS Thrift
 * socket, run from ActivationTask's onActivated. The track id is read from the request values
 * under "trackid". The response goes to the listener unchanged, with no null check, and any
 * exception goes to onErr. Traffic tags are cleared and the transport closed in finally, whether
 * the call worked or not.
 */
package com.melrelix.live.store;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.ResourceResp;
import com.nq.interfaces.launcher.LauncherService.Client;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.TrafficStatsHelper;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSSLTransportFactory;

/**
 * Fetches the resource that a track id (of a daily recommendation) stands for.
 */
public class DailyListProtocol extends ActivationTask {
    private StoreListeners.OnResourceListener listener;

    public DailyListProtocol(Context context, ContentValues values, RequestCallback callback) {
        super(context, values, callback);
        // The callback has to implement StoreListeners.OnResourceListener; otherwise the
        // constructor throws ClassCastException.
        listener = (StoreListeners.OnResourceListener) callback;
    }

    @Override
    protected void onActivated() {
        DebugLog.info("DailyListProtocol process!");
        org.apache.thrift.transport.TTransport transport = null;
        try {
            TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();
            params.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
            transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort, connectTimeout, params);
            TrafficStatsHelper.applyTrafficTags(61487, (org.apache.thrift.transport.TSocket) transport);
            TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
            Client client = new Client(protocol);
            ResourceResp resp = client.getResource(clientInfo, requestValues.getAsString("trackid"));
            // onLoaded runs inline on whatever thread runs onActivated, so a listener that touches
            // views must switch to the main thread itself.
            listener.onLoaded(resp);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onErr();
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
