/*
 * A plain holder with no logic; data splits into urls, params, index and banner. The fields carry
 * no annotations, so a name-based JSON mapper reads each one by its exact name, and renaming a
 * field loses its value.
 */
package com.lantarel.app.bean;

import com.lantarel.app.base.BaseBean;

import java.util.List;

/**
 * The app config: addresses by key, texts and settings, and the home page blocks. Kept as JSON
 * in preferences by AppConfigManager.
 */
public class AppConfigData extends BaseBean {
    /**
     * Null if the parsed JSON has no data object.
     */
    public DataBean data;

    public static class DataBean {
        public UrlsBean urls;
        public ParamsBean params;
        /**
         * index and banner both hold HomeItemData: index groups them into typed blocks, while
         * banner lists them directly.
         */
        public List<HomeFragmentResult> index;
        public List<HomeItemData> banner;
    }

    /**
     * Each field is one address string, left null when the config omits its key.
     */
    public static class UrlsBean {
        public String android_log_url;
        public String sh_detail_url;
        public String ss_app_record_url;
        public String ss_app_tips_url;
        public String ss_app_video_face;
        public String ss_compare_faces_url;
        public String ss_exam_reg_url;
        public String ss_exam_status_url;
        public String ss_h5_100_url;
        public String ss_h5_101_url;
        public String ss_h5_102_url;
        public String ss_h5_103_url;
        public String ss_h5_104_url;
        public String ss_h5_article_privacy;
        public String ss_h5_article_reg;
        public String ss_h5_article_service;
        public String ss_h5_bind_mobile;
        public String ss_h5_exam_index;
        public String ss_h5_password_edit;
        public String ss_h5_user_delete;
        public String ss_h5_user_info;
        public String ss_h5_yinji_device;
        public String ss_h5_yinji_url;
        public String ss_kaodian_url;
        public String ss_oss_notice_url;
        public String ss_oss_sts_url;
        public String ss_record_url;
        public String ss_regsave_url;
        public String ss_score_h5_url;
        public String ss_sms_check_url;
        public String ss_sms_send_url;
        public String ss_specialty_param_url;
        public String ss_start_record_url;
        public String ss_stop_record_url;
        public String ss_user_mobile_url;
        public String ss_user_password_url;
        public String ss_user_problem_url;
        public String ss_user_save_url;
        public String ss_video_cancel_url;
        public String ss_video_end_url;
        public String ss_video_ossurl_url;
        public String ss_video_param_url;
        public String ss_video_record_url;
        public String ss_video_upload_url;
        public String xh_baseinfo_url;
        public String xh_detail_url;
        public String xh_getreg_url;
        public String xh_image_code_check_url;
        public String xh_image_code_url;
        public String xh_login_url;
        public String xh_record_url;
        public String xh_specialty_param_url;
    }

    /**
     * Mostly message strings, with two int or nested exceptions.
     */
    public static class ParamsBean {
        public String ss_token_cookie_domain;
        public String tys_token_cookie_domain;
        /**
         * An int, so a missing key reads as 0 rather than null, and callers must treat 0 as no
         * size given.
         */
        public int chunk_upload_size;
        public String video_pause_message;
        public String video_cancel_message;
        public String video_face_error;
        public String video_recover_message;
        public String upload_tips;
        public String upload_before_tips;
        public String upload_success_tips;
        public String upload_check_error;
        public String yinji_cancel_message;
        public String yinji_confirm_message;
        public String yinji_test_exam_id;
        public String yinji_recover_message;
        public String yinji_end_message;
        /**
         * The only camelCase name among the params; it has to stay as it is because the name is
         * the key.
         */
        public String videoRecordEndMessage;
        /**
         * Android-only values, nested one level under params.
         */
        public AndroidParams android;
    }

    public static class AndroidParams {
        /**
         * Reads as 0 when absent, like any int field here.
         */
        public int versionCode;
        public String newVersionInfo;
        public String appDownload;
    }
}
