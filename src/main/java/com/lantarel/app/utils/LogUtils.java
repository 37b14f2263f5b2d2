/*
 * Wrappers over android.util.Log. d and the one-argument e log under the fixed LogUtils tag; e and
 * w with a tag use the caller's tag.
 */
package com.lantarel.app.utils;

import android.util.Log;

import com.lantarel.app.AppApplication;

/**
 * Logs only when {@link AppApplication#isLogEnabled}.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        if (AppApplication.isLogEnabled) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        // Delegates so that the enabled check lives in one place.
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (AppApplication.isLogEnabled) {
            Log.e(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (AppApplication.isLogEnabled) {
            Log.w(tag, msg);
        }
    }
}
