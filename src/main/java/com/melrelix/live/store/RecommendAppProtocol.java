/*
 * Loads the store's recommended apps from the launcher service with one getAppList call over a TLS
 * Thrift socket, run from ActivationTask's onActivated. Each returned AppResource is converted by
 * AppManager.toAppInfo and wrapped in an AppStub, and the whole list goes to the listener's
 * onLoaded. A null list or any exception goes to onErr instead. Traffic tags are cleared and the
 * transport closed in finally.
 */
package com.melrelix.live.store;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.AppResource;
import com.melrelix.live.store.logic.AppManager;
import com.melrelix.live.store.module.AppStub;

import java.util.ArrayList;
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
 * Fetches the recommended apps (the server's default column), each as an app stub for the
 * desktop.
 */
public class RecommendAppProtocol extends ActivationTask {
    private StoreListeners.OnModuleListListener listener;

    public RecommendAppProtocol(Context context, ContentValues values, RequestCallback callback) {
        super(context, values, callback);
        // The callback must implement StoreListeners.OnModuleListListener, which declares
        // onLoaded(List<AppStub>), or this cast throws ClassCastException.
        listener = (StoreListeners.OnModuleListListener) callback;
    }

    @Override
    protected void onActivated() {
        DebugLog.info("RecommendAppProtocol process!");
        org.apache.thrift.transport.TTransport transport = null;
        try {
            TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();
            params.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
            transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort, connectTimeout, params);
            TrafficStatsHelper.applyTrafficTags(61488, (org.apache.thrift.transport.TSocket) transport);
            TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
            Client client = new Client(protocol);
            List<AppResource> resources = client.getAppList(clientInfo, 0, 0, 25);
            // Only a null list counts as failure; an empty list reaches onLoaded as an empty stub
            // list.
            if (resources == null) {
                listener.onErr();
                return;
            }
            List<AppStub> stubs = new ArrayList<AppStub>();
            for (AppResource resource : resources) {
                // A null entry in the response reaches AppStub as a null AppInfo; it is not
                // skipped.
                stubs.add(new AppStub(AppManager.getInstance(context).toAppInfo(resource)));
            }
            // The stubs keep the server's order.
            listener.onLoaded(stubs);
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
