package com.melrelix.live.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class Md5Checker {
	/** Whether the file's MD5, in hex, is md5 (case ignored); false when the file can't be read. */
	public static boolean check(String md5, File file) {
		String actual = md5(file);
		return actual != null && actual.equalsIgnoreCase(md5);
	}

	/** The file's MD5 in hex; null when the file can't be read. */
	public static String md5(File file) {
		InputStream in = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			byte[] buffer = new byte[4096];
			int length;
			while ((length = in.read(buffer)) > 0) {
				digest.update(buffer, 0, length);
			}
			StringBuilder hex = new StringBuilder();
			for (byte b : digest.digest()) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			DebugLog.logException(e);
			return null;
		} finally {
			FileUtil.closeQuietly(in);
		}
	}
}
