/*
 * Static helpers for formatting, null handling and a shared click-debounce timer. An empty string
 * stands in for an absent value: a zero date, a zero int and a non-positive size all format to "".
 * isEmpty guards the SettingsPrefs writers, and isFastClick keeps one static timestamp shared by
 * all callers.
 */
package com.melrelix.live.common.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {
	/**
	 * Formats epoch milliseconds with the given pattern; 0 yields "", and a pattern that
	 * SimpleDateFormat rejects is logged and also yields "".
	 */
	public static String formatDate(long longDateTime,String strFormat){
		String datetime = "";
		try {
			if (longDateTime == 0) {
				datetime = "";
			}else {
				SimpleDateFormat formatter = new SimpleDateFormat(strFormat);
				Date date = new Date(longDateTime);
				datetime = formatter.format(date);
			}
		} catch (Exception e) {
			DebugLog.error("formatDate " + e.toString());
		}
		return datetime;
	}

	public static boolean isEmpty(String str) {
		boolean result = true;
		if (str != null && !str.isEmpty()) {
			result = false;
		}
		return result;
	}

	public static String nullToEmpty(String str){
		String result = "";
		if(str != null){
			result = str;
		}
		return result;
	}
	public static String intToString(int data){
		String str = "";
		if(data != 0){
			str = String.valueOf(data);
		}
		return str;
	}
	/**
	 * Always reports megabytes with at most one decimal and a floor of 0.1. For example, 52428
	 * bytes is about 0.05 MB, which is raised to 0.1MB, and 1572864 bytes gives 1.5MB.
	 */
	public static String formatFileSize(long size) {
		String strFileSize = "";
		if (size <= 0){
			strFileSize = "";
		}else {
			DecimalFormat formater = new DecimalFormat("##0.#");
			float fSize = size/(1024f*1024f);
			if (fSize < 0.1) {
				fSize = 0.1f;
			}
			strFileSize = formater.format(new Float(fSize)
					.doubleValue()) + "MB";
		}
		return strFileSize;
	}
	/**
	 * Takes the text from the last dot on. Prefixes .jpg and .jpeg both map to .jpg and .png maps
	 * to .png; anything else is returned lower-cased, cut at the last '?'. For example,
	 * "a.WEBP?x=1" gives ".webp".
	 */
	public static Object getImageExtension(String strIconUrl) {
		String extension = ".png";
		String extension_jpg = ".jpg";
		String extension_jpeg = ".jpeg";
		String extension_png = ".png";
		String suffix = strIconUrl.substring(strIconUrl.lastIndexOf("."));
		suffix = suffix.toLowerCase();
		if (suffix.startsWith(extension_jpg)
				|| suffix.startsWith(extension_jpeg)) {
			extension = extension_jpg;
		} else if (suffix.startsWith(extension_png)) {
			extension = extension_png;
		} else {
			if (suffix.contains("?")) {
				extension = suffix.substring(0, suffix.lastIndexOf("?"));
			}else {
				extension = suffix;
			}
		}
		return extension;
	}

	public static boolean isEqual(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	private static long lastClickTime;

	/**
	 * True for a click that follows the previous one within half a second, which is then ignored.
	 */
	public static synchronized boolean isFastClick() {
		long now = System.currentTimeMillis();
		boolean fast = now - lastClickTime < 500;
		// The time is updated even for a fast click, so clicking every 400 ms keeps returning
		// true.
		lastClickTime = now;
		return fast;
	}

	/**
	 * Uses the same static timer as isFastClick, so a call to either counts against the other.
	 */
	public static boolean isFastDoubleClick() {
		return isFastClick();
	}
}
