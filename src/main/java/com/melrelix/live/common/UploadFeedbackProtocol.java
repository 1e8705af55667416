/*
 * Asks the server over a Thrift binary protocol on an SSL socket whether a newer build exists. The
 * request carries the package name and the MD5 of the installed APK. The answer goes to the
 * BundleCallback as a bundle. When an update is offered, its URL and file name are saved in
 * SettingsPrefs and a matching file already in Downloads is reported. The time of each completed
 * check is stored as last_check_update.
 */
package com.melrelix.live.common;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.nq.interfaces.launcher.NewVersionReq;
import com.nq.interfaces.launcher.NewVersionResp;
import com.melrelix.live.common.net.BundleCallback;
import com.melrelix.live.common.util.SettingsPrefs;
import com.nq.interfaces.launcher.LauncherService.Client;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.Md5Checker;
import com.melrelix.live.common.util.TrafficStatsHelper;

import java.io.File;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSSLTransportFactory;

/**
 * Asks the server whether a newer version of the app is out than the one running (told by the MD5
 * of the app's own file). The answer reaches the callback as a bundle whose needUpdate tells it,
 * with the version's title and content, and apkpath: its file when already downloaded, else empty.
 * A newer version's address and file name are saved for Utility.downloadUpdate.
 */
public class UploadFeedbackProtocol extends ActivationTask {
    /**
     * Set by casting the constructor's callback, so a callback that is not a BundleCallback makes
     * the constructor throw ClassCastException.
     */
    private BundleCallback bundleCallback;

    public UploadFeedbackProtocol(Context context, ContentValues values, RequestCallback callback) {
        super(context, values, callback);
        bundleCallback = (BundleCallback) callback;
    }

    @Override
    protected void onActivated() {
        DebugLog.info("UploadFeedbackProtocol process!");
        org.apache.thrift.transport.TTransport transport = null;
        try {
            TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();
            params.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
            transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort, connectTimeout, params);
            TrafficStatsHelper.applyTrafficTags(61481, (org.apache.thrift.transport.TSocket) transport);
            TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
            Client client = new Client(protocol);
            NewVersionReq request = new NewVersionReq();
            request.pkgName = context.getPackageName();
            // The MD5 of the APK file at sourceDir tells the server which exact build is
            // installed.
            request.md5 = Md5Checker.md5(new File(context.getApplicationInfo().sourceDir));
            NewVersionResp resp = client.getNewVersion(clientInfo, request);
            // All three conditions must hold. For example, hasNewVersion 1 with an empty
            // newFileUrl gives false, and the bundle then carries only needUpdate.
            boolean needUpdate = resp != null && resp.hasNewVersion == 1 && !TextUtils.isEmpty(resp.newFileUrl);
            Bundle bundle = new Bundle();
            bundle.putBoolean("needUpdate", needUpdate);
            if (needUpdate) {
                // The file name is the text after the last '/'. For example, "a/b/app.apk" gives
                // "app.apk". A URL with no '/' gives the whole URL, since lastIndexOf returns -1
                // and -1 + 1 is 0.
                String fileName = resp.newFileUrl.substring(resp.newFileUrl.lastIndexOf('/') + 1);
                SettingsPrefs prefs = SettingsPrefs.getInstance(context);
                prefs.putString("download_url", resp.newFileUrl);
                prefs.putString("update_file_name", fileName);
                File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                // The path is given only when the file exists in the public Downloads folder and
                // its MD5 matches newFileMd5. A missing, partial or stale file gives the empty
                // string.
                bundle.putString("apkpath", apk.exists() && Md5Checker.check(resp.newFileMd5, apk) ? apk.getPath() : "");
                bundle.putString("title", resp.promptTitle);
                bundle.putString("content", resp.promptContent);
            }
            // Stamped only when the exchange completes, whether or not an update is offered. An
            // exception skips it.
            SettingsPrefs.getInstance(context).putLong("last_check_update", System.currentTimeMillis());
            // Any exception in the try, including one thrown by onBundleReceived itself, leads to
            // onErr in the catch below.
            bundleCallback.onBundleReceived(bundle);
        } catch (Exception e) {
            e.printStackTrace();
            bundleCallback.onErr();
        } finally {
            // The finally block runs on every path, clearing the traffic tag and closing the
            // socket even after onErr.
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
