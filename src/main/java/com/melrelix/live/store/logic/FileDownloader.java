/*
 * Downloads a URL to a local file on a new thread and reports the outcome through an
 * AudioCallback. download starts a DownloadTask, which opens an HTTP connection. On a 200 response
 * the task passes the body to saveStream, which creates the store directories and writes the file.
 * The callback gets onEvent with the URL and path on success, otherwise onErr, in both cases on
 * the download thread.
 */
package com.melrelix.live.store.logic;

import android.content.Context;
import android.text.TextUtils;

import com.melrelix.live.common.audio.AudioCallback;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.FileUtil;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

    private static FileDownloader instance;
    Context context;

    private FileDownloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized static FileDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new FileDownloader(context.getApplicationContext());
        }
        return instance;
    }

    public void download(String path, String url, AudioCallback listener) {
        if(url == null){
            // A null URL fails at once on the caller's thread, without starting a thread.
            listener.onErr();
        } else {
            Runnable task = new DownloadTask(context, url, path, listener);
            new Thread(task).start();
        }
    }

    public boolean saveStream(String path, InputStream stream) {
        boolean ret = false;

        // Writes nothing and returns false when there is no SD card, the path is empty or the
        // stream is null; returns true only when FileUtil returns a file.
        if (DeviceInfo.hasSdcard(context) && !TextUtils.isEmpty(path) && stream != null) {
            try {
                StoreDirectories.getInstance(context).createStoreDirs();

                File file = FileUtil.writeInputStreamToFile(path, stream);
                if (file != null) {
                    ret = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    public class DownloadTask implements Runnable {

        private Context context;
        private String url;
        private String path;
        private AudioCallback listener;

        public DownloadTask(Context context, String url, String path, AudioCallback listener) {
            this.context = context.getApplicationContext();
            this.url = url;
            this.path = path;
            this.listener = listener;
        }

        @Override
        public void run() {
            boolean succ = downloadToFile(url, path);
            if (succ) {
                listener.onEvent(url, path);
            } else {
                listener.onErr();
            }
        }

        private boolean downloadToFile(String url, String path) {
            boolean result = false;
            HttpURLConnection conn = null;
            InputStream is = null;
            try {
                URL audioUrl = new URL(url);
                conn = (HttpURLConnection) audioUrl.openConnection();
                // Connecting and reading each give up after 10 seconds, which ends in the catch
                // with a false result.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setInstanceFollowRedirects(true);

                // Any other status leaves is null, and the throw below sends that case into the
                // same catch, so the result stays false.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    is = conn.getInputStream();
                }

                if (is != null) {
                    result = saveStream(path, is);
                    is.close();
                } else {
                    throw new RuntimeException("stream is null");
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // The connection is released whether the download succeeded or failed.
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return result;
        }
    }

}
