/*
 * Builds a directory path on external storage named after the given package; mNameSpace stays null
 * until init runs.
 */
package com.lantarel.app.utils;

import android.os.Environment;

import java.io.File;

public class PathConfig {
    public static String mNameSpace;

    public static void init(String pkgName) {
        mNameSpace = Environment.getExternalStorageDirectory() + File.separator + pkgName;
    }
}
