package com.milarix.launcherframework.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copies.
 */
public class FileUtils {

	/**
	 * Copies the file over the target, making the target's folder if it has none. A source that
	 * does not exist leaves the target as it is.
	 */
	public static void copyFile(File source, File target) throws IOException {
		if (!source.exists()) {
			return;
		}
		target.getParentFile().mkdirs();
		copyToFile(new FileInputStream(source), target);
	}

	/**
	 * Writes the stream into the file, which is made or replaced, and closes the stream.
	 */
	public static void copyToFile(InputStream in, File file) throws IOException {
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
