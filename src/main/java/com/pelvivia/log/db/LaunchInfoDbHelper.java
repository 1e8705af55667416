/*
 * Opens the launch-info SQLite database through one shared helper and creates a table keyed by an
 * autoincrement id. The table holds a unique session column plus start, sent-flag, end and
 * total-time columns, all stored as text. The schema is at version 5, and any upgrade drops the
 * table and recreates it empty, discarding earlier rows.
 */
package com.pelvivia.log.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class LaunchInfoDbHelper extends SQLiteOpenHelper {
	private static LaunchInfoDbHelper	instance;

	private LaunchInfoDbHelper(Context context) {
		super(context, "tj2345.db", null, 5);
	}

	/**
	 * Synchronized so that concurrent callers get the same helper; the Context from the first call
	 * is kept for all later callers.
	 */
	public static synchronized LaunchInfoDbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new LaunchInfoDbHelper(context);
		}
		return instance;
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		// tj_start: 起始时间
		// tj_start_sended: 启动数据是否已发送
		// tj_end: 终止时间
		db.execSQL(
				"CREATE TABLE IF NOT EXISTS " + "TJLaunchInfoColumns" + "(" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
						"tj_start" + " text default 0, " + "tj_start_sended" + " text default 0, " + "tj_end" + " text default 0, "
						+ "tj_session" + " text NOT NULL UNIQUE, " + "tj_total_time" + " text default 0" + ")");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + "TJLaunchInfoColumns");
		db.execSQL(
		"CREATE TABLE IF NOT EXISTS " + "TJLaunchInfoColumns" + "(" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"tj_start" + " text default 0, " + "tj_start_sended" + " text default 0, " + "tj_end" + " text default 0, "
				+ "tj_session" + " text NOT NULL UNIQUE, " + "tj_total_time" + " text default 0" + ")");
	}
}
