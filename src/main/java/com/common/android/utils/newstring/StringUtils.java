package com.common.android.utils.newstring;

/**
 * String checks.
 */
public class StringUtils {

	/**
	 * True when the string holds at least one character that is not white space.
	 */
	public static boolean hasText(String str) {
		return str != null && str.trim().length() > 0;
	}
}
