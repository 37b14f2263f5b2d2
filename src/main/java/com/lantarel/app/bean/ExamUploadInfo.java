/*
 * A Room row keyed by startTime. It is built from the endRecord parameter map, stored, and turned
 * back into a map by getBody for resending. Every NonNull column defaults to the empty string, and
 * the map constructor replaces missing keys with an empty string, so those columns are never null.
 */
package com.lantarel.app.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.lantarel.app.utils.mananger.AccountManager;

import java.util.HashMap;
import java.util.Map;

/**
 * An end-of-recording report whose request failed, queued until it can be sent again.
 */
@Entity(tableName = "examUploadInfo")
public class ExamUploadInfo {
    /**
     * Filled from AccountManager, not from the map, and left out of getBody.
     */
    public String userID;
    public String examId;
    @NonNull
    public String examType = "";
    @NonNull
    public String videoDuration = "";
    @NonNull
    public String videoFileSize = "";
    @NonNull
    public String endType = "";
    @NonNull
    public String saveStatus = "";
    /**
     * As the primary key, two reports with the same start_time collide; a map without start_time
     * gives the key "".
     */
    @PrimaryKey
    @NonNull
    public String startTime = "";
    @NonNull
    public String endTime = "";

    public ExamUploadInfo() {
    }

    /**
     * Takes the same keys as the endRecord request.
     */
    @Ignore
    public ExamUploadInfo(Map<String, String> map) {
        userID = AccountManager.getInstance().getUserIdNumber();
        // Read directly, so a missing exam_id stays null; examId has no NonNull default.
        examId = map.get("exam_id");
        examType = valueOf(map, "exam_type");
        videoDuration = valueOf(map, "video_duration");
        videoFileSize = valueOf(map, "video_filesize");
        endType = valueOf(map, "end_type");
        saveStatus = valueOf(map, "save_status");
        startTime = valueOf(map, "start_time");
        endTime = valueOf(map, "end_time");
    }

    /**
     * Turns a missing or null value into "", which keeps the NonNull columns filled.
     */
    private static String valueOf(Map<String, String> map, String key) {
        String value = map.get(key);
        return value == null ? "" : value;
    }

    /**
     * A fresh HashMap with the eight request keys; userID is not among them.
     */
    public Map<String, String> getBody() {
        Map<String, String> map = new HashMap<>();
        map.put("exam_id", examId);
        map.put("exam_type", examType);
        map.put("video_duration", videoDuration);
        map.put("video_filesize", videoFileSize);
        map.put("end_type", endType);
        map.put("save_status", saveStatus);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        return map;
    }
}
