/*
 * Holds three groups of string constants for the network layer. apiName holds the keys that
 * ApiService sends as the value of its url_name header. domainName holds keys for the token cookie
 * domains. API holds the absolute URLs placed in Retrofit method annotations. ApiService pairs
 * each URL with a key in its annotations, usually the key with the same constant name. The nested
 * groups are annotation types, so their members are implicitly public static final compile-time
 * constants that can be used inside other annotations.
 */
package com.lantarel.app.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ApiConstant {
    /**
     * These three are plain mutable statics, not compile-time constants, so unlike the nested
     * members they cannot appear in annotation values.
     */
    public static String MOBILE = "mobile";
    public static String ID_NUMBER = "id_number";
    public static String CONTENT = "content";


    /**
     * Serves as a holder for constants rather than being applied as an annotation; its string
     * members are inlined wherever ApiService or other code references them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface apiName {

        /**
         * Here the key string does not match the constant name, so lookups by key must use the
         * value app_config_url.
         */
        String APP_CONFIG = "app_config_url";

        String ANDROID_LOG_URL = "android_log_url";

        /**
         * XH keys tag the XH requests in ApiService: image code, code check, login, registration
         * check, base info, specialty, and the XH record and detail calls.
         */
        String XH_IMAGE_CODE_URL = "xh_image_code_url";
        String XH_IMAGE_CODE_CHECK_URL = "xh_image_code_check_url";

        String XH_LOGIN_URL = "xh_login_url";
        String XH_BASEINFO_URL = "xh_baseinfo_url";
        String XH_GETREG_URL = "xh_getreg_url";
        String XH_RECORD_URL = "xh_record_url";
        String XH_DETAIL_URL = "xh_detail_url";
        String XH_SPECIALTY_PARAM_URL = "xh_specialty_param_url";


        String SS_RECORD_URL = "ss_record_url";
        /**
         * Tags the SS detail request, whose URL constant is named SH_DETAIL_URL; the key keeps the
         * SS prefix.
         */
        String SS_DETAIL_URL = "ss_detail_url";

        String SS_H5_EXAM_INDEX = "ss_h5_exam_index";
        String SS_APP_RECORD_URL = "ss_app_record_url";
        String SS_APP_TIPS_URL = "ss_app_tips_url";
        String SS_EXAM_REG_URL = "ss_exam_reg_url";
        String SS_EXAM_STATUS_URL = "ss_exam_status_url";
        String SS_REGSAVE_URL = "ss_regsave_url";
        String SS_SCORE_H5_URL = "ss_score_h5_url";
        String SS_H5_104_URL = "ss_h5_104_url";
        String APP_VIDEO_FACE = "ss_app_video_face";

        String SS_VIDEO_PARAM_URL = "ss_video_param_url";
        String SS_VIDEO_RECORD_URL = "ss_video_record_url";
        String SS_VIDEO_UPLOAD_URL = "ss_video_upload_url";
        /**
         * Paired in ApiService with the URL SS_VIDEO_END_CANCEL_URL, not with a constant of the
         * same name.
         */
        String SS_VIDEO_CANCEL_URL = "ss_video_cancel_url";
        String SS_START_RECORD_URL = "ss_start_record_url";
        String SS_STOP_RECORD_URL = "ss_stop_record_url";
        String SS_VIDEO_OSSURL_URL = "ss_video_ossurl_url";
        /**
         * Paired in ApiService with the URL SS_VIDEO_END_RECORD_URL.
         */
        String SS_VIDEO_END_URL = "ss_video_end_url";
        String SS_SMS_SEND_URL = "ss_sms_send_url";
        String SS_SMS_CHECK_URL = "ss_sms_check_url";
        String SS_COMPARE_FACES_URL = "ss_compare_faces_url";
        String SS_OSS_STS_URL = "ss_oss_sts_url";
        String SS_KAODIAN_URL = "ss_kaodian_url";
        String SS_OSS_NOTICE_URL = "ss_oss_notice_url";
        String SS_SPECIALTY_PARAM_URL = "ss_specialty_param_url";
        String SS_USER_MOBILE_URL = "ss_user_mobile_url";
        String SS_USER_PASSWORD_URL = "ss_user_password_url";
        String SS_USER_PROBLEM_URL = "ss_user_problem_url";
        String SS_USER_SAVE_URL = "ss_user_save_url";

        String SS_H5_ARTICLE_REG = "ss_h5_article_reg";
        String SS_H5_ARTICLE_PRIVACY = "ss_h5_article_privacy";
        String SS_H5_ARTICLE_SERVICE = "ss_h5_article_service";
        String SS_H5_USER_DELETE = "ss_h5_user_delete";
        String SS_H5_YINJI_DEVICE = "ss_h5_yinji_device";
        /**
         * From here on, constant names do not match their keys. Except for EXAM_INTRODUCTION_YJ,
         * the keys follow the ss_h5_<number>_url form; for example, ABOUT_US is ss_h5_103_url.
         */
        String ABOUT_US = "ss_h5_103_url";
        String EXAM_PROCESS_1 = "ss_h5_100_url";
        String EXAM_INTRODUCTION = "ss_h5_101_url";
        String EXAM_INTRODUCTION_YJ = "ss_h5_yinji_url";
        String EXAM_PROCESS_3 = "ss_h5_102_url";
    }

    /**
     * Keys for the SS and TYS token cookie domains, written in the same key-string style as
     * apiName.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface domainName {
        String SS_TOKEN_COOKIE_DOMAIN = "ss_token_cookie_domain";
        String TYS_TOKEN_COOKIE_DOMAIN = "tys_token_cookie_domain";
    }

    /**
     * When a Retrofit method annotation holds a full URL, that URL replaces the base URL given in
     * Api, so each value here must keep its scheme and host.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface API {
        /**
         * A static JSON file on a separate storage host, fetched by getAppConfig without any
         * url_name header.
         */
        String OSS_APP_CONFIG_URL = "https://public-config.storage.example/oss_app_android_config.json";


        String ANDROID_LOG_URL = "https://api.exam-portal.example/api/tools/androidLog";
        String APP_CONFIG = "https://api.exam-portal.example/api/param/config";
        String ABOUT_US = "https://api.exam-portal.example/api/article/get/103";

        /**
         * XH URLs already carry an act query parameter, so Retrofit appends the request's
         * parameters after it with &. For example, a map {id=5} on the detail call yields
         * act=detail&id=5.
         */
        String XH_IMAGE_CODE_URL = "https://www.training-portal.example/?act=imagecode";
        String XH_IMAGE_CODE_CHECK_URL = "https://www.training-portal.example/?act=checkcode";
        /**
         * With or without a slash before the ?, OkHttp parses these to the root path, so they
         * resolve the same way as the other XH entries.
         */
        String XH_LOGIN_URL = "https://www.training-portal.example?act=login";
        String XH_GETREG_URL = "https://www.training-portal.example?act=getreg";
        String XH_DETAIL_URL = "https://www.training-portal.example/?act=detail";
        String XH_BASEINFO_URL = "https://www.training-portal.example/?act=baseinfo";
        String XH_SPECIALTY_PARAM_URL = "https://www.training-portal.example/?act=specialty";
        String XH_RECORD_URL = "https://www.training-portal.example/?act=record";

        String SS_RECORD_URL = "https://api.exam-portal.example/api/exam/record";
        String SH_DETAIL_URL = "https://api.exam-portal.example/api/exam/detail";
        String SS_APP_RECORD_URL = "https://api.exam-portal.example/api/exam_new/appRecord";
        String SS_APP_TIPS_URL = "https://api.exam-portal.example/api/param/appTips";
        String SH_REGSAVE_URL = "https://api.exam-portal.example/api/reg/regsave";
        String SS_SCORE_H5_URL = "https://api.exam-portal.example/api/article/score";
        String SS_H5_104_URL = "https://api.exam-portal.example/images/app/video_face.png";
        String APP_VIDEO_FACE = "https://api.exam-portal.example/images/app/video_face.png";
        String SS_VIDEO_PARAM_URL = "https://api.exam-portal.example/api/exam_new/videoParam";
        String SS_VIDEO_RECORD_URL = "https://api.exam-portal.example/api/exam/videorecord";
        String SS_VIDEO_UPLOAD_URL = "https://api.exam-portal.example/api/upload/chunkUpload";
        /**
         * Serves cancelRecord only; endRecord uses SS_VIDEO_END_RECORD_URL below, despite the
         * shared naming.
         */
        String SS_VIDEO_END_CANCEL_URL = "https://api.exam-portal.example/api/exam_new/cancelRecord";
        String SS_START_RECORD_URL = "https://api.exam-portal.example/api/ali_rtc/startRecord";
        String SS_STOP_RECORD_URL = "https://api.exam-portal.example/api/ali_rtc/stopRecord";
        String SS_VIDEO_OSSURL_URL = "https://api.exam-portal.example/api/exam/ossurl";
        String SS_VIDEO_END_RECORD_URL = "https://api.exam-portal.example/api/exam_new/endRecord";
        String SS_SMS_SEND_URL = "https://api.exam-portal.example/api/tools/sendsms";
        String SS_SMS_CHECK_URL = "https://api.exam-portal.example/api/tools/smscheck";
        String SS_COMPARE_FACES_URL = "https://api.exam-portal.example/api/compare/faces";
        String SS_OSS_STS_URL = "https://api.exam-portal.example/api/exam_new/ossParam";
        String SS_KAODIAN_URL = "https://api.exam-portal.example/api/exam_new/kaodian";
        String SS_OSS_NOTICE_URL = "https://api.exam-portal.example/api/exam_new/ossUploadNotice";
        String SS_SPECIALTY_PARAM_URL = "https://api.exam-portal.example/api/index/config";
        String SS_USER_MOBILE_URL = "https://api.exam-portal.example/api/user/mobile";
        String SS_USER_PASSWORD_URL = "https://api.exam-portal.example/api/user/password";
        String SS_USER_PROBLEM_URL = "https://api.exam-portal.example/api/user/problem";
        String SS_H5_ARTICLE_PRIVACY = "https://api.exam-portal.example/api/article/html/108";
        String SS_H5_ARTICLE_SERVICE = "https://api.exam-portal.example/api/article/html/116";
        String SS_EXAM_STATUS_URL = "https://api.exam-portal.example/api/video/status";

    }
}
