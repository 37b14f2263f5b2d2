/*
 * Declares each HTTP endpoint as a Retrofit method that returns an RxJava2 Observable of a
 * Gson-mapped bean. Each method names its absolute URL from ApiConstant.API. All but getAppConfig
 * and download also attach a url_name header whose value is the matching apiName key. Lookups use
 * GET with query parameters, while SMS, account, recording and upload actions POST form fields or
 * multipart parts.
 */
package com.lantarel.app.network;

import com.lantarel.app.base.BaseBean;
import com.lantarel.app.bean.AppConfig;
import com.lantarel.app.bean.AppConfigData;
import com.lantarel.app.bean.CheckRegData;
import com.lantarel.app.bean.CompareFaceResult;
import com.lantarel.app.bean.ExamBean;
import com.lantarel.app.bean.ExamKaoDianRes;
import com.lantarel.app.bean.ExamTipsRes;
import com.lantarel.app.bean.ExamVideoResult;
import com.lantarel.app.bean.ImageCode;
import com.lantarel.app.bean.NetResponse;
import com.lantarel.app.bean.OrderDetailData;
import com.lantarel.app.bean.OrderHistoryData;
import com.lantarel.app.bean.OssParam;
import com.lantarel.app.bean.SpecialtyResult;
import com.lantarel.app.bean.StartRtcRecordResult;
import com.lantarel.app.bean.UploadVideoResult;
import com.lantarel.app.bean.UserBaicInfo;
import com.lantarel.app.bean.UserData;
import com.lantarel.app.bean.VerifyCodeResult;
import com.lantarel.app.bean.VideoParams;
import com.lantarel.app.network.ApiConstant.API;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime from these annotations, and their order on a
 * method does not matter. Each header text is a compile-time constant made by joining url_name:
 * with a key.
 */
public interface ApiService {

    /**
     * Map entries become extra query parameters after the act parameter already in the URL;
     * Retrofit throws IllegalArgumentException if the map holds a null key or value.
     */
    @GET(API.XH_IMAGE_CODE_URL)
    @Headers("url_name:" + ApiConstant.apiName.XH_IMAGE_CODE_URL)
    Observable<ImageCode> getImageCode(@QueryMap Map<String, String> params);

    @GET(API.XH_IMAGE_CODE_CHECK_URL)
    @Headers("url_name:" + ApiConstant.apiName.XH_IMAGE_CODE_CHECK_URL)
    Observable<BaseBean> checkImageCode(@QueryMap Map<String, String> params);


    /**
     * sendSms  验证码发送
     */
    @FormUrlEncoded
    @POST(API.SS_SMS_SEND_URL)
    @Headers("url_name:" + ApiConstant.apiName.SS_SMS_SEND_URL)
    Observable<VerifyCodeResult> sendSms(@FieldMap Map<String, String> params);


    /**
     * The login map travels in the query string of a GET, not in a form body like the SMS calls.
     */
    @GET(API.XH_LOGIN_URL)
    @Headers("url_name:" + ApiConstant.apiName.XH_LOGIN_URL)
    Observable<UserData> getLoginData(@QueryMap Map<String, String> params);

    @GET(API.XH_GETREG_URL)
    @Headers("url_name:" + ApiConstant.apiName.XH_GETREG_URL)
    Observable<CheckRegData> getUserReg(@QueryMap Map<String, String> params);

    /**
     * Form-encoded POST: each map entry becomes a field of the application/x-www-form-urlencoded
     * body, and null keys or values are rejected as with QueryMap.
     */
    @FormUrlEncoded
    @POST(API.SS_SMS_CHECK_URL)
    @Headers("url_name:" + ApiConstant.apiName.SS_SMS_CHECK_URL)
    Observable<BaseBean> smsCheck(@FieldMap Map<String, String> params);

