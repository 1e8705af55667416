/*
 * Persists and reads back the desktop's screen count and home screen index through the launcher's
 * desktop settings content URI. saveSettings copies both values out of LauncherConfig and updates
 * the stored rows, inserting a row when nothing was updated. loadSettings reads the first row into
 * a DesktopSettingModel.
 */
package com.milarix.launcherframework.desktopsetting;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.android.launcher.sdk10.LauncherSettings;
import com.milarix.launcherframework.config.LauncherConfig;

public class DesktopSettingDao {
	
	/**
	 * 将LauncherConfig中的屏幕总数和主屏幕序号通过ContentResolver保存，没有可更新的记录时插入一条
	 */
	public static void saveSettings(Context context) {
		ContentResolver cr = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("home_screen", LauncherConfig.getHomeScreen(context));
		values.put("screen_count", LauncherConfig.getScreenCount(context));
		// ContentResolver.update returns how many rows changed, so zero means no settings row
		// exists yet and an insert follows.
		int id = cr.update(LauncherSettings.DesktopSettings.contentUri, values, null, null);
		if (id <= 0) {
			values.put("_id", id);
			cr.insert(LauncherSettings.DesktopSettings.contentUri, values);
		}
	}
	
	/**
	 * 通过ContentResolver取出保存的屏幕信息
	 */
	public static DesktopSettingModel loadSettings(Context context) {
		ContentResolver cr = context.getContentResolver();
		Cursor cursor = cr.query(LauncherSettings.DesktopSettings.contentUri, new String[] { "home_screen", "screen_count" }, null, null, null);
		// Stays null when the query gives no cursor or no rows, lacks a column, or throws, so
		// callers must handle a null result.
		DesktopSettingModel settings = null;
		if (cursor != null) {
			try {
				try {
					final int screenCountIndex = cursor.getColumnIndexOrThrow("screen_count");
					final int homeScreenIndex = cursor.getColumnIndexOrThrow("home_screen");
					// Only the first row is read; any further rows are ignored.
					if (cursor.moveToNext()) {
						settings = new DesktopSettingModel();
						settings.screenCount = cursor.getInt(screenCountIndex);
						settings.homeScreen = cursor.getInt(homeScreenIndex);
					}
				} catch (Exception exc) {
					exc.printStackTrace();
				}
			} finally {
				try {
					if (cursor != null) {
						cursor.close();
					}
				} catch (Exception ignored) {
				}
			}
		}
		return settings;
	}
}
