/*
 * Asks the launcher service whether a newer locker engine exists for a given type and version,
 * over a Thrift SSL socket. onActivated reads type and version from the request values and builds
 * the request in activateIfNeeded. On a non-null answer it builds a ModuleEntry, saves the raw
 * LockerEngine through LockerEngineManager, and passes the entry to a LockerEngineListener. A null
 * answer gives onErr, and a Thrift application error gives onLoaded(null).
 */
package com.melrelix.live.store;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.LauncherService;
import com.nq.interfaces.launcher.LockerEnginReq;
import com.nq.interfaces.launcher.LockerEngine;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.StringUtils;
import com.melrelix.live.common.util.TrafficStatsHelper;
import com.melrelix.live.store.logic.LockerEngineManager;
import com.melrelix.live.store.module.ModuleEntry;

import org.apache.thrift.transport.TSSLTransportFactory;

/**
 * 获取新的Locker引擎升级信息
 *
 */
public class GetNewLockerEngineProtocol extends ActivationTask {
    private Context mContext;
    private StoreListeners.LockerEngineListener mListener;
    /**
     * Set at the start of onActivated and read by activateIfNeeded, so both must be filled in
     * before the request is built.
     */
    private int type;
    private int version;
    private ContentValues values;

    public GetNewLockerEngineProtocol(Context context, ContentValues values, RequestCallback callback) {
        super(context, values, callback);
        mContext = context;
        this.values = values;
        mListener = (StoreListeners.LockerEngineListener) callback;
    }

    @Override
    public void onActivated() {
        // Missing keys default to 0; for example, values holding only type=2 give a request with
        // type 2 and version 0.
        if (values.containsKey("type")) {
            type = values.getAsInteger("type");
        } else {
            type = 0;
        }

        if (values.containsKey("version")) {
            version = values.getAsInteger("version");
        } else {
            version = 0;
        }
        DebugLog.debug("GetNewLockerEngineProtocol process() type=" + type + ",version=" + version);

        org.apache.thrift.transport.TTransport transport = null;
        try {
            TSSLTransportFactory.TSSLTransportParameters factory = new TSSLTransportFactory.TSSLTransportParameters();
            factory.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
            transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(mContext), appPort, connectTimeout, factory);
            TrafficStatsHelper.applyTrafficTags(61481, (org.apache.thrift.transport.TSocket) transport);
            org.apache.thrift.protocol.TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
            LauncherService.Client client = new LauncherService.Client(protocol);
            LockerEnginReq req = activateIfNeeded();
            LockerEngine resources = client.getNewLockerEngine(clientInfo, req);
            if (resources != null) {
                DebugLog.debug("GetNewLockerEngineProtocol process(), resources.url=" + resources.downUrl
                        + ",type=" + resources.type + ",version=" + resources.version + ",size="
                        + resources.size + " [" + StringUtils.formatFileSize(resources.size) + "],md5="
                        + resources.md5);
            } else {
                DebugLog.debug("GetNewLockerEngineProtocol process() resources == null");
            }
            // The entry is built before the raw response is saved, and the listener is called only
            // after both. If either step throws, the result is onErr with nothing delivered.
            if (resources != null) {
                ModuleEntry mLockerEngine = LockerEngineManager.getInstance(mContext).buildLockerEngine(resources);
                LockerEngineManager.getInstance(mContext).saveLockerEngine(resources);

                mListener.onLoaded(mLockerEngine);
            } else {
                mListener.onErr();
            }
        } catch (org.apache.thrift.TApplicationException e) {
            // A Thrift application error is answered with onLoaded(null), unlike a null response,
            // which gets onErr above.
            DebugLog.debug("GetNewLockerEngineProtocol process() server is empty");
            e.printStackTrace();
            mListener.onLoaded(null);
        } catch (Exception e) {
            e.printStackTrace();
            mListener.onErr();
        } finally {
            // Clears the traffic tag and closes the socket after both success and failure.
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

    /**
     * Copies the current type and version fields into a new request; for example, type 1 and
     * version 5 give a LockerEnginReq with type 1 and version 5.
     */
    private LockerEnginReq activateIfNeeded() {
        LockerEnginReq req = new LockerEnginReq();
        req.setType(type);
        req.setVersion(version);
        return req;
    }
}
