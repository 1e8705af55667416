/*
 * A single shared instance posts a url-encoded form with the fields project and data, and returns
 * the reply body decoded as UTF-8. A status other than 200, or any exception, is logged through
 * LogUtil.info and yields null, so callers only need to test for null. The connection is
 * disconnected in finally on every path.
 */
package com.pelvivia.http;

import android.content.Context;

import com.pelvivia.log.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** Posts a report as a form (project, data) and returns the reply's body. */
public final class HttpSender {
	private static final HttpSender	instance	= new HttpSender();

	public static HttpSender getInstance() {
		return instance;
	}

	/**
	 * @return the reply body, or null when the post failed
	 */
	public String post(String url, String projectId, String encryptedData, Context context) {
		HttpURLConnection connection = null;
		try {
			// Both values are URL-encoded so that '+', '=' and '&' in Base64 data cannot split the
			// form. For example, a data value of "a+b=" is sent as "a%2Bb%3D".
			byte[] body = ("project=" + URLEncoder.encode(projectId, "UTF-8") + "&data="
					+ URLEncoder.encode(encryptedData, "UTF-8")).getBytes("UTF-8");
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(20 * 1000);
			connection.setReadTimeout(30 * 1000);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.close();
			// Only 200 counts as success; any other status, including another 2xx, returns null.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				LogUtil.info("HttpSender", url + " -> " + connection.getResponseCode());
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			// The loop ends when read returns -1 at the end of the stream.
			for (int n; (n = in.read(buffer)) > 0;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			return reply.toString("UTF-8");
		}
		catch (Exception e) {
			LogUtil.info("HttpSender", url + " failed: " + e);
			return null;
		}
		finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
