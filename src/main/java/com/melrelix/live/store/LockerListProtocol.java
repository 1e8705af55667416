/*
 * Refreshes the cached app-stub folders of one scene from the launcher service in onActivated. It
 * splits the comma-separated "list" value into folder ids and calls getVirtualFolders over a TLS
 * Thrift socket. On a usable response it clears the whole folder cache, inserts one row per
 * returned folder, and passes each of that folder's apps to saveApp, which adds only apps the
 * folder's app cache lacks. A null response or any exception goes to onErr, and the transport is
 * closed in finally.
 */
package com.melrelix.live.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.nq.interfaces.launcher.AppResource;
import com.nq.interfaces.launcher.VirtualFolder;
import com.nq.interfaces.launcher.VirtualFolderAppResp;
import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.store.logic.AppManager;
import com.melrelix.live.store.logic.FolderManager;
import com.melrelix.live.store.module.AppInfo;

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
 * replace the cached ones, and each folder's apps that it does not keep yet are added to its apps.
 */
public class LockerListProtocol extends ActivationTask {
    private StoreListeners.OnFinishListener listener;

    public LockerListProtocol(Context context, ContentValues values, RequestCallback callback) {
        super(context, values, callback);
        // The callback must implement StoreListeners.OnFinishListener, or this cast throws
        // ClassCastException.
        listener = (StoreListeners.OnFinishListener) callback;
    }

    /**
     * Looks in the stub-folder app cache for a row whose column field holds this folder id and
     * whose appId is this app's id. Only when there is none does FolderManager add the app, so an
     * app already recorded for that folder is skipped. A folder id that is not a number makes
     * Long.parseLong throw, which reaches onActivated's catch and ends in onErr.
     */
    private void saveApp(String folderId, AppInfo app) {
        Cursor kept = context.getContentResolver().query(DataProvider.stubfolderAppCacheUri, new String[] {"_id"},
                "column=? AND appId=?", new String[] {folderId, app.id}, null);
        boolean known = kept != null && kept.getCount() > 0;
        if (kept != null) {
            kept.close();
        }
        if (!known) {
            FolderManager.getInstance(context).addApp(Long.parseLong(folderId), app);
        }
    }

    @Override
    protected void onActivated() {
        DebugLog.info("LockerListProtocol process!");
        org.apache.thrift.transport.TTransport transport = null;
        try {
            TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();
            params.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
            transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort, connectTimeout, params);
            TrafficStatsHelper.applyTrafficTags(61490, (org.apache.thrift.transport.TSocket) transport);
            TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
            Client client = new Client(protocol);
            List<String> folderIds = new ArrayList<String>();
            // Empty pieces are dropped, so a list of "3,,7," gives the ids 3 and 7. A missing
            // "list" value is null here, so split throws and the task ends in onErr.
            for (String id : requestValues.getAsString("list").split(",")) {
                if (!id.isEmpty()) {
                    folderIds.add(id);
                }
            }
            VirtualFolderAppResp resp = client.getVirtualFolders(clientInfo, requestValues.getAsInteger("scene"), folderIds);
            // Checked before the delete, so a failed answer leaves the old folder cache in place.
            if (resp == null || resp.virtualFolderResources == null) {
                listener.onErr();
                return;
            }
            // Removes every cached folder, not only those of this scene or of the listed ids, so
            // after a full pass the cache holds just the folders this response returns.
            context.getContentResolver().delete(DataProvider.stubfolderCacheUri, null, null);
            for (VirtualFolder folder : resp.virtualFolderResources) {
                ContentValues values = new ContentValues();
                values.put("folderId", folder.folderId);
                values.put("name", folder.folderName);
                values.put("type", folder.virtualType);
                values.put("iconUrl", folder.icon);
                context.getContentResolver().insert(DataProvider.stubfolderCacheUri, values);
                if (folder.virtualApps != null) {
                    for (AppResource resource : folder.virtualApps) {
                        saveApp(folder.folderId, AppManager.getInstance(context).toAppInfo(resource));
                    }
                }
            }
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
