/*
 * Holds the Gson-mapped recording settings for an exam video, with VideoParam as the payload under
 * data. Its getters read the nested video_param.android block. When either nested object is null
 * they fall back to fixed sizes, to the RecorderConfig singleton, or to HD quality. Every nested
 * type is Serializable, so a whole VideoParam can go through Java serialization together with the
 * objects it references.
 */
package com.lantarel.app.bean;

import android.text.TextUtils;

import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.google.gson.annotations.SerializedName;
import com.lantarel.app.base.BaseBean;
import com.lantarel.app.utils.record.RecorderConfig;

import java.io.Serializable;
import java.util.List;

/**
 * Gson leaves this null when the response has no data key, so callers must check it before reading
 * any setting.
 */
public class VideoParams extends BaseBean {
    public VideoParam data;

    /**
     * Java serialization walks every field, so the types of video_param and ali_rtc_param must be
     * Serializable too, or writing a VideoParam throws NotSerializableException.
     */
    public static class VideoParam implements Serializable {

        public int videoType;

        /**
         * Gson fills this from the JSON key yinji_h5_url, not from the field name.
         */
        @SerializedName("yinji_h5_url")
        public String examUrl;
        public String exam_id;
        /**
         * Filled from the JSON key video_img rather than images.
         */
        @SerializedName("video_img")
        public List<String> images;
        public List<String> music;
        public String exam_number;
        public String user_name;
        public String id_number;
        public int grade_code;
        public String grade_name;
        public int specialty_code;
        public String specialty_name;
        public String specialty_class;
        public int limit_time;
        public int video_face_direction;
        public String video_face;
        public int video_record_remain;
        public int video_rate;
        public int video_record;
        public int in_place_time;
        public int is_save;
        public VideoParamBean video_param;
        public int record_enable;
        public int is_upload;
        public AliRtcParam ali_rtc_param;


        /**
         * Returns the android height only when both video_param and video_param.android are
         * non-null, otherwise 1280. An android object whose JSON lacks videoSizeHeight still
         * yields 0, since an absent int keeps its default.
         */
        public int getVideoHeight() {
            if (video_param != null && video_param.android != null) {
                return video_param.android.videoSizeHeight;
            }
            return 1280;
        }

        /**
         * Follows the same rule as getVideoHeight with 720 as the fallback, so the default frame
         * is 720 by 1280.
         */
        public int getVideoWidth() {
            if (video_param != null && video_param.android != null) {
                return video_param.android.videoSizeWidth;
            }
            return 720;
        }

        /**
         * Falls back to the RecorderConfig singleton instead of a constant, and getFps and getGop
         * do the same. The JSON key read here is VideoBitRate, with a capital V.
         */
        public int getVideoBitRate() {
            if (video_param != null && video_param.android != null) {
                return video_param.android.VideoBitRate;
            }
            return RecorderConfig.Companion.getInstance().getBitRate();
        }

        public int getFps() {
            if (video_param != null && video_param.android != null) {
                return video_param.android.videoFrameRate;
            }
            return RecorderConfig.Companion.getInstance().getFps();
        }

        public int getGop() {
            if (video_param != null && video_param.android != null) {
                return video_param.android.videoGop;
            }
            return RecorderConfig.Companion.getInstance().getGop();
        }

        /**
         * TextUtils.equals is null-safe but case-sensitive. A null, unknown or lowercase value
         * falls through to the final HD, so "sd" yields HD rather than SD.
         */
        public VideoQuality getVideoQuality() {
            if (video_param != null && video_param.android != null) {
                if (TextUtils.equals("HD", video_param.android.videoQuality)) {
                    return VideoQuality.HD;
                } else if (TextUtils.equals("SD", video_param.android.videoQuality)) {
                    return VideoQuality.SD;
                } else if (TextUtils.equals("LD", video_param.android.videoQuality)) {
                    return VideoQuality.LD;
                } else if (TextUtils.equals("PD", video_param.android.videoQuality)) {
                    return VideoQuality.PD;
                } else if (TextUtils.equals("EPD", video_param.android.videoQuality)) {
                    return VideoQuality.EPD;
                } else if (TextUtils.equals("SSD", video_param.android.videoQuality)) {
                    return VideoQuality.SSD;
                }
            }
            return VideoQuality.HD;
        }
    }

    public static class AliRtcParam implements Serializable {
        public String gslb;
        public String app_id;
        public String channel_id;
        public String user_id;
        public long timestamp;
        public String nonce;
        public String token;
    }

    public static class VideoParamBean implements Serializable {
        public int screen_direction;
        public int camera_select;
        public int camera_default;
        public AndroidParams android;
    }

    /**
     * Fields given initial values keep them when the payload omits their keys, because the
     * implicit no-arg constructor runs before Gson sets the keys it finds.
     */
    public static class AndroidParams implements Serializable {
        public int VideoBitRate;
        public String videoQuality;
        public int videoSizeWidth;
        public int videoSizeHeight;
        public int videoFrameRate;
        public int videoGop;

        public int versionCode;
        public String appDownload;
        public String newVersionInfo;
        public int PLCameraSetting_CameraPreviewSizeRatio = 1;
        public int PLCameraSetting_CameraPreviewSizeLevel = 2;
        public int PLVideoEncodeSetting_EncodingSizeLevel = 9;
        public int PLVideoEncodeSetting_EncodingBitrate = 3;
        public int PLVideoEncodeSetting_EncodingFps = 30;
        public boolean PLVideoEncodeSetting_HWCodecEnabled = true;
        public boolean PLAudioEncodeSetting_HWCodecEnabled = true;
    }
}
