/*
 * Asks the launcher service, over a TLS Thrift socket, for the newest version of this app's own
 * package when ActivationTask runs onActivated. UpgradeInfoStore parses the response, the version
 * is stored when parsing gives one, and it is then handed to the listener. Any exception during
 * connect, call or parsing goes to onErr instead. The socket's traffic tags are cleared and the
 * transport closed in finally on both paths.
 */
package com.melrelix.live.store;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.NewVersionReq;
import com.nq.interfaces.launcher.NewVersionResp;
import com.melrelix.live.store.logic.UpgradeInfoStore;
import com.melrelix.live.store.module.VersionInfo;
import com.nq.interfaces.launcher.LauncherService.Client;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.TrafficStatsHelper;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSSLTransportFactory;

/**
 * Fetches the detail of the app's newest version, and keeps it in UpgradeInfoStore.
 */
public class AppTypeListProtocol extends ActivationTask {
    private StoreCallbacks.OnDetailListener listener;

    public AppTypeListProtocol(Context context, ContentValues values, RequestCallback callback) {
        super(context, values, callback);
        // The callback must also implement StoreCallbacks.OnDetailListener, or this cast throws
        // ClassCastException and the task is never built.
        listener = (StoreCallbacks.OnDetailListener) callback;
    }

    @Override
    protected void onActivated() {
        DebugLog.info("AppTypeListProtocol process!");
        org.apache.thrift.transport.TTransport transport = null;
        try {
            TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();
            // The trust store path and password come from ActivationTask, and the server's
            // certificate is checked against this BKS store.
            params.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
            transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort, connectTimeout, params);
            TrafficStatsHelper.applyTrafficTags(61489, (org.apache.thrift.transport.TSocket) transport);
            TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
            Client client = new Client(protocol);
            NewVersionReq request = new NewVersionReq();
            request.pkgName = context.getPackageName();
            NewVersionResp resp = client.getNewVersion(clientInfo, request);
            VersionInfo info = UpgradeInfoStore.getInstance(context).parseVersionInfo(resp);
            // A null parse result is not stored but is still passed to onLoaded, so the listener
            // must handle a null version.
            if (info != null) {
                UpgradeInfoStore.getInstance(context).saveVersionInfo(info);
            }
            listener.onLoaded(info);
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
