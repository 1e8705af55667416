/*
 * Static entry points that activity lifecycle callbacks and app code call to record sessions,
 * custom events and configured intervals. onResume treats a gap of more than one minute since the
 * last stored visit as a new session. In that case it makes a timestamp session id, re-registers a
 * battery receiver on the application context and hands the id to LogUtil marked as a new start.
 * onPause records the same id without that mark and unregisters the receiver, so it relies on
 * onResume having set a non-empty id first. The interval getters read shared preferences and fall
 * back to the static defaults.
 */
package com.pelvivia.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.pelvivia.util.AppInitializer;
import com.pelvivia.util.PrefsHelper;

import java.util.Map;

public class Statistics {
	public final static String	tag					= "TJStatistics";
	/**
	 * Stays true until setDebug changes it; SendDataThread reads it through isDebug to decide
	 * whether to log server replies.
	 */
	private static boolean		debugMode			= true;

	/** 当前的SessionId */
	private static String		sessionId			= "";
	private static int			startInterval		= 10;
	private static int			activateInterval	= 3 * 10;
	/** whether the receiver is registered. */
	private static boolean		receiverRegistered	= false;
	private static BatteryReceiver batteryReceiver;

	/**
	 * 提供给Activity的onResume()中使用，注意要用Activity的Context，填写onResume()所在的Activity的Context.
	 * 
	 * @param context
	 */
	public static void onResume(Context context) {
		if (null == context)
			return;

		AppInitializer.getInstance().init(context);

		boolean isNewStart = false;
		long now = System.currentTimeMillis();// 检查用户当前时间
		long last = LogUtil.getLastTime(context);// 获取用户最后的访问时间
		LogUtil.log(tag, "cur:" + now + "\t last+" + last);
		// For example, a last visit 90000 ms ago exceeds the 60000 ms limit and starts a new
		// session, while 30000 ms keeps the current id.
		long interval = now - last;// 间隔时间
		// 如果间隔时间超过1分钟,就生成新的id
		if (interval > 1 * 60 * 1000) {// 应该给服务器发送以前的数据了
			String sid = String.valueOf(System.currentTimeMillis());
			if (TextUtils.isEmpty(sid)) {// 如果时间戳获取失败，就使用随机数的后10位
				String d = String.valueOf(Math.random());
				if (null != d && d.length() > 10) {
					d = d.substring(d.length() - 10, d.length());
				}
				sid = "#" + d;
			}
			sessionId = sid;
			Log.e(tag, "新的SessionId:" + sessionId);

			LogUtil.log(tag, "要发送老的数据+本次启动数据给服务器");
			isNewStart = true;
			// The older receiver is removed before a new one is made, because onResume runs again
			// each time an activity resumes; only the latest instance stays registered.
			if (receiverRegistered) {
				try {
					context.getApplicationContext().unregisterReceiver(batteryReceiver);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
			receiverRegistered = true;
			batteryReceiver = new BatteryReceiver();
			context.getApplicationContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		} else {
			LogUtil.log(tag, "sessionid != null &&  间隔<1 mint");
		}
		LogUtil.log(context, sessionId, isNewStart);
	}

	/**
	 * 提供给Activity中的onPause()中使用，注意要用Activity的Context，填写onPause()所在的Activity的Context。
	 * 参考onResume()方法的代码.
	 * 
	 * @param context
	 */
	public static void onPause(Context context) {

		// Nothing is recorded until an earlier onResume has produced a session id.
		if (null == context || TextUtils.isEmpty(sessionId))
			return;

		LogUtil.log(context, sessionId, false);
		if (receiverRegistered) {
			try {
				// 解绑电量监听
				context.getApplicationContext().unregisterReceiver(batteryReceiver);
				receiverRegistered = false;
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 提供给用户的记录自定义事件的统计方法
	 * 
	 * @param eventId
	 */
	public static void onEvent(Context context, String eventId) {
		if (null == context || TextUtils.isEmpty(eventId))
			return;
		LogUtil.trackEvent(context, eventId);
	}

	/**
	 * 提供给用户的自定义key-value的事件统计方法
	 * 
	 * @param map
	 */
	public static void onEvent(Context context, Map<String, String> map) {
		if (context == null || map == null || map.size() == 0)
			return;
		try {
			LogUtil.trackEvent(context, map);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 用户不方便调用Statistics.onPause(Context context)时,可以调用该方法更新time stamp.
	 */
	public static void updateEndStamp(Context context) {
		LogUtil.updateEndTime(context, sessionId);
	}

	/**
	 * 设置发送到达数据的时间间隔，单位为小时，默认间隔是6小时.
	 * 
	 * @param interval
	 * @param context
	 * */
	public static void setAPPArriveInterval(Context context, int interval) {
		if (null == context) {
			return;
		}
		// Values of zero or below are ignored, leaving the stored value or the default of 6 hours
		// in place.
		if (interval > 0) {
			PrefsHelper.getPrefs(context).edit().putInt("app_arrive_interval", interval).commit();
		}
	}

	/**
	 * static int getAppArriveInterval().此函数用于获取发送到达的时间间隔，单位为小时<br/>
	 * 
	 * @param context
	 * @return interval
	 */
	public static int getAppArriveInterval(Context context) {
		return PrefsHelper.getPrefs(context).getInt("app_arrive_interval", 6);// defValue为默认值
	}

	/**
	 * 提供给开发者收集数据的间隔时间.
	 * 
	 * @return
	 */
	public static int getAppStartInterval(Context context) {
		return PrefsHelper.getPrefs(context).getInt("appStartInterval", startInterval);
	}

	/**
	 * 设置开发者的收集数据的间隔时间.
	 * 
	 * @param interval
	 */
	public static void setAppStartInterval(Context context, int interval) {
		if (null == context)
			return;
		if (interval > 0) {
			PrefsHelper.getPrefs(context).edit().putInt("appStartInterval", interval).commit();
			// Unlike setAppActivateInterval, this also updates the static fallback that
			// getAppStartInterval uses when no preference is stored.
			startInterval = interval;
		}
	}

	/**
	 * 获取激活数据的间隔时间.
	 * 
	 * @return
	 */
	public static int getAppActivateInterval(Context context) {
		return PrefsHelper.getPrefs(context).getInt("appActivateInterval", activateInterval);
	}

	/**
	 * set the AppActivate Interval.<br>
	 * the set value should be more than 0.
	 * 
	 * @param interval
	 */
	public static void setAppActivateInterval(Context context, int interval) {
		if (null == context)
			return;
		if (interval > 0) {
			PrefsHelper.getPrefs(context).edit().putInt("appActivateInterval", interval).commit();
		}
	}

	/** 对外暴露. */
	public static void exitStatistic() {
		SendDataThread.stopSending();
	}

	/**
	 * 设置debug模式
	 * 
	 * @param debug
	 */
	public static void setDebug(boolean debug) {
		debugMode = debug;
	}

	/** 是否是debug模式 **/
	public static boolean isDebug() {
		return debugMode;
	}

	/**
	 * 监听电量变化的receiver.
	 */
	public final static class BatteryReceiver extends BroadcastReceiver {
		/**
		 * The last level reported by ACTION_BATTERY_CHANGED, shared statically; it stays 0 until
		 * the first broadcast arrives.
		 */
		public static int	batteryLevel	= 0;

		@Override
		public final void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			// The battery broadcast carries its level as an integer "level" extra, read directly
			// from the bundle.
			int lastLevel = bundle.getInt("level");
			batteryLevel = lastLevel;
		}
	}

}
