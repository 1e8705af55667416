/*
 * Stream helpers that log I/O failures instead of throwing them. writeInputStreamToFile creates
 * the target's folders, copies in 4096-byte chunks, and closes only its own output, through
 * closeQuietly in finally, so a failed close is just logged. The caller still owns the input
 * stream and must close it.
 */
package com.melrelix.live.common.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				DebugLog.logException(e);
			}
		}
	}

	/**
	 * Copies the stream into the file at path, creating its folders; returns the file, or null
	 * when writing failed.
	 */
	public static File writeInputStreamToFile(String path, InputStream in) {
		File file = new File(path);
		OutputStream out = null;
		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int length;
			// Copying stops when read returns -1 at the end of the stream, or 0.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
			return file;
		} catch (IOException e) {
			DebugLog.logException(e);
			return null;
		} finally {
			closeQuietly(out);
		}
	}
}
