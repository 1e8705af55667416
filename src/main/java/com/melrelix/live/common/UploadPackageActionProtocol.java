/*
 * Reports to the server the package names of all apps that have a launcher entry. onActivated
 * opens an SSL Thrift socket from the settings held by ActivationTask and sends the PackageAction
 * built by buildPackageAction together with clientInfo. On success it sets the
 * upload_package_finish preference. Failures are only printed: no callback is invoked here and the
 * preference stays untouched. The socket is untagged and closed in the finally block.
 */
package com.melrelix.live.common;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.nq.interfaces.launcher.LauncherService;
import com.nq.interfaces.launcher.PackageAction;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.common.util.TrafficStatsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传可启动App的包名列表
 */
public class UploadPackageActionProtocol extends ActivationTask {

    public UploadPackageActionProtocol(Context context, ContentValues values, RequestCallback callback) {
        // The callback is only passed to the base class; nothing in this class calls it.
        super(context, values, callback);
    }

    @Override
    protected void onActivated() {
        DebugLog.info("UploadPackageActionProtocol process!");
        org.apache.thrift.transport.TTransport transport = null;
        try {
            org.apache.thrift.transport.TSSLTransportFactory.TSSLTransportParameters sslLocalOpts = new org.apache.thrift.transport.TSSLTransportFactory.TSSLTransportParameters();
            sslLocalOpts.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
            transport = org.apache.thrift.transport.TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort, connectTimeout, sslLocalOpts);

            // apply the traffic tag
            TrafficStatsHelper.applyTrafficTags(61462,
                    (org.apache.thrift.transport.TSocket) transport);

            org.apache.thrift.protocol.TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
            LauncherService.Client client = new LauncherService.Client(protocol);
            // buildPackageAction runs as an argument of this call, so the package scan happens
            // while the socket is already open.
            client.uploadPackageAction(clientInfo, buildPackageAction());
            // Set only when uploadPackageAction returns; any exception skips it.
            SettingsPrefs.getInstance(context).putBoolean("upload_package_finish", true);
            DebugLog.info("UploadPackageActionProtocol success!");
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

    private PackageAction buildPackageAction() {
        // MAIN together with LAUNCHER matches the activities that appear in the app launcher.
        Intent it = new Intent("android.intent.action.MAIN");
        it.addCategory("android.intent.category.LAUNCHER");
        ArrayList<String> appLauncheredList = new ArrayList<String>();
        List <ResolveInfo> app = context.getPackageManager().queryIntentActivities(it, 0);
        for (int i = 0; i < app.size(); i++) {
            ActivityInfo ai = app.get(i).activityInfo;
            // There is one entry per matching activity, so a package with two launcher activities
            // is listed twice; the order follows the PackageManager result.
            appLauncheredList.add(ai.applicationInfo.packageName);
        }
        PackageAction mPackageAction = new PackageAction();
        // actionType is always 0 for this report, and installs carries the full list.
        mPackageAction.actionType = 0;
        mPackageAction.setInstalls(appLauncheredList);
        return mPackageAction;
    }

}