    /**
     * A null idNumber drops the id_number parameter rather than sending an empty value.
     */
    @GET(API.XH_BASEINFO_URL)
    @Headers("url_name:" + ApiConstant.apiName.XH_BASEINFO_URL)
    Observable<UserBaicInfo> getUserBasicInfo(@Query("id_number") String idNumber);

    /**
     * No url_name header; besides download, this is the only method that sends no key.
     */
    @GET(API.OSS_APP_CONFIG_URL)
    Observable<AppConfig> getAppConfig();

    @GET(API.APP_CONFIG)
    @Headers("url_name:" + ApiConstant.apiName.APP_CONFIG)
    Observable<AppConfigData> getAppConfigData();


    @GET(API.XH_SPECIALTY_PARAM_URL)
    @Headers("url_name:" + ApiConstant.apiName.XH_SPECIALTY_PARAM_URL)
    Observable<SpecialtyResult> getAppSpecialty(@Query("specialty_code") String specialtyCode);


    /**
     * The XH and SS history calls share OrderHistoryData as their response type;
     * Api.getOrderHistory picks one of them by the account's ApiType.
     */
    @GET(API.XH_RECORD_URL)
    @Headers("url_name:" + ApiConstant.apiName.XH_RECORD_URL)
    Observable<OrderHistoryData> getOrderHistoryXH(@QueryMap Map<String, String> params);

    @GET(API.SS_RECORD_URL)
    @Headers("url_name:" + ApiConstant.apiName.SS_RECORD_URL)
    Observable<OrderHistoryData> getOrderHistorySS(@QueryMap Map<String, String> params);

    @GET(API.XH_DETAIL_URL)
    @Headers("url_name:" + ApiConstant.apiName.XH_DETAIL_URL)
    Observable<OrderDetailData> getOrderDetailXH(@QueryMap Map<String, String> params);

    /**
     * Uses the URL constant SH_DETAIL_URL with the header key SS_DETAIL_URL; the two names differ
     * but refer to the same SS detail request.
     */
    @GET(API.SH_DETAIL_URL)
    @Headers("url_name:" + ApiConstant.apiName.SS_DETAIL_URL)
    Observable<OrderDetailData> getOrderDetailSH(@QueryMap Map<String, String> params);

    /**
     * Gson receives the full generic type NetResponse<List<ExamBean>> from the return type, so
     * each list element is built as an ExamBean.
     */
    @GET(API.SS_APP_RECORD_URL)
    @Headers("url_name:" + ApiConstant.apiName.SS_APP_RECORD_URL)
    Observable<NetResponse<List<ExamBean>>> getExamList();

    /**
     * exam_type is a String here but an int in getExamVideoUrl; both end up as text in the query.
     */
    @GET(API.SS_VIDEO_PARAM_URL)
    @Headers("url_name:" + ApiConstant.apiName.SS_VIDEO_PARAM_URL)
    Observable<VideoParams> getVideoParam(@Query("exam_id") String examId, @Query("exam_type") String examType);


    @GET(API.SS_VIDEO_OSSURL_URL)
    @Headers("url_name:" + ApiConstant.apiName.SS_VIDEO_OSSURL_URL)
    Observable<ExamVideoResult> getExamVideoUrl(@Query("exam_id") String examId, @Query("exam_type") int examType);


    @Multipart
    @POST(API.SS_VIDEO_UPLOAD_URL)
    @Headers("url_name:" + ApiConstant.apiName.SS_VIDEO_UPLOAD_URL)
    Observable<UploadVideoResult> uploadVideo(@Part List<MultipartBody.Part> partList);

    @GET(API.SS_OSS_STS_URL)
    @Headers("url_name:" + ApiConstant.apiName.SS_OSS_STS_URL)
    Observable<NetResponse<OssParam>> getOssParam(@Query("exam_id") String examId);

    @GET(API.SS_KAODIAN_URL)
    @Headers("url_name:" + ApiConstant.apiName.SS_KAODIAN_URL)
    Observable<NetResponse<ExamKaoDianRes>> getKaoDianInfo(@Query("exam_id") String examId);


