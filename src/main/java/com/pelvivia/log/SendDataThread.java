/*
 * Waits a given number of seconds on a background thread, then builds a JSON record from a header,
 * the current date and time and a fixed duration. It appends the project info string, encrypts the
 * result with the app key and posts it. The running flag, stop counter and second counter are
 * static, so every instance shares them: the constructor resets them, and stopSending cancels any
 * thread that is still waiting. On a true "status" reply, the type and mode pair decides which
 * stored flags, server time and counters are updated, while any exception clears the start or
 * activate flag.
 */
package com.pelvivia.log;

import android.content.Context;
import android.util.Log;

import com.pelvivia.http.HttpSender;
import com.pelvivia.util.AppInfo;
import com.pelvivia.util.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 专门用于发送程序启动和激活数据到服务器.
 * 
 */
public final class SendDataThread extends Thread {
	/**
	 * 0 means start and 1 means activate; it picks the logged label and, together with mode, how
	 * the reply is handled.
	 */
	private int		type;														// 0启动，1激活
	private int		mode;
	private int		duration;
	private Context	context;
	private static volatile boolean running = true;
	// 已执行的停止次数
	private static final AtomicInteger	stopTimes	= new AtomicInteger(0);
	/**
	 * Snapshot of the stop counter taken at construction; if stopSending runs later the counter
	 * differs and this thread quits, even when a newer thread has already set running back to
	 * true.
	 */
	private final int	stopTimesAtStart;
	// 已等待的秒数
	private static int		count	= 0;

	public SendDataThread(Context context, int duration, int type, int mode) {
		this.duration = duration;
		this.context = context;
		this.type = type;
		this.mode = mode;
		this.stopTimesAtStart = stopTimes.get();
		// All threads read this same static count, so creating a new thread restarts the wait for
		// every thread still looping.
		count = 0;
		running = true;
	}

	/**
	 * 停止发送数据.
	 */
	public final static void stopSending() {
		stopTimes.incrementAndGet();
		running = false;
		count = 0;
	}

	@Override
	public final void run() {

		// One pass per second, so duration is in seconds; for example, duration 10 gives about ten
		// sleeps. An interrupt is only printed and the count still advances.
		while (running && stopTimesAtStart == stopTimes.get() && count < duration) {
			try {
				Thread.sleep(1000);
			}
			catch (final InterruptedException e) {
				e.printStackTrace();
			}
			count += 1;
			LogUtil.info("准备发送 start or activate data::" + count + "flag:===" + running + "duration==" + duration);
		}
		if (!running || stopTimesAtStart != stopTimes.get()) {
			return;
		}
		// 构建基础header
		final JSONObject header = LogUtil.buildHeader(context);
		// 获取时间，全部采用秒，毫秒不纪录
		final long curTime = System.currentTimeMillis();
		final String date = LogUtil.formatDate(curTime, "yyyy-MM-dd");
		final String time = LogUtil.formatDate(curTime, "HH:mm:ss");
		// 构建其他部分
		int duration = 30;
		if (type == 0) {
			duration = 30;

		} else if (type == 1) {
			duration = 60;
		}
		final JSONObject other = new JSONObject();
		final JSONObject data = new JSONObject();
		try {
			other.put("date", date);
			other.put("time", time);
			other.put("duration", duration);
			data.put("header", header);
			data.put("body", other);
		}
		catch (final JSONException e) {
			e.printStackTrace();
		}
		final String projectId = AppInfo.getProjectInfo(context);
		String jsonStr = data.toString();
		jsonStr = jsonStr + projectId;
		if (type == 0) {
			LogUtil.log("TJLogDataService", "send  app start string :" + jsonStr);
		} else if(type == 1){
			LogUtil.log("TJLogDataService", "send  app activate  string :" + jsonStr);
		}
		String jsonResultStr = "";
		if (jsonStr != null) {
			try {
				// 对数据进行加密，首先要获取APP的KEY
				final String appKey = NetworkUtil.getMetaValue(context, "app_key");
				jsonResultStr = LogUtil.encrypt(appKey, jsonStr);
				jsonResultStr = HttpSender.getInstance().post("http://app.stats.example/index.php?action=session", AppInfo.projectId, jsonResultStr, context);
				if (null != jsonResultStr && !"".equals(jsonResultStr)) {
					if (Statistics.isDebug()) {
						Log.i("send app start response:", jsonResultStr);
					}
					JSONObject result = new JSONObject(jsonResultStr);
					boolean status = result.getBoolean("status");
					if (!status) {
						return;
					}
					// Only these four type and mode pairs change stored state; any other mode
					// simply ends after a successful reply.
					if ((type == 0) && (mode == 1)) {
						LogUtil.setStartFlag(context, 1);
						// 设置服务器时间
						LogUtil.setServerTime(context, Long.valueOf(result.getInt("st")));
						NetworkUtil.resetCounters(context);
						LogUtil.log("TJLogDataService", "start code :" + LogUtil.getStartCode(context) + "服务端 新增时间：" + LogUtil.getNewTime(context));
					} else if ((type == 1) && (mode == 11)) {
						LogUtil.setActivateFlag(context, 1);
						NetworkUtil.resetCounters(context);
						LogUtil.log("send activate", "frist sim activate code:" + LogUtil.getActivateCode(context));
					} else if ((type == 0) && mode == 20) {
						NetworkUtil.clearSendData(context);
						LogUtil.setServerTime(context, Long.valueOf(result.getInt("st")));
					} else if ((type == 1) && mode == 22) {
						NetworkUtil.clearActivateData(context);
						NetworkUtil.resetCounters(context);
					}
				}
			}
			catch (final Exception e) {
				if (type == 1) {
					LogUtil.setActivateFlag(context, 0);
				} else if (type == 0) {
					LogUtil.setStartFlag(context, 0);
				}
			}
		}
	}
}
