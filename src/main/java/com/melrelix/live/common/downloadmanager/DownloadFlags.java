/*
 * Compile-time switches for download-manager logging and tracing, both off.
 */
package com.melrelix.live.common.downloadmanager;

public class DownloadFlags {
	public static final boolean logEnabled = false;
	public static final boolean traceEnabled = false;
}
