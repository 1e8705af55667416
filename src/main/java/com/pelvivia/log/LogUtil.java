/*
 * Records usage statistics in the SDK's preferences. Session start and end times go to
 * InsertLaunchInfoThread, start reports pass a once-a-day gate, and custom events are queued as a
 * JSON array and posted to SESSION_URL with a shared header and AES encryption. eventLock guards
 * each read-modify-write of the stored "events" string. sendLock lets one send run at a time, so a
 * send removes just the events it posted even when more were appended meanwhile. A "start_flag" or
 * "activate_flag" other than 1 forces the start report or adds the activation report.
 */
package com.pelvivia.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.pelvivia.http.HttpSender;
import com.pelvivia.log.task.InsertLaunchInfoThread;
import com.pelvivia.util.AppInfo;
import com.pelvivia.util.NetworkUtil;
import com.pelvivia.util.PrefsHelper;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计的核心：会话的起止写入数据库，启动和激活数据的发送时机，自定义事件，报文的header和加密.
 */
public final class LogUtil {
	private static final String	TAG			= Statistics.tag;
	private static final String	SESSION_URL	= "http://app.stats.example/index.php?action=session";
	/** InsertLaunchInfoThread的发送标记：新启动和会话结束. */
	private static final String	TAG_START	= "start";
	/**
	 * shouldSend passes only TAG_START, so an end record never triggers a send on its own.
	 */
	private static final String	TAG_END		= "end";
	private static final Object	eventLock	= new Object();
	private static final Object	sendLock	= new Object();

	public static void info(String msg) {
		info(TAG, msg);
	}

	public static void info(String tag, String msg) {
		if (Statistics.isDebug()) {
			Log.i(tag, msg);
		}
	}

	public static void debug(String msg) {
		log(TAG, msg);
	}

	public static void log(String tag, String msg) {
		if (Statistics.isDebug()) {
			Log.d(tag, msg);
		}
	}

	/**
	 * 会话开始（isNewStart）或结束：写入数据库，新启动时按需发送启动数据.
	 */
	public static void log(Context context, String sessionId, boolean isNewStart) {
		// Closing a session leaves start_count and session_start untouched.
		if (!isNewStart) {
			updateEndTime(context, sessionId);
			return;
		}
		final SharedPreferences prefs = PrefsHelper.getPrefs(context);
		final long now = System.currentTimeMillis();
		prefs.edit().putLong("session_start", now).putLong("last_time", now)
				.putInt("start_count", prefs.getInt("start_count", 0) + 1).commit();
		// 首次启动数据未发送成功时，强制发送
		final int startFlag = getStartCode(context);
		// A start record has end time 0 and duration 0. When the start flag is not 1 (0 by
		// default), the last argument forces the send past the daily gate.
		new InsertLaunchInfoThread(context, sessionId, now, 0, 0, startFlag, TAG_START, startFlag != 1).start();
	}

	/** 用户最后的访问时间（毫秒），没有时为0. */
	public static long getLastTime(Context context) {
		return PrefsHelper.getPrefs(context).getLong("last_time", 0L);
	}

	/** 更新本次会话的结束时间和时长. */
	public static void updateEndTime(Context context, String sessionId) {
		final SharedPreferences prefs = PrefsHelper.getPrefs(context);
		final long now = System.currentTimeMillis();
		// With no stored start, the start defaults to now, so the duration comes out as 0 rather
		// than the time since the epoch.
		final long start = prefs.getLong("session_start", now);
		prefs.edit().putLong("last_time", now).commit();
		// The duration is now minus start; for example, a start of 1000 and a now of 61000 give
		// 60000 ms. End records are never forced.
		new InsertLaunchInfoThread(context, sessionId, start, now, now - start, getStartCode(context), TAG_END, false)
				.start();
	}

	/**
	 * 启动数据每天发送一次；强制时（首次启动尚未成功）总要发送.
	 */
	public static boolean shouldSend(Context context, String tag, boolean force) {
		if (!TAG_START.equals(tag)) {
			return false;
		}
		final String today = formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
		// The dates compare as yyyy-MM-dd in the device's time zone, so one send passes per
		// calendar day; force skips the check.
		return force || !today.equals(PrefsHelper.getPrefs(context).getString("start_sent_date", ""));
	}

	/**
	 * 记下今天已发送，然后发送启动数据，激活尚未成功时接着发送激活数据（间隔从本次启动算起）.
	 */
	public static void markSent(final Context context, String tag) {
		// The key is tag + "_sent_date", which for TAG_START is the key that shouldSend reads. It
		// is written before sending, so the day counts as sent whatever the reply.
		PrefsHelper.getPrefs(context).edit()
				.putString(tag + "_sent_date", formatDate(System.currentTimeMillis(), "yyyy-MM-dd")).commit();
		final SendDataThread start = new SendDataThread(context, Statistics.getAppStartInterval(context), 0,
				getStartCode(context) == 1 ? 20 : 1);
		// An activation flag of 1 skips the activation send.
		final SendDataThread activate = getActivateCode(context) == 1 ? null : new SendDataThread(context,
				Statistics.getAppActivateInterval(context), 1, 11);
		// Both objects are run directly, one after the other, on this one thread. The activation
		// send therefore begins only after the start send returns.
		new Thread() {
			@Override
			public void run() {
				start.run();
				if (activate != null) {
					activate.run();
				}
			}
		}.start();
	}

