package com.melrelix.live.common.downloadmanager;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * The app's downloads through the system's DownloadManager, with the requests and queries the SDK
 * gives them: a request's network flag is the set of allowed networks (2 Wi-Fi, 3 Wi-Fi or mobile),
 * and a query's cursor has the columns _id, status, bytes_so_far, total_size and local_uri.
 */
public class DownloadManagerWrapper {
	private static DownloadManagerWrapper instance;

	private final Context context;
	private final DownloadManager downloadManager;

	private DownloadManagerWrapper(Context context) {
		this.context = context;
		this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
	}

	public static synchronized DownloadManagerWrapper getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadManagerWrapper(context.getApplicationContext());
		}
		return instance;
	}

	public long enqueue(DownloadRequest request) {
		return downloadManager.enqueue(request);
	}

	public Cursor query(DownloadQuery query) {
		return downloadManager.query(query);
	}

	public void pauseDownload(long downloadId) {
		setControl(downloadId, 1);
	}

	public void resumeDownload(long downloadId) {
		setControl(downloadId, 0);
	}

	/** Starts a failed or finished download again. */
	public void restartDownload(long downloadId) {
		downloadManager.restartDownload(downloadId);
	}

	public void cancelDownload(long downloadId) {
		downloadManager.remove(downloadId);
	}

	/** The provider's control column: 1 pauses the download, 0 lets it run. */
	private void setControl(long downloadId, int control) {
		ContentValues values = new ContentValues();
		values.put("control", control);
		context.getContentResolver().update(downloadManager.getDownloadUri(downloadId), values, null, null);
	}

	public static class DownloadRequest extends DownloadManager.Request {
		public DownloadRequest(android.net.Uri uri) {
			super(uri);
		}

		public DownloadRequest setNetworkFlag(int networkFlag) {
			setAllowedNetworkTypes(networkFlag);
			return this;
		}
	}

	public static class DownloadQuery extends DownloadManager.Query {
		@Override
		public DownloadQuery setFilterById(long... ids) {
			super.setFilterById(ids);
			return this;
		}
	}
}
