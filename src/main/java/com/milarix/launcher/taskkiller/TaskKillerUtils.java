package com.milarix.launcher.taskkiller;

/**
 * Shows amounts of memory.
 */
public class TaskKillerUtils {

	/**
	 * The amount in whole megabytes, e.g. "300M"; anything under two megabytes, none or less
	 * included, is "1M".
	 */
	public static String formatMemory(long bytes) {
		return Math.max(1, bytes / (1024 * 1024)) + "M";
	}
}
