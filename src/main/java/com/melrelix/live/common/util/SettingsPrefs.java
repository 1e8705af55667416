/*
 * A single settings store backed by one SharedPreferences file named LiveSDKSettings. One lazily
 * created instance keeps the first Context given to getInstance, and each getter and putter
 * reopens the preferences through getPrefs before it reads or writes. Readers return fixed
 * defaults for absent keys: empty string, false or 0. Writers skip null or empty keys and save
 * each change synchronously with commit. The four cache-time key arrays give each list one key per
 * index.
 */
package com.melrelix.live.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;

public class SettingsPrefs {
	private Context context;
	private SettingsPrefs(Context context) {
		this.context = context;
	}
	private static SettingsPrefs instance;
	/**
	 * Lazy singleton: the first call's Context is kept and later arguments are ignored, so every
	 * caller gets the same object whatever Context it passes.
	 */
	public static SettingsPrefs getInstance(Context context) {
		if(instance == null) {
			instance = new SettingsPrefs(context);
		}
		return instance;
	}

	public static final String[] APP_LIST_CACHE_TIME_KEYS = {"store_app_list_cache_time0", "store_app_list_cache_time1", "store_app_list_cache_time2"};
	public static final String[] THEME_LIST_CACHE_TIME_KEYS = {"store_theme_list_cache_time0", "store_theme_list_cache_time1"};
	public static final String[] WALLPAPER_LIST_CACHE_TIME_KEYS = {"store_wallpaper_list_cache_time0", "store_wallpaper_list_cache_time1"};
	public static final String[] LOCKER_LIST_CACHE_TIME_KEYS = {"store_locker_list_cache_time0", "store_locker_list_cache_time1"};

	/**
	 * Opens the same named file on every call; the mode flag depends on whether the device runs at
	 * least API level HONEYCOMB, with 0 used below it.
	 */
	private SharedPreferences getPrefs() {
		SharedPreferences mSettings;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mSettings = context.getSharedPreferences("LiveSDKSettings", 0x0004);
        } else {
        	mSettings = context.getSharedPreferences("LiveSDKSettings", 0x0000);
        }
		return mSettings;
	}
	
	public String getString(String key) {
		SharedPreferences prefs = getPrefs();
		return prefs.getString(key, "");
	}
	/**
	 * A null or empty key is dropped without any write; commit blocks until the value is stored,
	 * and its boolean result is discarded.
	 */
	public void putString(String key, String value) {
		if(!StringUtils.isEmpty(key)) {
			SharedPreferences prefs = getPrefs();
			Editor editor = prefs.edit();
			editor.putString(key, value);
			editor.commit();
		}
	}
	public boolean getBoolean(String key) {
		SharedPreferences prefs = getPrefs();
		return prefs.getBoolean(key, false);
	}
	public void putBoolean(String key, boolean value) {
		if(!StringUtils.isEmpty(key)) {
			SharedPreferences prefs = getPrefs();
			Editor editor = prefs.edit();
			editor.putBoolean(key, value);
			editor.commit();
		}
	}
	
	public long getLong(String key) {
		SharedPreferences prefs = getPrefs();
		return prefs.getLong(key, 0);
	}
	public void putLong(String key, long value) {
		if(!StringUtils.isEmpty(key)) {
			SharedPreferences prefs = getPrefs();
			Editor editor = prefs.edit();
			editor.putLong(key, value);
			editor.commit();
		}
	}

	public int getInt(String key) {
		SharedPreferences prefs = getPrefs();
		return prefs.getInt(key, 0);
	}
	public void putInt(String key, int value) {
		if(!StringUtils.isEmpty(key)) {
			SharedPreferences prefs = getPrefs();
			Editor editor = prefs.edit();
			editor.putInt(key, value);
			editor.commit();
		}
	}
	public void putFloat(String key, float value) {
		if(!StringUtils.isEmpty(key)) {
			SharedPreferences prefs = getPrefs();
			Editor editor = prefs.edit();
			editor.putFloat(key, value);
			editor.commit();
		}
	}
}
