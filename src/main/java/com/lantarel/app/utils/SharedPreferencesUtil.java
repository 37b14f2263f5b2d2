/*
 * Wraps a single SharedPreferences file as a process-wide instance. init opens the file and
 * replaces any earlier instance; getInstance returns null until init has been called.
 */
package com.lantarel.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file, opened by init in AppApplication.onCreate.
 */
public class SharedPreferencesUtil {
    private static SharedPreferencesUtil instance;
    private final SharedPreferences preferences;

    private SharedPreferencesUtil(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static void init(Context context, String name, int mode) {
        // mode is passed straight to getSharedPreferences, e.g. Context.MODE_PRIVATE.
        instance = new SharedPreferencesUtil(context.getSharedPreferences(name, mode));
    }

    public static SharedPreferencesUtil getInstance() {
        return instance;
    }

    public void putInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background, so later reads here
        // see the value immediately.
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key gives null.
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