    @GET(API.SS_APP_TIPS_URL)
    @Headers("url_name:" + ApiConstant.apiName.SS_APP_TIPS_URL)
    Observable<NetResponse<List<ExamTipsRes>>> getExamTips(@QueryMap Map<String, String> params);


    /**
     * Posts to SS_VIDEO_END_CANCEL_URL but is tagged with the SS_VIDEO_CANCEL_URL key.
     */
    @Headers("url_name:" + ApiConstant.apiName.SS_VIDEO_CANCEL_URL)
    @POST(API.SS_VIDEO_END_CANCEL_URL)
    @FormUrlEncoded
    Observable<BaseBean> cancelRecord(@FieldMap Map<String, String> params);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    /**
     * Tagged with the ss_video_end_url key rather than a key named after its URL constant.
     */
    @POST(API.SS_VIDEO_END_RECORD_URL)
    @FormUrlEncoded
    @Headers("url_name:" + ApiConstant.apiName.SS_VIDEO_END_URL)
    Observable<BaseBean> endRecord(@FieldMap Map<String, String> params);

    @POST(API.SS_USER_PASSWORD_URL)
    @FormUrlEncoded
    @Headers("url_name:" + ApiConstant.apiName.SS_USER_PASSWORD_URL)
    Observable<BaseBean> resetPassword(@FieldMap Map<String, String> params);


    /**
     * The data type is Object, so Gson fills it with generic maps, lists, strings or doubles
     * instead of a bean.
     */
    @POST(API.ANDROID_LOG_URL)
    @FormUrlEncoded
    @Headers("url_name:" + ApiConstant.apiName.ANDROID_LOG_URL)
    Observable<NetResponse<Object>> androidLog(@FieldMap Map<String, String> params);


    @POST(API.SS_VIDEO_RECORD_URL)
    @FormUrlEncoded
    @Headers("url_name:" + ApiConstant.apiName.SS_VIDEO_RECORD_URL)
    Observable<BaseBean> postVideoRecord(@FieldMap Map<String, String> params);

    @POST(API.SS_OSS_NOTICE_URL)
    @FormUrlEncoded
    @Headers("url_name:" + ApiConstant.apiName.SS_OSS_NOTICE_URL)
    Observable<NetResponse<String>> postOssNotice(@FieldMap Map<String, String> params);

    /**
     * Same multipart rule as uploadVideo: the caller names each part and sets its media type.
     */
    @POST(API.SS_COMPARE_FACES_URL)
    @Multipart
    @Headers("url_name:" + ApiConstant.apiName.SS_COMPARE_FACES_URL)
    Observable<CompareFaceResult> compareFace(@Part List<MultipartBody.Part> partList);

    @FormUrlEncoded
    @POST(API.SS_USER_MOBILE_URL)
    @Headers("url_name:" + ApiConstant.apiName.SS_USER_MOBILE_URL)
    Observable<BaseBean> changeMobile(@FieldMap Map<String, String> params);

    /**
     * Start and stop take the same field-map shape, but only startRTCRecord returns a dedicated
     * result type; stopRTCRecord returns a BaseBean.
     */
    @FormUrlEncoded
    @POST(API.SS_START_RECORD_URL)
    @Headers("url_name:" + ApiConstant.apiName.SS_START_RECORD_URL)
    Observable<StartRtcRecordResult> startRTCRecord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(API.SS_STOP_RECORD_URL)
    @Headers("url_name:" + ApiConstant.apiName.SS_STOP_RECORD_URL)
    Observable<BaseBean> stopRTCRecord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(API.SS_USER_PROBLEM_URL)
    @Headers("url_name:" + ApiConstant.apiName.SS_USER_PROBLEM_URL)
    Observable<BaseBean> sendFeedBackInfo(@FieldMap Map<String, String> params);
}
