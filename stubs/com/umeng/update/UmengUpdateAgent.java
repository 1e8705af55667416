// Stand-in for Umeng update (no artifact served): a check asks the update server (the HTTP stand-in,
// through the JVM's proxy) off the UI thread for the newest version of the app, sending its package and
// version code, and hands the result to the listener on the main thread: 0 a newer version, which the
// agent then shows in a dialog whose update button has the system's DownloadManager fetch the APK;
// 1 none newer; 3 no answer. The check at an app's start is made on Wi-Fi only.
package com.umeng.update;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class UmengUpdateAgent {

    /** Status of a check that found a newer version. */
    private static final int UPDATE = 0;
    /** Status of a check that found no update. */
    private static final int NO_UPDATE = 1;
    /** Status of a check that got no answer. */
    private static final int TIME_OUT = 3;
    private static final String SERVER = "http://update.umeng.example/update";
    private static final int WAIT_MS = 5000;

    private static UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI) {
            forceUpdate(context);
        }
    }

    public static void forceUpdate(final Context context) {
        final UmengUpdateListener asked = listener;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                UpdateResponse found = null;
                int status;
                try {
                    found = check(context);
                    status = found != null ? UPDATE : NO_UPDATE;
                } catch (Exception e) {
                    status = TIME_OUT;
                }
                final int updateStatus = status;
                final UpdateResponse response = found;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (asked != null) {
                            asked.onUpdateReturned(updateStatus, response);
                        }
                        if (updateStatus == UPDATE) {
                            show(context, response);
                        }
                    }
                });
            }
        }, "update check").start();
    }

    /** The newer version that the server holds, or null. */
    private static UpdateResponse check(Context context) throws Exception {
        int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        URL url = new URL(SERVER + "?package=" + URLEncoder.encode(context.getPackageName(), "UTF-8")
                + "&versionCode=" + versionCode);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(WAIT_MS);
        connection.setReadTimeout(WAIT_MS);
        try (InputStream in = connection.getInputStream()) {
            JSONObject answer = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
            if (!answer.getBoolean("update")) {
                return null;
            }
            return new UpdateResponse(answer.getString("versionName"), answer.getString("notes"), answer.getString("apk"));
        } finally {
            connection.disconnect();
        }
    }

    /** The version's name and what it brings; the update button asks the system to download its APK. */
    private static void show(final Context context, final UpdateResponse response) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + response.versionName)
                .setMessage(response.notes)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE))
                                .enqueue(new DownloadManager.Request(Uri.parse(response.apk)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
