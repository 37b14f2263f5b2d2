/*
 * Reads facts about the device: whether it has a camera, its Android ID, its model name and the
 * name of a given process.
 */
package com.lantarel.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.lantarel.app.AppApplication;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class DeviceUtil {

    public static boolean hasCamera() {
        // FEATURE_CAMERA_ANY is true for a camera facing either way.
        return AppApplication.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public static String getAndroid_ID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * The process name from /proc/[pid]/cmdline, or null when it cannot be read.
     */
    public static String getProcessName(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String name = reader.readLine();
            // cmdline holds NUL-terminated arguments and no newline, so readLine returns the whole
            // contents. trim strips the trailing NULs because they fall below a space. An empty
            // file reads as null.
            return name == null ? null : name.trim();
        } catch (IOException e) {
            return null;
        }
    }
}
