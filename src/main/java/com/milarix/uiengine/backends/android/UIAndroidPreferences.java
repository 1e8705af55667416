/*
 * Wraps a SharedPreferences in libGDX's Preferences interface. Reads go straight to the stored
 * values, while writes, clear and remove gather in one editor that is created on first use. flush
 * commits that editor and drops it, so until then the getters still return the old values.
 */
package com.milarix.uiengine.backends.android;

import java.util.Map;

import android.content.SharedPreferences;

import com.badlogic.gdx.Preferences;

/** Engine preferences kept in the app's SharedPreferences of the same name; flush commits them. */
public class UIAndroidPreferences implements Preferences {
    private final SharedPreferences prefs;
    /**
     * Null while nothing is pending; put, clear and remove create it on first use.
     */
    private SharedPreferences.Editor editor;

    public UIAndroidPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    @Override public Preferences putBoolean(String key, boolean val) { edit().putBoolean(key, val); return this; }
    @Override public Preferences putInteger(String key, int val) { edit().putInt(key, val); return this; }
    @Override public Preferences putLong(String key, long val) { edit().putLong(key, val); return this; }
    @Override public Preferences putFloat(String key, float val) { edit().putFloat(key, val); return this; }
    @Override public Preferences putString(String key, String val) { edit().putString(key, val); return this; }

    @Override
    public Preferences put(Map<String, ?> vals) {
        for (Map.Entry<String, ?> e : vals.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Boolean) putBoolean(e.getKey(), (Boolean) v);
            else if (v instanceof Integer) putInteger(e.getKey(), (Integer) v);
            else if (v instanceof Long) putLong(e.getKey(), (Long) v);
            else if (v instanceof Float) putFloat(e.getKey(), (Float) v);
            else if (v != null) putString(e.getKey(), v.toString());
        }
        return this;
    }

    /**
     * The one-argument getters answer false, zero or an empty string for a missing key.
     */
    @Override public boolean getBoolean(String key) { return prefs.getBoolean(key, false); }
    @Override public int getInteger(String key) { return prefs.getInt(key, 0); }
    @Override public long getLong(String key) { return prefs.getLong(key, 0); }
    @Override public float getFloat(String key) { return prefs.getFloat(key, 0); }
    @Override public String getString(String key) { return prefs.getString(key, ""); }
    @Override public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }
    @Override public int getInteger(String key, int defValue) { return prefs.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }
    @Override public String getString(String key, String defValue) { return prefs.getString(key, defValue); }
    /**
     * Comes from SharedPreferences, so it holds only committed values.
     */
    @Override public Map<String, ?> get() { return prefs.getAll(); }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    @Override public void clear() { edit().clear(); }
    @Override public void remove(String key) { edit().remove(key); }

    @Override
    public void flush() {
        if (editor != null) {
            // commit writes synchronously on the calling thread; dropping the editor afterwards
            // makes the next put start a fresh one.
            editor.commit();
            editor = null;
        }
    }
}
