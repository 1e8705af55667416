/*
 * Sends the packages recorded as new to the server over a Thrift binary protocol on an SSL socket.
 * onActivated reads the new-package rows whose isUpload is 0 and sends all their names in one
 * PackageAction through uploadPackageAction. Only after that call returns does it set isUpload to
 * 1 on each of those rows. The trust store, port, timeout and clientInfo are fields inherited from
 * ActivationTask.
 */
package com.melrelix.live.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.nq.interfaces.launcher.PackageAction;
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
 * Uploads the packages installed since the last upload (the new package rows not yet uploaded) as
 * one package action, then marks those rows uploaded.
 */
public class NetworkProtocol extends ActivationTask {

    public NetworkProtocol(Context context, ContentValues values, RequestCallback callback) {
        super(context, values, callback);
    }

    /**
     * Runs the whole exchange on the calling thread. Every exception is printed and swallowed, and
     * this method does not call the callback given to the constructor.
     */
    @Override
    protected void onActivated() {
        DebugLog.info("NetworkProtocol process!");
        // Declared outside the try so the finally block can close it; it stays null if opening the
        // socket throws.
        org.apache.thrift.transport.TTransport transport = null;
        try {
            TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();
            // The server's certificate must chain to this BKS trust store, read with the X509
            // trust manager, or getClientSocket throws and nothing is sent.
            params.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
            transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort, connectTimeout, params);
            TrafficStatsHelper.applyTrafficTags(61482, (org.apache.thrift.transport.TSocket) transport);
            TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
            Client client = new Client(protocol);
            // The two lists are parallel: index i of each comes from the same row, so ids names
            // exactly the rows whose packages are sent.
            List<String> ids = new ArrayList<String>();
            List<String> packages = new ArrayList<String>();
            Cursor cursor = context.getContentResolver().query(DataProvider.newPackageUri, new String[] {"_id", "packageName"},
                    "isUpload=0", null, null);
            // A null cursor is treated like an empty one.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getString(0));
                    packages.add(cursor.getString(1));
                }
                cursor.close();
            }
            // Returning here still runs the finally block, which closes the socket that was
            // already opened.
            if (packages.isEmpty()) {
                return;
            }
            PackageAction action = new PackageAction();
            action.actionType = 1;
            action.setInstalls(packages);
            // If this call throws, the marking loop is skipped, so the rows stay at isUpload 0 and
            // are sent again on the next run.
            client.uploadPackageAction(clientInfo, action);
            ContentValues uploaded = new ContentValues();
            uploaded.put("isUpload", 1);
            // One update per row, by _id: three pending rows give three updates. Rows added after
            // the query are not in ids and stay pending.
            for (String id : ids) {
                context.getContentResolver().update(DataProvider.newPackageUri, uploaded, "_id=?", new String[] {id});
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
