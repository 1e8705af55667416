/*
 * Mutable record of an app's status code, byte counts and progress value; the fields are public as
 * well as reachable through setters, and toString prints all four.
 */
package com.melrelix.live.common.app;

public class AppStatus {
	public int statusCode;
	public long downloadedBytes;
	public long totalBytes;
	public int downloadProgress;
	
	public int getStatusCode() {
		return statusCode;
	}
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
	public void setDownloadedBytes(long downloadedBytes) {
		this.downloadedBytes = downloadedBytes;
	}
	public void setTotalBytes(long totalBytes) {
		this.totalBytes = totalBytes;
	}
	public int getDownloadProgress() {
		return downloadProgress;
	}
	public void setDownloadProgress(int downloadProgress) {
		this.downloadProgress = downloadProgress;
	}
	@Override
	public String toString() {
		return "AppStatus [statusCode=" + statusCode + ", downloadedBytes="
				+ downloadedBytes + ", totalBytes=" + totalBytes
				+ ", downloadProgress=" + downloadProgress + "]";
	}

}