	/** 记录一个自定义事件并发送. */
	public static void trackEvent(Context context, String eventId) {
		final JSONObject event = new JSONObject();
		try {
			event.put("event", eventId);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		recordEvent(context, event);
	}

	/** 记录一个自定义key-value事件并发送. */
	public static void trackEvent(Context context, Map<String, String> map) {
		recordEvent(context, new JSONObject(map));
	}

	/**
	 * A JSONException during stamping skips the storing but still starts a send of whatever is
	 * already queued.
	 */
	private static void recordEvent(final Context context, JSONObject event) {
		final SharedPreferences prefs = PrefsHelper.getPrefs(context);
		try {
			event.put("date", formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
			// The read, append and write must happen under one lock, or two concurrent records
			// could each write an array missing the other's event.
			synchronized (eventLock) {
				final JSONArray events = new JSONArray(prefs.getString("events", "[]"));
				events.put(event);
				prefs.edit().putString("events", events.toString()).commit();
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		// Each record starts its own send. Overlapping sends queue on sendLock, and one that finds
		// nothing left returns at once.
		new Thread() {
			@Override
			public void run() {
				sendEvents(context);
			}
		}.start();
	}

	/** 发送记录的事件；服务器接收后，发送了的事件从记录中删除. */
	private static void sendEvents(Context context) {
		final SharedPreferences prefs = PrefsHelper.getPrefs(context);
		synchronized (sendLock) {
			try {
				final JSONArray events;
				synchronized (eventLock) {
					// The snapshot is taken under eventLock, and the lock is released for the
					// network call so that recording is not blocked.
					events = new JSONArray(prefs.getString("events", "[]"));
				}
				if (events.length() == 0) {
					return;
				}
				final JSONObject other = new JSONObject();
				other.put("event", events);
				final JSONObject data = new JSONObject();
				data.put("header", buildHeader(context));
				data.put("other", other);
				final String appKey = NetworkUtil.getMetaValue(context, "app_key");
				// The plaintext is the JSON text followed directly by the project id. A missing
				// app_key makes encrypt throw, the catch below handles it, and the events stay
				// queued.
				final String signed = encrypt(appKey, data.toString() + AppInfo.getProjectInfo(context));
				final String reply = HttpSender.getInstance().post(SESSION_URL, AppInfo.projectId, signed, context);
				log(TAG, "send events response:" + reply);
				// The reply must be JSON with a true "status". A reply that is not JSON throws
				// JSONException and keeps the events.
				if (reply == null || !new JSONObject(reply).optBoolean("status")) {
					return;
				}
				synchronized (eventLock) {
					final JSONArray recorded = new JSONArray(prefs.getString("events", "[]"));
					final JSONArray left = new JSONArray();
					// Events are only appended, and only this code removes them while holding
					// sendLock, so those added after the snapshot sit from index events.length()
					// onward. For example, with 3 sent and 5 stored, indices 3 and 4 are kept.
					for (int i = events.length(); i < recorded.length(); i++) {
						left.put(recorded.get(i));
					}
					prefs.edit().putString("events", left.toString()).commit();
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** 报文的基础header：项目、应用、设备和计数. */
	public static JSONObject buildHeader(Context context) {
		// The first failing put ends the try, so later fields are left out and the partial header
		// is still returned.
		final JSONObject header = new JSONObject();
		try {
			header.put("project", AppInfo.getProjectInfo(context));
			header.put("package", context.getPackageName());
			header.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
			header.put("os", Build.VERSION.RELEASE);
			header.put("model", Build.MODEL);
			header.put("starts", PrefsHelper.getPrefs(context).getInt("start_count", 0));
			header.put("battery", Statistics.BatteryReceiver.batteryLevel);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return header;
	}

	public static String formatDate(long time, String pattern) {
		return formatDate(new Date(time), pattern);
	}

	public static String formatDate(Date date, String pattern) {
		// A new format is built on each call because SimpleDateFormat is not thread-safe and this
		// runs on several threads. Locale.US keeps the digits ASCII.
		return new SimpleDateFormat(pattern, Locale.US).format(date);
	}

	/**
	 * 用APP的KEY加密数据：AES，密钥为KEY的MD5，结果Base64.
	 */
	public static String encrypt(String appKey, String plain) throws Exception {
		// MD5 yields 16 bytes, so the key is AES-128. With PKCS5 padding, 20 bytes of plaintext
		// become 32 bytes of ciphertext and 44 Base64 characters. NO_WRAP keeps the value to one
		// line.
		final byte[] key = MessageDigest.getInstance("MD5").digest(appKey.getBytes("UTF-8"));
		final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
		return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
	}

	public static void setStartFlag(Context context, int flag) {
		PrefsHelper.getPrefs(context).edit().putInt("start_flag", flag).commit();
	}

	public static void setActivateFlag(Context context, int flag) {
		PrefsHelper.getPrefs(context).edit().putInt("activate_flag", flag).commit();
	}

	/** 服务器时间（秒）；第一次的是服务端的新增时间. */
	public static void setServerTime(Context context, long serverTime) {
		final SharedPreferences prefs = PrefsHelper.getPrefs(context);
		final SharedPreferences.Editor editor = prefs.edit().putLong("server_time", serverTime);
		// new_time keeps the first server time ever stored; later calls replace only server_time.
		if (!prefs.contains("new_time")) {
			editor.putLong("new_time", serverTime);
		}
		editor.commit();
	}

	public static int getStartCode(Context context) {
		// The value is 0 until a flag is set, and log and markSent treat any value other than 1
		// alike.
		return PrefsHelper.getPrefs(context).getInt("start_flag", 0);
	}

	public static int getActivateCode(Context context) {
		return PrefsHelper.getPrefs(context).getInt("activate_flag", 0);
	}

	public static long getNewTime(Context context) {
		return PrefsHelper.getPrefs(context).getLong("new_time", 0L);
	}
}
