package com.melrelix.live.common.util;

/**
 * Switches of the SDK. The device values, when set, replace what the phone reports in the
 * requests (for trying another country or operator); empty means the phone's own.
 */
public class Config {
	/** More logging, and the client info written to external storage at each request. */
	public static boolean DEBUG = false;
	/** Tags the SDK's sockets for the platform's traffic statistics. */
	public static boolean enabled = true;

	public static String IMSI = "";
	public static String IMEI = "";
	public static String COUNTRY = "";
	public static String MCNC = "";
	public static String NETWORK_COUNTRY = "";
	public static String NETWORK_MCNC = "";
}
