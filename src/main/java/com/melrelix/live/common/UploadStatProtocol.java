/*
 * Sends the store statistics rows whose isUpload is 0 over a Thrift binary protocol on an SSL
 * socket. Each row becomes one ResourceAction carrying its resourceId and scene. Each row is
 * marked isUpload 1 right after its own upload returns. The cursor is closed in an inner finally
 * and the socket in the outer one.
 */
package com.melrelix.live.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.nq.interfaces.launcher.ResourceAction;
import com.melrelix.live.common.db.DataProvider;
import com.nq.interfaces.launcher.LauncherService.Client;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.TrafficStatsHelper;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSSLTransportFactory;

/**
 * Uploads the store's statistics that are not uploaded yet (the store_stat rows), each as a
 * resource action, and marks them uploaded.
 */
public class UploadStatProtocol extends ActivationTask {

    public UploadStatProtocol(Context context, ContentValues values, RequestCallback callback) {
        super(context, values, callback);
    }

    @Override
    protected void onActivated() {
        DebugLog.info("UploadStatProtocol process!");
        org.apache.thrift.transport.TTransport transport = null;
        try {
            TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();
            params.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
            transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort, connectTimeout, params);
            TrafficStatsHelper.applyTrafficTags(61484, (org.apache.thrift.transport.TSocket) transport);
            TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
            Client client = new Client(protocol);
            Cursor cursor = context.getContentResolver().query(DataProvider.storeStatUri,
                    new String[] {"_id", "resourceId", "scene"}, "isUpload=0", null, null);
            // Returning here still runs the outer finally block, which closes the socket.
            if (cursor == null) {
                return;
            }
            // The inner finally closes the cursor before any exception reaches the outer catch.
            try {
                // One ContentValues object is reused for every row's update.
                ContentValues uploaded = new ContentValues();
                uploaded.put("isUpload", 1);
                while (cursor.moveToNext()) {
                    ResourceAction action = new ResourceAction();
                    action.resourceId = cursor.getString(1);
                    action.scene = cursor.getString(2);
                    // Rows are sent and marked one at a time. If the third of five uploads throws,
                    // the first two are already marked and the remaining three are sent on the
                    // next run.
                    client.uploadResourceAction(clientInfo, action);
                    // Column 0 is the current row's _id, read while the cursor still rests on that
                    // row.
                    context.getContentResolver().update(DataProvider.storeStatUri, uploaded, "_id=?",
                            new String[] {cursor.getString(0)});
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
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
