/*
 * Wraps a Retrofit-generated ApiService behind one shared object, so callers get Observables for
 * the login, SMS, order, exam, video and account endpoints. The constructor builds Retrofit over
 * the caller's OkHttpClient with the RxJava2 adapter and the Gson converter, and getInstance keeps
 * the first object built. Most methods forward their arguments unchanged. getOrderHistory and
 * getDetail instead read the account's ApiType on each call to pick the SS or XH endpoint. Each
 * returned Observable is cold: nothing is sent until it is subscribed, and every subscription
 * issues a fresh HTTP request.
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
import com.lantarel.app.utils.mananger.AccountManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {
    /**
     * Shared instance, null until the first getInstance call; it is public and non-final, so other
     * code can also read or replace it directly.
     */
    public static Api instance;

    /**
     * Proxy from Retrofit.create that every method below delegates to; each call on it returns a
     * new Observable that has not yet been subscribed.
     */
    private ApiService service;

    /**
     * The converter is Gson's and every call goes through the given OkHttpClient, so
     * interceptors that read the url_name header must be installed on that client before
     * construction.
     */
    public Api(OkHttpClient client) {
        // every endpoint carries its full URL, the base URL is only a placeholder
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://www.baidu.com")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        // Retrofit checks an ApiService method's annotations the first time that method is called,
        // not here, so a bad annotation only fails on first use. The adapter comes from create(),
        // so requests run on whichever thread subscribes, and callers must apply their own
        // scheduler.
        service = retrofit.create(ApiService.class);
    }


    /**
     * Only the first call builds the object; later calls return it and ignore their client
     * argument, so a different client passed later never takes effect.
     */
    public static Api getInstance(OkHttpClient client) {
        if (instance == null) {
            instance = new Api(client);
        }
        return instance;
    }


    public Observable<ImageCode> getImageCode(Map<String, String> params) {
        return service.getImageCode(params);
    }

    public Observable<BaseBean> checkImageCode(Map<String, String> params) {
        return service.checkImageCode(params);
    }

    public Observable<VerifyCodeResult> sendSms(Map<String, String> params) {
        return service.sendSms(params);
    }

    public Observable<UserData> getLoginData(Map<String, String> params) {
        return service.getLoginData(params);
    }

    public Observable<CheckRegData> checkUserReg(Map<String, String> params) {
        return service.getUserReg(params);
    }

    /**
     * smsCheck and sendSms post their map as form fields, while the image-code, login and
     * registration calls above send the same kind of map as query parameters.
     */
    public Observable<BaseBean> smsCheck(Map<String, String> params) {
        return service.smsCheck(params);
    }

    public Observable<UserBaicInfo> getUserBasicInfo(String idNumber) {
        return service.getUserBasicInfo(idNumber);
    }


    /**
     * Fetches a fixed JSON file rather than an API endpoint, and unlike most calls here it carries
     * no url_name header.
     */
    public Observable<AppConfig> getAppConfig() {
        return service.getAppConfig();
    }

    public Observable<AppConfigData> getConfigData() {
        return service.getAppConfigData();
    }

    /**
     * Always goes to the XH specialty endpoint; unlike getOrderHistory and getDetail, the
     * account's ApiType is not consulted.
     */
    public Observable<SpecialtyResult> getSpecialty(String specialtyCode) {
        return service.getAppSpecialty(specialtyCode);
    }

    /**
     * ApiType is read again on every call, so a change of account type redirects the next call
     * without rebuilding Api. SS goes to the SS record URL, and every other type goes to the XH
     * one.
     */
    public Observable<OrderHistoryData> getOrderHistory(Map<String, String> params) {
        if (AccountManager.getInstance().getApiType().equals(AccountManager.ApiType.SS)) {
            return service.getOrderHistorySS(params);
        } else {
            return service.getOrderHistoryXH(params);

        }
    }

    /**
     * Same dispatch as getOrderHistory: SS goes to the detail URL tagged with the ss_detail_url
     * key, and every other type goes to the XH detail URL.
     */
    public Observable<OrderDetailData> getDetail(Map<String, String> params) {
        if (AccountManager.getInstance().getApiType().equals(AccountManager.ApiType.SS)) {
            return service.getOrderDetailSH(params);
        } else {
            return service.getOrderDetailXH(params);
        }
    }

    public Observable<NetResponse<List<ExamBean>>> getExamList() {
        return service.getExamList();
    }

    public Observable<VideoParams> getVideoParam(String examId, String examType) {

        return service.getVideoParam(examId, examType);
    }

    /**
     * Unlike getVideoParam, examType is an int here; Retrofit writes it as text, so 2 becomes
     * exam_type=2.
     */
    public Observable<ExamVideoResult> getExamVideoUrl(String examId, int examType) {
        return service.getExamVideoUrl(examId, examType);
    }

    @Deprecated
    public Observable<BaseBean> postVideoRecord(Map<String, String> params) {

        return service.postVideoRecord(params);
    }

    public Observable<NetResponse<OssParam>> getOssParam(String examId) {
        return service.getOssParam(examId);

    }

    public Observable<NetResponse<String>> postOssNotice(Map<String, String> params) {
        return service.postOssNotice(params);
    }

    public Observable<NetResponse<ExamKaoDianRes>> getKaoDianInfo(String examId) {
        return service.getKaoDianInfo(examId);
    }

    public Observable<NetResponse<List<ExamTipsRes>>> getExamTips(Map<String, String> params) {
        return service.getExamTips(params);
    }

    public Observable<BaseBean> resetPassword(Map<String, String> params) {
        return service.resetPassword(params);
    }

    /**
     * Each part is sent as given, so the caller must build every part with its own form name and
     * content.
     */
    public Observable<CompareFaceResult> compareFace(List<MultipartBody.Part> partList) {
        return service.compareFace(partList);
    }

    public Observable<BaseBean> changeMobile(Map<String, String> params) {
        return service.changeMobile(params);
    }

    public Observable<NetResponse<Object>> androidLog(Map<String, String> params) {
        return service.androidLog(params);
    }

    public Observable<UploadVideoResult> uploadVideo(List<MultipartBody.Part> partList) {
        return service.uploadVideo(partList);
    }

    public Observable<StartRtcRecordResult> startRTCRecord(Map<String, String> params) {
        return service.startRTCRecord(params);
    }

    public Observable<BaseBean> stopRTCRecord(Map<String, String> params) {
        return service.stopRTCRecord(params);
    }

    public Observable<BaseBean> sendFeedBackInfo(Map<String, String> params) {
        return service.sendFeedBackInfo(params);
    }

    /**
     * Posts to the end-record endpoint; cancelRecord below goes to a separate cancel endpoint,
     * although both take the same map shape.
     */
    public Observable<BaseBean> endRecord(Map<String, String> params) {
        return service.endRecord(params);
    }

    public Observable<BaseBean> cancelRecord(Map<String, String> params) {
        return service.cancelRecord(params);
    }

    /**
     * The url replaces the base URL entirely; the body streams instead of being buffered, so the
     * subscriber must read and close the ResponseBody.
     */
    public Observable<ResponseBody> download(String url){
        return service.download(url);
    }
}
