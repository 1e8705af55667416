/*
 * Stores statistics events in content-provider tables and uploads them, doing all work on one
 * background HandlerThread. logEvent posts each event to the handler. Type 3 events are uploaded
 * at once with delayed retries and also stored in the store table. Other types are only stored, in
 * the table their type selects. After each insert the table's row count is checked, and a batch
 * upload starts once it reaches 100 rows while on Wi-Fi.
 */
package com.melrelix.live.common;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.net.Utility;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;

import java.util.ArrayList;

public class StatManager {
	
	private HandlerThread handlerThread;
	private Handler handler;
	private Context context;
	
	private static StatManager sInstance;
	
	private boolean uploading;
	/**
	 * Indexed by retry number minus one; retries past the third reuse the last entry.
	 */
	private static final long[] retryDelays = {1*60*1000L, 5*60*1000L, 10*60*1000L};

	private StatManager(Context ctx) {
		context = ctx;
		handlerThread = new HandlerThread("StatManager");
		handlerThread.start();
		handler = new EventHandler(handlerThread.getLooper());
	}

	/**
	 * Creates the single instance lazily; the context from the first call is kept and later
	 * context arguments are ignored.
	 */
	public static StatManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new StatManager(context);
		}
		return sInstance;
	}

	public void logEvent(StatEvent event) {
		DebugLog.info("ACTIONLOG", "onAction event=" + event);

		Message msg = handler.obtainMessage();
		msg.arg1 = event.type;
		msg.arg2 = 0;
		msg.obj = event;
		// Type 3 goes to what 0 with retry count 0 in arg2; other types go to what 1, where arg1
		// selects the table.
		msg.what = event.type != 3 ? 1 : 0;
		handler.sendMessage(msg);
	}

	/**
	 * @param retryTime 第几次重试, 重试时间分别是1min\5min\10min\10min, 超过5次放弃
	 */
	private void uploadWithRetry(final int retryTime, final StatEvent event) {
		// Trace: attempts run for retryTime 0 to 4 and wait 1, 5, 10 and 10 minutes between them;
		// the message carrying 5 stops here, so an event is tried at most five times.
		if (retryTime > retryDelays.length + 1) {
			return;
		}

		Utility.getInstance(context).reportAdStat(new AdStatCallback() {

			@Override
			public void onSuccess() {
				DebugLog.info("onUploadAdStatSucc!");
			}

			@Override
			public void onErr() {
				int rt = retryTime + 1;
				Message msg = handler.obtainMessage();
				msg.arg1 = 3;
				msg.arg2 = rt;
				msg.obj = event;
				msg.what = 0;
				// For rt 4 the index is min(4, 3) - 1 = 2, which gives the last 10 minute delay.
				handler.sendMessageDelayed(msg, retryDelays[Math.min(rt, retryDelays.length) - 1]);
			}}, event);
	}


	private class EventHandler extends Handler{

		public EventHandler(Looper looper) {
			super(looper);
		}
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				DebugLog.info("retry=" + msg.arg2 + " event=" + (StatEvent) msg.obj);
				// Every retry message also passes through here, so each attempt inserts another
				// store row.
				uploadWithRetry(msg.arg2, (StatEvent) msg.obj);
				//为需要上传的数据新增一条数据表记录，用于提供重传的机会
				insertEvent(2, (StatEvent) msg.obj);
				break;
			case 1:
				insertEvent(msg.arg1, (StatEvent) msg.obj);
				break;
			default:
				break;
			}

		}

	}

	/**
	 * Indexed by log type 0, 1 and 2, matching the tables insertEvent writes for the same type.
	 */
	private static final Uri[] logUris = new Uri[] { DataProvider.launcherStatUri, DataProvider.launcherSettingUri,
			DataProvider.storeStatUri };


	private void insertEvent(int logType, StatEvent event) {
		ContentProviderOperation op = null;
		try {
			switch (logType) {
			case 0:	
				ContentValues Actionvalue = new ContentValues();
				Actionvalue.put("action", event.desc);
				
				ContentProviderOperation.Builder actionBuilder = ContentProviderOperation
						.newInsert(DataProvider.launcherStatUri)
						.withValues(Actionvalue);
				op = actionBuilder.build();
				break;

			case 1:
				ContentValues Layoutvalue = new ContentValues();
				Layoutvalue.put("desc", event.desc);
				
				ContentProviderOperation.Builder builder = ContentProviderOperation
						.newInsert(DataProvider.launcherSettingUri)
						.withValues(Layoutvalue);
				op = builder.build();
				break;
			case 2:
				ContentValues Storevalue = new ContentValues();
				Storevalue.put("desc",event.desc);
				Storevalue.put("resourceId", event.resourceId);
				Storevalue.put("scene", event.scene);
				Storevalue.put("time", System.currentTimeMillis());
				
				ContentProviderOperation.Builder Storebuilder = ContentProviderOperation.newInsert(DataProvider.storeStatUri)
                        .withValues(Storevalue);
				op = Storebuilder.build();
				break;
			}
			ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
			ops.add(op);
			// An exception here is caught below, which also skips the upload check.
			context.getContentResolver().applyBatch("com.android.launcher2345.dataprovider", ops);
			uploadLogsIfNeeded(logType);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void uploadLogsIfNeeded(final int logType) {

		// 查询数据库中此类型上传日志数, 超过100条才上传; 当前wifi下才上传
		Cursor cursor = context.getContentResolver().query(logUris[logType], null, null, null, null);
		int logCount = 0;
		if (cursor != null) {
			logCount = cursor.getCount();
			cursor.close();
		}

		// One uploading flag covers all log types, so no second batch starts while one is pending;
		// both callbacks clear it so a later insert can retry.
		if (logCount >= 100
				&& DeviceInfo.isWifiConnected(context) && !uploading) {
			DebugLog.info("StatManager", "startUploadLog");
			uploading = true;
			Utility.getInstance(context).uploadLog(logType, new LogUploadCallback() {

				@Override
				public void onSuccess() {
					uploading = false;
				}

				@Override
				public void onErr() {
					uploading = false;
				}
			});
		}

	}
}
