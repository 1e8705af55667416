/*
 * Handles boot, connectivity-change and its own alarm broadcasts so that one "arrive" record is
 * sent once the device has been connected long enough. Connected time is kept in preferences as a
 * running sum plus the moment the current connection began, and both connectivity changes and
 * checks fold elapsed time into the sum. When the sum passes the configured interval on an
 * available Wi-Fi network, the record is posted on a new thread and the sent flag is saved from
 * the reply. Otherwise an alarm is set for the remaining time or for one hour. Once the flag is
 * true, every broadcast path stops.
 */
package com.pelvivia.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelvivia.http.HttpSender;
import com.pelvivia.util.AppInfo;
import com.pelvivia.util.NetworkUtil;
import com.pelvivia.util.PrefsHelper;
import com.pelvivia.log.LogUtil;
import com.pelvivia.log.Statistics;

import java.util.ArrayList;
import java.util.Date;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class InCommingReceiver extends BroadcastReceiver {
	public static final String	TAG							= "InCommingReceiver";
	public static final int		SEND_DATA_TIME				= 30 * 1000;
	/** 到达数据是否已发送 */
	public static final String	IS_SYS_DATA_SENDED_STRING	= "sys_data_issended";
	public static final int		ONE_MINUT					= 30 * 1000;
	public static final int		ONE_HOUR_LATER				= 60 * 60 * 1000;
	/**
	 * Not final: onReceive overwrites it on every broadcast with the configured arrive interval in
	 * milliseconds, and sendArriveData compares the summed time against it.
	 */
	public static int			HOUR_LATER					= 60 * 60 * 1000;
	public static final int		second_120					= 120 * 1000;
	public static final int		second_30					= 30 * 1000;
	public static final int		second_180					= 180 * 1000;
	private PendingIntent		alarmPendingIntent;
	private Intent				alarmIntent;
	private AlarmManager		alarmManager;

	/** 到达数据是否发送成功 */
	private boolean				dataSent					= false;

	@Override
	public void onReceive(final Context context, final Intent intent) {
		final String action = intent.getAction();
		if (!TextUtils.isEmpty(action)) {
			// 到达间隔，由小时换算为毫秒
			HOUR_LATER = Statistics.getAppArriveInterval(context) * 60 * 60 * 1000;
			LogUtil.log(TAG, "HOUR_LATER:" + HOUR_LATER);
			final SharedPreferences prefs = PrefsHelper.getPrefs(context);
			// 监听开机广播
			if (action.equals("android.intent.action.BOOT_COMPLETED")) {
				System.out.println("开机广播--");
				Toast.makeText(context, "开机广播--", Toast.LENGTH_LONG).show();
				LogUtil.log(TAG, "开机广播--");
				// 是否已经发送了.
				if (!prefs.getBoolean(IS_SYS_DATA_SENDED_STRING, false)) {
					scheduleAlarm(context, HOUR_LATER);
				}
			}
			// 网络变化
			else if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
				System.out.println("网络变化--");
				// 是否已经发送了.
				if (!prefs.getBoolean(IS_SYS_DATA_SENDED_STRING, false)) {
					final SharedPreferences prefs_time = PrefsHelper.getPrefs(context);
					final SharedPreferences.Editor editor = prefs_time.edit();
					final long curTime = System.currentTimeMillis();
					final long sumTime = prefs_time.getLong("send_time_sum", 0L);
					// With no stored start, the current time is used as the default, so this first
					// change adds nothing to the sum.
					final long openNetTime = prefs_time.getLong("open_network_time", curTime);
					// 有WIFI时重置联网起始时间，其他网络时累加联网时间.
					if (NetworkUtil.isWifi(context) && NetworkUtil.isNetworkAvailable(context)) {
						editor.putLong("open_network_time", curTime);
					} else if (NetworkUtil.isNetworkAvailable(context)) {
						// 累加旧的时间
						editor.putLong("send_time_sum", curTime - openNetTime + sumTime);
						editor.putLong("open_network_time", curTime);
					}
					LogUtil.debug("更新累计联网时间" + (curTime - openNetTime + sumTime) / 1000);
					editor.commit();
					// 发送Arrive数据
					sendArriveData(context);
				}
			}
			// 闹钟广播，时间到，发送数据
			else if (action.equals("com.pelvivia." + context.getPackageName())) {
				System.out.println("发送数据--");
				// 是否已经发送了.
				if (!prefs.getBoolean(IS_SYS_DATA_SENDED_STRING, false)) {
					sendArriveData(context);
				}
			}
		}
	}

	private void scheduleAlarm(final Context context, final int later /* milliseconds */) {
		final long curTime = System.currentTimeMillis();
		LogUtil.info("InCommingReceiver", "设置闹钟：" + LogUtil.formatDate(curTime, "yyyy-MM-dd HH:mm") + "延后："
				+ later);
		alarmIntent = new Intent("com.pelvivia." + context.getPackageName());
		// Each alarm uses the same action and request code 0, so it resolves to one PendingIntent,
		// and AlarmManager.set replaces the earlier alarm for it instead of adding another.
		alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// 设置闹钟
		alarmManager.set(AlarmManager.RTC_WAKEUP, curTime + later, alarmPendingIntent);
	}

	/**
	 * 发送到达数据.
	 * 
	 * @param context
	 */
	private void sendArriveData(final Context context) {
		LogUtil.log(TAG, "sendArriveData");
		final long sumTime = PrefsHelper.getPrefs(context).getLong("send_time_sum", 0L);
		final long curTime = System.currentTimeMillis();
		// Folds the current connection's span into the sum and moves its start to now so later
		// calls don't count it twice; for example, a stored 5 h plus 1.5 h now gives 6.5 h, which
		// passes a 6-hour interval.
		final long nowTime = curTime - PrefsHelper.getPrefs(context).getLong("open_network_time", curTime);
		final long total = sumTime + nowTime;
		PrefsHelper.getPrefs(context).edit().putLong("send_time_sum", total).putLong("open_network_time", curTime).commit();
		// 检查是否有网络
		boolean isNetActive = NetworkUtil.isNetworkAvailable(context);
		// 如果是Wifi活动的，且时间超过当前设置的TIME..发送出去
		if (total > HOUR_LATER && isNetActive && NetworkUtil.isWifi(context)) {
			// 如果发送成功，就不重新设置闹钟
			if (!sendArriveToServer(context)) {
				// 重新设置闹钟
				scheduleAlarm(context, ONE_HOUR_LATER);
			}
		} else {
			// 此处计算定时器还要触发的时间
			int leftTime = (int) (HOUR_LATER - total);
			// 时间没有过
			if (leftTime > 0) {
				// 设置定时任务,检查是否到达了设定的时间
				scheduleAlarm(context, leftTime);
			} else {
				// The interval has already passed but there is no available Wi-Fi network, so the
				// check runs again in an hour.
				scheduleAlarm(context, ONE_HOUR_LATER);
			}
		}
	}

	/**
	 * 发送到达数据.
	 * 
	 * @return 是否发送成功
	 */
	private boolean sendArriveToServer(final Context context) {
		// Wraps the summed connected time and a formatted timestamp in a one-element "sys_arrive"
		// array under "other", next to the common header.
		System.out.println("发送到达数据");
		// 构建基础header
		final JSONObject header = LogUtil.buildHeader(context);
		final SharedPreferences prefs = PrefsHelper.getPrefs(context);
		// 累计联网时间
		final String time = String.valueOf(prefs.getLong("send_time_sum", 0L));
		// 构建其他部分
		final JSONObject other = new JSONObject();
		final JSONObject arriveList = new JSONObject();
		final JSONObject data = new JSONObject();
		try {
			other.put("sys_arrive", time);
			other.put("date", LogUtil.formatDate(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
			final JSONArray jsonArray = new JSONArray();
			jsonArray.put(other);
			arriveList.put("sys_arrive", jsonArray);
			data.put("header", header);
			data.put("other", arriveList);
		}
		catch (final Exception e) {
			e.printStackTrace();
		}
		try {
			final String appKey = NetworkUtil.getMetaValue(context, "app_key");
			final String projectId = AppInfo.getProjectInfo(context);
			String jsonStr = data.toString();
			jsonStr = jsonStr + projectId;
			if (jsonStr != null) {
				LogUtil.log(TAG, "发送到达统计数据内容：" + jsonStr);
				final ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
				params.add(new BasicNameValuePair("project", projectId));
				// The background thread posts this encrypted form.
				final String signed = LogUtil.encrypt(appKey, jsonStr);
				params.add(new BasicNameValuePair("data", jsonStr));
				final InCommingReceiver receiver = this;
				new Thread(new Runnable() {

					@Override
					public void run() {
						// Prepares a Looper for this new thread, which Android requires before a
						// Handler can be created on it.
						Looper.prepare();
						try {

							String jsonResult = "";
							jsonResult = HttpSender.getInstance().post("http://app.stats.example/index.php?action=session", AppInfo.projectId,
									signed, context);
							LogUtil.log(TAG, "发送到达统计 返回结果:" + jsonResult);
							final JSONObject result = new JSONObject(jsonResult);
							// 发送成功
							final boolean status = result.getBoolean("status");
							LogUtil.log(TAG, "解析后状态：status:" + status);
							// Set from the reply on this thread after sendArriveToServer has
							// already returned; a false status keeps the saved flag false, so
							// later broadcasts try again.
							receiver.dataSent = status;
							// 存入
							prefs.edit().putBoolean(IS_SYS_DATA_SENDED_STRING, status).commit();
						}
						catch (final Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
		}
		catch (final Exception e1) {
			e1.printStackTrace();
		}
		// 请求在子线程中进行，这里返回的是当前记录的结果
		return dataSent;
	}
}
