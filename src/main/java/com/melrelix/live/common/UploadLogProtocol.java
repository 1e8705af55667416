/*
 * Uploads locally stored launcher and store statistics to the server in batches and clears each
 * batch once it is sent. onActivated reads log_type and keeps calling activate, which loads up to
 * 100 rows of that type into pendingLogs and flags them with isUpload = 1. Each non-empty batch is
 * joined into newline-separated text and sent over a fresh SSL Thrift socket under the category
 * named in tableNames; the flagged rows are then deleted. When activate finds nothing, the
 * callback, if any, hears onSuccess; an exception stops the loop and reports onErr. The finally
 * block stamps last_upload_log and closes the last socket.
 */
package com.melrelix.live.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.nq.interfaces.launcher.LauncherService;
import com.nq.interfaces.launcher.UploadRequest;
import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.common.util.TrafficStatsHelper;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class UploadLogProtocol extends ActivationTask {
    
    /**
     * Indexed by log_type to give the upload category; for example, type 0 is sent as
     * launcher_action and type 2 as store_action.
     */
    private static final String[] tableNames = {
        "launcher_action",
        "launcher_layout",
        "store_action",
        "locker_action",
    };

    private LogUploadCallback logCallback;
    /**
     * Rows of the current batch, replaced by each activate call and read by onActivated right
     * after it.
     */
    private ArrayList<String> pendingLogs;

    public UploadLogProtocol(Context context, ContentValues values, RequestCallback callback) {
        super(context, values, callback);
        // A null callback passes the cast and is handled later by the null checks; a callback of
        // another type fails here.
        logCallback = (LogUploadCallback) callback;
    }

    @Override
    protected void onActivated() {
        DebugLog.info("UploadLogProtocol process type=" + requestValues.getAsInteger("log_type"));
        org.apache.thrift.transport.TTransport transport = null;
        int type = requestValues.getAsInteger("log_type");
        try {
            // Each pass handles one batch, and each batch is deleted before the next query. For
            // example, 250 pending rows go out as 100, 100 and 50, and the fourth activate call
            // returns false.
            while (activate(type)) {
                StringBuilder sb = new StringBuilder();
                for (String log : pendingLogs) {
                    // Every entry ends with a newline, the last one included, so logs a and b
                    // become "a\nb\n".
                    sb.append(log).append("\n");
                }
                // Only one socket is held at a time: the previous batch's connection is closed
                // before a new one is made.
                if (transport != null) {
                    transport.close();
                    transport = null;
                }
                org.apache.thrift.transport.TSSLTransportFactory.TSSLTransportParameters sslLocalOpts = new org.apache.thrift.transport.TSSLTransportFactory.TSSLTransportParameters();
                sslLocalOpts.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
                transport = org.apache.thrift.transport.TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort, connectTimeout, sslLocalOpts);


                // apply the traffic tag
                TrafficStatsHelper.applyTrafficTags(61461,
                        (org.apache.thrift.transport.TSocket) transport);

                org.apache.thrift.protocol.TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
                LauncherService.Client client = new LauncherService.Client(protocol);
                UploadRequest request = new UploadRequest();
                // Reads log_type again instead of using type; both hold the same value.
                request.category = tableNames[requestValues.getAsInteger("log_type")];
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                request.data = ByteBuffer.wrap(sb.toString().getBytes());


                DebugLog.info("UploadLogProtocol uid=" + clientInfo.getServiceInfo().uid);
                client.uploadAction(clientInfo, request);
                // Deletes only rows that activate flagged, and only after uploadAction has
                // returned, so a send that throws leaves them in the table.
                switch(type) {
                case 0:
                    context.getContentResolver().delete(DataProvider.launcherStatUri, "isUpload = 1", null);
                    break;
                case 1:
                    context.getContentResolver().delete(DataProvider.launcherSettingUri, "isUpload = 1", null);
                    break;
                case 2:
                    context.getContentResolver().delete(DataProvider.storeStatUri, "isUpload = 1", null);
                    break;
                }
            }

            DebugLog.info("Upload log finish!");
            if (logCallback != null) {
                logCallback.onSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (logCallback != null) {
                logCallback.onErr();
            }
        } finally {
            // Written on failure as well as success, so it records the last attempt rather than
            // the last completed upload.
            SettingsPrefs.getInstance(context).putLong("last_upload_log", System.currentTimeMillis());
            TrafficStatsHelper.clearTrafficTags((org.apache.thrift.transport.TSocket) transport);
            if (transport != null) {
                try {
                    transport.close();
                } catch (Exception e) {
                    DebugLog.logException(e);
                }
            }
        }
    }

    // Loads up to 100 pending rows of the given log type and marks them as uploaded
    private boolean activate(int type) {
        // Each call starts a new list, so pendingLogs never carries rows over from the previous
        // batch.
        pendingLogs = new ArrayList<String>();
        ArrayList<Long> mIds = new ArrayList<Long>();
        Cursor cursor = null;

        // The limit clause rides in the sort-order argument, giving "_id ASC limit 0,100": the
        // oldest 100 rows by _id, starting at offset 0.
        String selection = "limit 0,100";
        switch(type) {
            case 0:
                cursor = context.getContentResolver().query(DataProvider.launcherStatUri, null, null, null, "_id ASC " + selection);
                while (cursor != null && cursor.moveToNext()) {
                    // Launcher action rows send their action column as it is.
                    pendingLogs.add(cursor.getString(cursor.getColumnIndex("action")));
                    mIds.add(cursor.getLong(cursor.getColumnIndex("_id")));
                }
                cursor.close();
                ContentValues launcherActionvalues = new ContentValues();
                launcherActionvalues.put("isUpload", 1);
                // Rows are flagged one at a time by _id, so a batch of 100 rows costs 100 update
                // calls.
                for (int j = 0; j < mIds.size(); j++) {
                    context.getContentResolver().update(DataProvider.launcherStatUri, launcherActionvalues, "_id = ?", new String[] {String.valueOf(mIds.get(j))});
                }
                break;
            case 1:
                cursor = context.getContentResolver().query(DataProvider.launcherSettingUri, null, null, null, "_id ASC " + selection);
                while (cursor != null && cursor.moveToNext()) {
                    // Layout rows send their desc column.
                    pendingLogs.add(cursor.getString(cursor.getColumnIndex("desc")));
                    mIds.add(cursor.getLong(cursor.getColumnIndex("_id")));
                }
                cursor.close();
                ContentValues layoutvalue = new ContentValues();
                layoutvalue.put("isUpload", 1);
                for (int j = 0; j < mIds.size(); j++) {
                    context.getContentResolver().update(DataProvider.launcherSettingUri, layoutvalue, "_id = ?", new String[] {String.valueOf(mIds.get(j))});
                }
                break;
            case 2:
                cursor = context.getContentResolver().query(DataProvider.storeStatUri, null, null, null, "_id ASC " + selection);
                while (cursor != null && cursor.moveToNext()) {
                    String desc = cursor.getString(cursor.getColumnIndex("desc"));
                    String resourceId = cursor.getString(cursor.getColumnIndex("resourceId"));
                    String scene = cursor.getString(cursor.getColumnIndex("scene"));
                    long time = cursor.getLong(cursor.getColumnIndex("time"));
                    // Store rows are flattened into desc|resourceId|scene|time, for example
                    // click|r1|home|12345.
                    pendingLogs.add(desc + "|" + resourceId + "|" + scene + "|" + time);
                    mIds.add(cursor.getLong(cursor.getColumnIndex("_id")));
                }
                cursor.close();
                ContentValues storevalue = new ContentValues();
                storevalue.put("isUpload", 1);
                for (int j = 0; j < mIds.size(); j++) {
                    context.getContentResolver().update(DataProvider.storeStatUri, storevalue, "_id = ?", new String[] {String.valueOf(mIds.get(j))});
                }
                break;
        }

        // An empty result, or a log_type with no case above, returns false and ends the upload
        // loop.
        return pendingLogs.size() > 0;
    }

    @Override
    public int getPriority() {
        // Overrides the base priority with the constant 200.
        return 200;
    }
}
