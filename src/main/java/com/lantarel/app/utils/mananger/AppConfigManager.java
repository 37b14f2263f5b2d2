/*
 * Reads server-provided app configuration (URLs, params, message texts, home and banner lists)
 * from the JSON stored under "app_config" in shared preferences. getAppConfig re-parses that JSON
 * on every call, refreshes the config field and posts an AppConfigEvent("") on RxBus whenever
 * nothing is stored. Nearly every getter goes through getAppConfig or getParams first, then reads
 * config or the returned params, falling back to null, "" or a built-in default text. setAppConfig
 * is the write path: it persists the JSON, updates the field and posts AppConfigChangedEvent.
 * getUrl and getPasswordEditUrl also consult AccountManager to add the user type or ID number to
 * some URLs.
 */
package com.lantarel.app.utils.mananger;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.lantarel.app.bean.AppConfigData;
import com.lantarel.app.bean.HomeFragmentResult;
import com.lantarel.app.bean.HomeItemData;
import com.lantarel.app.utils.SharedPreferencesUtil;

import java.util.List;

import event.AppConfigChangedEvent;
import event.AppConfigEvent;

public class AppConfigManager {
    private static AppConfigManager instance = new AppConfigManager();
    /**
     * Last parsed or set configuration; refreshed by each getAppConfig call that finds stored
     * JSON, so readers after getAppConfig see current data.
     */
    private AppConfigData config;
    public static final boolean enablePause = false;

