/*
 * Reads the app's own package data as text: its version name and its release channel.
 */
package com.lantarel.app.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppUtils {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives an empty name instead of an exception.
            return "";
        }
    }

    /**
     * The release channel from the manifest's UMENG_CHANNEL meta-data, or "" when it has none.
     */
    public static String getChannelValue(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf turns non-text meta-data into text, such as a channel the
                // manifest parsed as a number.
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is logged and falls through to the empty result.
            e.printStackTrace();
        }
        return "";
    }
}
