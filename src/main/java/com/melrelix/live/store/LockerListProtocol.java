package com.melrelix.live.store;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.VirtualFolder;
import com.nq.interfaces.launcher.VirtualFolderAppResp;
import com.melrelix.live.common.db.DataProvider;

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
 * Syncs the app-stub folders of a scene: the folders the server answers for the listed folder ids
 * replace the cached ones.
 */
public class LockerListProtocol extends ActivationTask {
    private StoreListeners.OnFinishListener listener;

    public LockerListProtocol(Context context, ContentValues values, RequestCallback callback) {
        super(context, values, callback);
        listener = (StoreListeners.OnFinishListener) callback;
    }

    @Override
    protected void onActivated() {
        DebugLog.info("LockerListProtocol process!");
        org.apache.thrift.transport.d transport = null;
        try {
            TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();
            params.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
            transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort, connectTimeout, params);
            TrafficStatsHelper.applyTrafficTags(61490, (org.apache.thrift.transport.c) transport);
            TProtocol protocol = new org.apache.thrift.protocol.a(transport);
            Client client = new Client(protocol);
            List<String> folderIds = new ArrayList<String>();
            for (String id : requestValues.getAsString("list").split(",")) {
                if (!id.isEmpty()) {
                    folderIds.add(id);
                }
            }
            VirtualFolderAppResp resp = client.getVirtualFolders(clientInfo, requestValues.getAsInteger("scene"), folderIds);
            if (resp == null || resp.virtualFolderResources == null) {
                listener.onErr();
                return;
            }
            context.getContentResolver().delete(DataProvider.stubfolderCacheUri, null, null);
            for (VirtualFolder folder : resp.virtualFolderResources) {
                ContentValues values = new ContentValues();
                values.put("folderId", folder.folderId);
                values.put("name", folder.folderName);
                values.put("type", folder.virtualType);
                values.put("iconUrl", folder.icon);
                context.getContentResolver().insert(DataProvider.stubfolderCacheUri, values);
            }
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
