package com.melrelix.live.store;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.Bandge;
import com.melrelix.live.store.logic.BadgeManager;
import com.melrelix.live.store.module.Badge;
import com.nq.interfaces.launcher.LauncherService.Client;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.TrafficStatsHelper;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSSLTransportFactory;

/**
 * Fetches the store's badge and keeps it, not yet delivered, in the badge cache; the listener gets
 * the badge.
 */
public class BadgeListProtocol extends ActivationTask {
    private StoreListeners.BadgeListener listener;

    public BadgeListProtocol(Context context, ContentValues values, RequestCallback callback) {
        super(context, values, callback);
        listener = (StoreListeners.BadgeListener) callback;
    }

    @Override
    protected void onActivated() {
        DebugLog.info("BadgeListProtocol process!");
        org.apache.thrift.transport.d transport = null;
        try {
            TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();
            params.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
            transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort, connectTimeout, params);
            TrafficStatsHelper.applyTrafficTags(61485, (org.apache.thrift.transport.c) transport);
            TProtocol protocol = new org.apache.thrift.protocol.a(transport);
            Client client = new Client(protocol);
            Bandge bandge = client.getBandge(clientInfo);
            Badge badge = BadgeManager.getInstance(context).buildBadge(bandge);
            BadgeManager.getInstance(context).updateBadge(badge, 0);
            listener.onLoaded(badge);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onErr();
        } finally {
            TrafficStatsHelper.clearTrafficTags((org.apache.thrift.transport.c) transport);
            if (transport != null) {
                try {
                    transport.b();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
