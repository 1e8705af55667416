/*
 * Wraps one private SharedPreferences file, named by the caller or "common_config" when the name
 * is null or empty, and keeps a single editor for it. Each put writes one key and commits at once,
 * so the value is stored before the call returns; each get reads from the preferences and falls
 * back to the caller's default.
 */
package com.common.android.sharedstore;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

// 保存到手机自身的sharedPreferences
public class PrefsStore {
	private Context context = null;
	private String prefsName = null;
	public SharedPreferences preferences = null;
	public SharedPreferences.Editor editor = null;
	
	public PrefsStore(Context aContext, String strPrefsName) {
		prefsName = "common_config";
		context = aContext;
		if (!TextUtils.isEmpty(strPrefsName)) {
			prefsName = strPrefsName;
		}
		preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		editor = preferences.edit();
	}
	public void putString(String key,String value) {
		editor.putString(key, value);
		editor.commit();
    }
	public String getString(String key,String def) {
		return preferences.getString(key, def);
	}
	public void putInt(String key, int value) {
		editor.putInt(key, value);
		editor.commit();
	}
	public int getInt(String key,int def) {
		return preferences.getInt(key, def);
	}
	public void putBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
		editor.commit();
	}
	public boolean getBoolean(String key,boolean def) {
		return preferences.getBoolean(key, def);
	}
	/**
	 * Commits changes made directly through the public editor field; the put methods already
	 * commit on their own.
	 */
	public void commit()
	{
		editor.commit();
	}
}
