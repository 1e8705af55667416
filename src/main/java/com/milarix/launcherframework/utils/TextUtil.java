/*
 * Compares two strings while ignoring leading and trailing whitespace; if either is null the
 * result is false.
 */
package com.milarix.launcherframework.utils;

public class TextUtil {

	public static boolean equalsTrimmed(String s1, String s2) {
		if (s1 != null && s2 != null) {
			return s1.trim().equals(s2.trim());
		}
		return false;
	}
}
