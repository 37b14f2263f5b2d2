/*
 * Keeps app flags and video upload bookkeeping in the SharedPreferencesUtil singleton. It stores
 * the update version the user chose to skip, the agreement flag, record info keyed by video name,
 * video ids keyed by a prefixed file MD5, and one comma-joined string of uploaded MD5s.
 */
package com.lantarel.app.utils;

import android.text.TextUtils;

public class PreferenceUtil {

    private static final String IGNORE_UPDATE_VERSION = "ignore_update_version";
    private static final String HAS_SHOW_AGREEMENT = "has_show_agreement";
    private static final String VIDEO_ID = "video_id";
    private static final String VIDEO_UPLOADED_MD5 = "uploaded_video_md5";

    public static void ignoreUpdateVersion(int version) {
        SharedPreferencesUtil.getInstance().putInt(IGNORE_UPDATE_VERSION, version);
    }

    public static int getIgnoredVersion() {
        // Returns -1 when no version has been stored yet.
        return SharedPreferencesUtil.getInstance().getInt(IGNORE_UPDATE_VERSION, -1);
    }


    public static void setHasAgreedAgreement(boolean agree) {
        SharedPreferencesUtil.getInstance().putBoolean(HAS_SHOW_AGREEMENT, agree);
    }

    public static boolean hasShowAgreement() {
        return SharedPreferencesUtil.getInstance().getBoolean(HAS_SHOW_AGREEMENT, false);
    }

    /**
     * The video name is used as the key as-is, without the prefix used by saveVideoId.
     */
    public static void saveVideoRecordInfo(String videoName, String info) {
        SharedPreferencesUtil.getInstance().putString(videoName, info);
    }

    public static String getVideoRecordInfo(String videoName) {
        return SharedPreferencesUtil.getInstance().getString(videoName);
    }

    public static void saveVideoId(String fileMd5, String videoId) {
        // Keys are prefixed so video entries cannot collide with the fixed keys; an empty fileMd5
        // reads and writes the bare prefix key.
        SharedPreferencesUtil.getInstance().putString(VIDEO_ID + fileMd5, videoId);
    }

    public static String getVideoId(String fileMd5) {
        return SharedPreferencesUtil.getInstance().getString(VIDEO_ID + fileMd5);
    }
    /**
     * Reads the stored list and appends the new value. For example, stored "a" plus "b" becomes
     * "a,b", and an empty store yields just "b". Duplicates are not checked, so the string grows
     * with every call.
     */
    public static void setUploadedMd5str(String md5str) {
        String stored = SharedPreferencesUtil.getInstance().getString(VIDEO_UPLOADED_MD5);
        String md5strs;
        if (TextUtils.isEmpty(stored))
            md5strs = md5str;
        else
            md5strs = stored + "," + md5str;
        SharedPreferencesUtil.getInstance().putString(VIDEO_UPLOADED_MD5, md5strs);
    }
    /**
     * Returns the whole comma-joined string, which callers must split themselves.
     */
    public static String getUploadedMd5str( ) {
        return SharedPreferencesUtil.getInstance().getString(VIDEO_UPLOADED_MD5);
    }

}
