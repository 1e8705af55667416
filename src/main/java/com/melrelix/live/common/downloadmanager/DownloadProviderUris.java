package com.melrelix.live.common.downloadmanager;

import android.net.Uri;

/**
 * The download provider's content URIs; a change to any download is announced under DOWNLOADS_URI.
 */
public class DownloadProviderUris {
	public static final Uri DOWNLOADS_URI = Uri.parse("content://downloads/my_downloads");
}
