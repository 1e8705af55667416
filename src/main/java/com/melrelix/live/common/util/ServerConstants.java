package com.melrelix.live.common.util;

/**
 * Where the store and weather servers are: the default and regional hosts, their backups (which
 * serve the weather), and the two ports. Each is read from a system property and defaults to this
 * machine.
 */
public class ServerConstants {
	public static String SERVER_HOST = System.getProperty("live.server.host", "localhost");
	public static String SERVER_HOST_REGION = System.getProperty("live.server.host.region", SERVER_HOST);
	public static String SERVER_HOST_BACKUP = System.getProperty("live.server.host.backup", SERVER_HOST);
	public static String SERVER_HOST_BACKUP_REGION = System.getProperty("live.server.host.backup.region", SERVER_HOST_BACKUP);
	/** The port of the store and launcher service. */
	public static int APP_PORT = Integer.getInteger("live.server.port", 9443);
	/** The port of the weather service. */
	public static int PORT = Integer.getInteger("live.weather.port", 9444);
}
