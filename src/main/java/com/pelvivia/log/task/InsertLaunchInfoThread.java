/*
 * Runs on its own thread to store one session's start, end, total time and sent flag in the
 * launch-info table. It then asks LogUtil whether the data under sendTag should be sent and, if
 * so, marks it as sent. Because tj_session is UNIQUE, replace overwrites the earlier row for the
 * same session instead of adding a duplicate.
 */
package com.pelvivia.log.task;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.pelvivia.log.LogUtil;
import com.pelvivia.log.db.LaunchInfoDbHelper;

/**
 * 将启动和结束时间插入到数据库中，然后发送数据.
 * 
 * */
public final class InsertLaunchInfoThread extends Thread {

	private String	sessionId	= "";
	private long startTime;
	private long endTime;
	private long totalTime;
	private int		startSended	= 0;										// NO, 0;
																			// YES
																			// 1;
	private Context	context;
	private String sendTag;
	private boolean	forceSend;

	public InsertLaunchInfoThread(Context context, String sessionid, long startTime, long endTime, long totalTime,int startSended, String tag, boolean forceSend) {
		this.sessionId = sessionid;
		this.startTime = startTime;
		this.endTime = endTime;
		this.totalTime = totalTime;
		this.startSended = startSended;
		this.context = context;
		this.sendTag = tag;
		this.forceSend = forceSend;
	}

	@Override
	public final void run() {
		// 插入数据库
		if (!TextUtils.isEmpty(sessionId) && startTime > 0) {
			final ContentValues cv = new ContentValues();
			cv.put("tj_session", sessionId);
			cv.put("tj_start", startTime);
			cv.put("tj_end", endTime);
			cv.put("tj_total_time", totalTime);
			cv.put("tj_start_sended", startSended);
			final LaunchInfoDbHelper helper = LaunchInfoDbHelper.getInstance(context);
			final long id;
			// Locking on the shared helper means any other writer that locks on it waits while
			// this thread writes and then closes the database.
			synchronized (helper) {
				final SQLiteDatabase db = helper.getWritableDatabase();
				id = db.replace("TJLaunchInfoColumns", null, cv);
				db.close();
			}
			LogUtil.debug("insertLaunchInfo新增数据id：" + id);
			LogUtil.info("TJStatistics", "保存到数据中id：" + id);
		}

		LogUtil.log("tj", "send data thread 发送数据");

		// 发送数据
		if (LogUtil.shouldSend(context, sendTag, forceSend)) {
			LogUtil.markSent(context, sendTag);
		}
	}
}
