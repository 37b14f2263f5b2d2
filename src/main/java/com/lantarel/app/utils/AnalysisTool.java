/*
 * Reports custom analytics events through MobclickAgent, always with the application instance as
 * context; one overload attaches a map of parameters, the other a single label.
 */
package com.lantarel.app.utils;

import com.lantarel.app.AppApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class AnalysisTool {

    public static String EVENT_VIDEO_RECORD_RESULT = "video_record";//录制视频关键数据：反馈视频录制数据信息
    public static String EVENT_VIDEO_RECORD_CAMERA_ERROR = "screen_shot_error";//调用系统录屏日志错误信息
    public static String EVENT_VIDEO_SAVE_RESULT = "video_save";//反馈点击保存按钮信息

    public static void onEvent(String eventId, Map<String, String> params) {
        MobclickAgent.onEvent(AppApplication.getInstance(), eventId, params);
    }

    public static void onEvent(String eventId, String label) {
        MobclickAgent.onEvent(AppApplication.getInstance(), eventId, label);
    }
}