    private AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        if (instance == null) {
            instance = new AppConfigManager();
        }
        return instance;
    }

    /**
     * Maps a key to a configured URL. Any key not listed, or no stored config (except for
     * "app_config_url", which has a built-in default), falls through to posting an empty
     * AppConfigEvent and returning "".
     */
    public String getUrl(String urlId) {
        // "app_config_url" is let through even with no stored config, because its value comes from
        // preferences rather than from the config object.
        if (getAppConfig() != null || TextUtils.equals(urlId, "app_config_url")) {
            switch (urlId) {
                case "app_config_url":
                    // Read from its own preferences key, so the config download address can be
                    // overridden before any config exists.
                    return SharedPreferencesUtil.getInstance().getString("app_config_url"
                            , "https://app-config.example/api/param/config");
                case "android_log_url":
                    return getAppConfig().data.urls.android_log_url;
                case "ss_compare_faces_url":
                    return getAppConfig().data.urls.ss_compare_faces_url;
                case "ss_detail_url":
                    return getAppConfig().data.urls.sh_detail_url;
                case "xh_detail_url":
                    return getAppConfig().data.urls.xh_detail_url;
                case "ss_exam_reg_url":
                    return getAppConfig().data.urls.ss_exam_reg_url;
                case "ss_exam_status_url":
                    return getAppConfig().data.urls.ss_exam_status_url;
                case "ss_h5_article_privacy":
                    return getAppConfig().data.urls.ss_h5_article_privacy;
                case "ss_h5_article_service":
                    return getAppConfig().data.urls.ss_h5_article_service;
                case "ss_h5_article_reg":
                    // When signed in, the user type is added as a query; for example, type "xh"
                    // gives the stored URL plus "?user_type=xh".
                    if (AccountManager.getInstance().isLogin()) {
                        return getAppConfig().data.urls.ss_h5_article_reg + "?user_type="
                                + AccountManager.getInstance().getUserType();
                    }

                    return getAppConfig().data.urls.ss_h5_article_reg;
                case "ss_h5_exam_index":
                    return getAppConfig().data.urls.ss_h5_exam_index;
                case "ss_h5_user_delete":
                    return getAppConfig().data.urls.ss_h5_user_delete;
                case "ss_h5_yinji_url":
                    return getAppConfig().data.urls.ss_h5_yinji_url;
                case "ss_h5_yinji_device":
                    return getAppConfig().data.urls.ss_h5_yinji_device;
                case "ss_kaodian_url":
                    return getAppConfig().data.urls.ss_kaodian_url;
                case "ss_oss_notice_url":
                    return getAppConfig().data.urls.ss_oss_notice_url;
                case "ss_oss_sts_url":
                    return getAppConfig().data.urls.ss_oss_sts_url;
                case "ss_record_url":
                    return getAppConfig().data.urls.ss_record_url;
                case "ss_sms_send_url":
                    return getAppConfig().data.urls.ss_sms_send_url;
                case "ss_sms_check_url":
                    return getAppConfig().data.urls.ss_sms_check_url;
                case "ss_user_problem_url":
                    return getAppConfig().data.urls.ss_user_problem_url;
                case "ss_user_save_url":
                    return getAppConfig().data.urls.ss_user_save_url;
                case "ss_user_mobile_url":
                    return getAppConfig().data.urls.ss_user_mobile_url;
                case "ss_user_password_url":
                    return getAppConfig().data.urls.ss_user_password_url;
                case "ss_score_h5_url":
                    return getAppConfig().data.urls.ss_score_h5_url;
                case "ss_h5_100_url":
                    return getAppConfig().data.urls.ss_h5_100_url;
                case "ss_h5_101_url":
                    return getAppConfig().data.urls.ss_h5_101_url;
                case "ss_h5_102_url":
                    return getAppConfig().data.urls.ss_h5_102_url;
                case "ss_h5_103_url":
                    return getAppConfig().data.urls.ss_h5_103_url;
                case "ss_h5_104_url":
                    return getAppConfig().data.urls.ss_h5_104_url;

                case "xh_baseinfo_url":
                    return getAppConfig().data.urls.xh_baseinfo_url;
                case "xh_image_code_check_url":
                    return getAppConfig().data.urls.xh_image_code_check_url;
                case "xh_image_code_url":
                    return getAppConfig().data.urls.xh_image_code_url;
                case "xh_getreg_url":
                    return getAppConfig().data.urls.xh_getreg_url;
                case "xh_login_url":
                    return getAppConfig().data.urls.xh_login_url;
                case "ss_regsave_url":
                    return getAppConfig().data.urls.ss_regsave_url;
                case "xh_specialty_param_url":
                    return getAppConfig().data.urls.xh_specialty_param_url;
                case "xh_record_url":
                    return getAppConfig().data.urls.xh_record_url;
                case "ss_specialty_param_url":
                    return getAppConfig().data.urls.ss_specialty_param_url;
                case "ss_video_param_url":
                    return getAppConfig().data.urls.ss_video_param_url;
                case "ss_video_ossurl_url":
                    return getAppConfig().data.urls.ss_video_ossurl_url;
                case "ss_app_video_face":
                    return getAppConfig().data.urls.ss_app_video_face;
                case "ss_app_tips_url":
                    return getAppConfig().data.urls.ss_app_tips_url;
                case "ss_app_record_url":
                    return getAppConfig().data.urls.ss_app_record_url;
                case "ss_video_cancel_url":
                    return getAppConfig().data.urls.ss_video_cancel_url;
                case "ss_start_record_url":
                    return getAppConfig().data.urls.ss_start_record_url;
                case "ss_stop_record_url":
                    return getAppConfig().data.urls.ss_stop_record_url;
                case "ss_video_record_url":
                    return getAppConfig().data.urls.ss_video_record_url;
                case "ss_video_upload_url":
                    return getAppConfig().data.urls.ss_video_upload_url;
                case "ss_video_end_url":
                    return getAppConfig().data.urls.ss_video_end_url;
            }
        }

        // Reached for an unmatched key, or for any key except "app_config_url" when no config is
        // stored; the empty string is returned after the event is posted.
        RxBus.get().post(new AppConfigEvent(""));
        return "";
    }

    /**
     * Each call parses the stored JSON afresh; with nothing stored it posts the event and returns
     * whatever config already held, possibly null.
     */
    public AppConfigData getAppConfig() {

        String configStr = SharedPreferencesUtil.getInstance().getString("app_config", null);
        if (configStr != null && !TextUtils.isEmpty(configStr)) {
            Gson gson = new Gson();
            config = gson.fromJson(configStr, AppConfigData.class);
        } else {
            RxBus.get().post(new AppConfigEvent(""));
        }

        return config;
    }


    /**
     * Writes to preferences before updating the field, so a later getAppConfig re-parse gives the
     * same content; listeners are notified last.
     */
    public void setAppConfig(AppConfigData appConfig) {
        Gson gson = new Gson();
        SharedPreferencesUtil.getInstance().putString("app_config", gson.toJson(appConfig, AppConfigData.class));
        config = appConfig;
        RxBus.get().post(new AppConfigChangedEvent());
    }

    /**
     * Only the two listed keys are recognised; any other key, or missing params, gives null.
     */
    public String getDomain(String domainKey) {
        if (getParams() != null) {
            if (TextUtils.equals(domainKey, "ss_token_cookie_domain")) {
                return getParams().ss_token_cookie_domain;
            } else if (TextUtils.equals(domainKey, "tys_token_cookie_domain")) {
                return getParams().tys_token_cookie_domain;
            }
        }
        return null;
    }

    /**
     * chunk_upload_size is taken in megabytes and converted to bytes: 10 gives 10 * 1024 * 1024 =
     * 10485760; without a config or params the default is 5 MB, 5242880 bytes.
     */
    public int getChunkSize() {
        if (getAppConfig() != null) {
            if (config.data.params != null) {
                return config.data.params.chunk_upload_size * 1024 * 1024;
            }
        }
        return 5 * 1024 * 1024;
    }

    /**
     * Returns null when there is no config or no data section; the message getters below depend on
     * this null to pick their defaults.
     */
    public AppConfigData.ParamsBean getParams() {
        if (getAppConfig() != null) {
            if (config.data != null) {
                return config.data.params;
            }
        }
        return null;
    }

    /**
     * This and the next two URL getters return null, not "", when the config, URL block or
     * specific entry is absent.
     */
    public String getBindMobileUrl() {
        if (getAppConfig() != null) {
            if (config.data.urls != null) {
                if (config.data.urls.ss_h5_bind_mobile != null) {
                    return config.data.urls.ss_h5_bind_mobile;
                }
            }
        }
        return null;
    }

    public String getExamIndexUrl() {
        if (getAppConfig() != null) {
            if (config.data.urls != null) {
                if (config.data.urls.ss_h5_exam_index != null) {
                    return config.data.urls.ss_h5_exam_index;
                }
            }
        }
        return null;
    }

    public String getPasswordEditUrl() {
        if (getAppConfig() != null) {
            if (config.data.urls != null) {
                if (config.data.urls.ss_h5_password_edit != null) {

                    // The ID number from AccountManager is appended unencoded; with no stored
                    // number this gives the edit URL plus "?id_number=00000000000".
                    return config.data.urls.ss_h5_password_edit + "?id_number=" + AccountManager.getInstance().getUserIdNumber();
                }
            }
        }
        return null;
    }

    public String getUserInfoUrl() {
        if (getAppConfig() != null) {
            if (config.data.urls != null) {
                if (config.data.urls.ss_h5_user_info != null) {
                    return config.data.urls.ss_h5_user_info;
                }
            }
        }
        return null;
    }

    /**
     * Each message getter below returns the configured text when present and otherwise a built-in
     * default; calling getParams twice re-parses the stored config both times.
     */
    public String getVideoPauseMessage() {
        if (getParams() != null && getParams().video_pause_message != null) {
            return getParams().video_pause_message;
        }

        return "暂停后不可退出录制状态,不可切后台运行(锁屏,切换应用等)!";
    }

    public String getVideoCancelMessage() {
        if (getParams() != null && getParams().video_cancel_message != null) {
            return getParams().video_cancel_message;
        }

        return "您放弃本次录制不会扣减录制次数，视频也不会存储，请准备好后再次录制。";

    }

    public String getVideoFaceError() {
        if (getParams() != null && getParams().video_face_error != null) {
            return getParams().video_face_error;
        }

        return "身份验证失败，如确认拍摄方法正确，请检查报名上传的照片是否合格。";
    }

    public String getVideoRecoverMessage() {
        if (getParams() != null && getParams().video_recover_message != null) {
            return getParams().video_recover_message;
        }

        return "系统发现您有切后台操作，视频录制自动停止，请重新进入录制。";
    }

    public String getUploadTips() {
        if (getParams() != null && getParams().upload_tips != null) {
            return getParams().upload_tips;
        }

        return "提示：上传完成100%后，如果长时间没响应，请取消上传，重新上传。";

    }

    public String getUploadBeforeTips() {
        if (getParams() != null && getParams().upload_before_tips != null) {
            return getParams().upload_before_tips;
        }

        // Unlike the other text getters, the default here is an empty string.
        return "";
    }

    public String getUploadSuccessTips() {
        if (getParams() != null && getParams().upload_success_tips != null) {
            return getParams().upload_success_tips;
        }

        return "正常情况下，视频上传成功后，次月10日发布成绩，可在考级记录页面查询；上传的视频系统保存3个月，在此期间可随时查看";
    }

    public String getUploadCheckError() {
        if (getParams() != null && getParams().upload_check_error != null) {
            return getParams().upload_check_error;
        }
        return "视频时长获取失败，请回放检查，如果播放不了，需要重新录制。";
    }

    public String getYinJiCancelMessage() {
        if (getParams() != null && getParams().yinji_cancel_message != null) {
            return getParams().yinji_cancel_message;
        }

        return "音基考试只有一次答题机会，退出后此报名将作废，继续答题请点取消!";
    }

    public String getYinjiConfirmMessage() {
        if (getParams() != null && getParams().yinji_confirm_message != null) {
            return getParams().yinji_confirm_message;
        }
        return "音基考试只有一次答题机会，点“开始音基考试”后任何方式退出此报名都将作废，现在点右上角“放弃考试”可重新进入!";
    }

    /**
     * No built-in default: null means no test exam ID is configured.
     */
    public String getYinjiTestExamId() {
        if (getParams() != null && getParams().yinji_test_exam_id != null) {
            return getParams().yinji_test_exam_id;
        }

        return null;

    }

    public String getYinjiRecoverMessage() {
        if (getParams() != null && getParams().yinji_recover_message != null) {
            return getParams().yinji_recover_message;
        }

        return "发现您有切后台操作，考试答题已结束，请上传视频！";
    }

    public String getYinJiRecordEndMessage() {
        if (getParams() != null && getParams().yinji_end_message != null) {
            return getParams().yinji_end_message;
        }

        return "您的试卷已经提交，请尽快提交监控视频。";
    }

    public String getAppRecordEndMessage() {
        if (getParams() != null && getParams().videoRecordEndMessage != null) {
            return getParams().videoRecordEndMessage;
        }

        return "本次录制已完成，是否存储？存储将扣一次录制机会，取消不扣次数。";
    }

    /**
     * Home list and banner come straight from the config's data section; null when no config or
     * data is present.
     */
    public List<HomeFragmentResult> getHomeInfo() {
        if (getAppConfig() != null) {
            if (config.data != null) {
                return config.data.index;
            }
        }
        return null;
    }

    public List<HomeItemData> getBanner() {
        if (getAppConfig() != null) {
            if (config.data != null) {
                return config.data.banner;
            }
        }
        return null;
    }

    /**
     * Android-specific settings from params; null when config or params are missing.
     */
    public AppConfigData.AndroidParams getAndroidSetting() {
        if (getAppConfig() != null) {
            if (config.data.params != null) {
                return config.data.params.android;
            }
        }
        return null;
    }


}
