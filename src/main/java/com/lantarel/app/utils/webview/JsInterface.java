/*
 * A bridge object whose @JavascriptInterface methods H5 pages call into native code. Some calls
 * start activities directly with the stored Context. Others only post a Message to the Handler
 * given at construction and leave the page or exam state change to that Handler's owner; a null
 * Handler makes those calls do nothing. JSON payloads are parsed into JsonParamsRecordInfo before
 * use.
 */
package com.lantarel.app.utils.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.lantarel.app.bean.JsonParamsRecordInfo;
import com.lantarel.app.ui.activity.LoginActivity;
import com.lantarel.app.ui.activity.RecordPrepareActivity;
import com.lantarel.app.ui.activity.UploadVideoActivity;
import com.lantarel.app.ui.activity.VideoPlayerActivity;
import com.lantarel.app.ui.activity.WebViewActivity;
import com.lantarel.app.utils.LogUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebStorage;

import utils.JsonUtils;

public class JsInterface {
    private final Context mContext;
    /**
     * These are the Message what codes 1000 to 1006 posted to mHandler; each is distinct so the
     * handler can switch on it.
     */
    public static final int MSG_REFRESH = 1000;
    public static final int MSG_VIDEO_EXISTS = 1001;
    public static final int MSG_VIDEO_IS_RECORD = 1002;

    public static final int MSG_EXAM_END = 1003;
    public static final int MSG_CLOSE_PAGE = 1004;

    public static final int MSG_EXAM_START = 1005;

    public static final int MSG_EXAM_CANCEL = 1006;
    private final Handler mHandler;

    public JsInterface(Context context, Handler handler) {
        this.mContext = context;
        this.mHandler = handler;
    }

    //----------------H5->native回调方法

    @JavascriptInterface
    public void uploadVideo(String data) {
        // Launches the upload screen only when parsing succeeds, exam_id is non-null and exam_type
        // is non-zero; otherwise the call does nothing.
        LogUtils.e(data);
        JsonParamsRecordInfo recordInfo = JsonUtils.fromJson(data, JsonParamsRecordInfo.class);
        if (recordInfo != null) {
            LogUtils.e(recordInfo.toString());
            if (recordInfo.exam_id != null && recordInfo.exam_type != 0) {
                UploadVideoActivity.startWithExamNumAndType(mContext, recordInfo.exam_id, recordInfo.exam_type);
            }
        }
    }

    @JavascriptInterface
    public void openWebView(String url) {
        // The URL from the page is opened unchanged in a new WebViewActivity.
        LogUtils.e(url);
        WebViewActivity.startWithUrl(mContext, url);
    }

    @JavascriptInterface
    public void playBackVideo(String data) {
        // Unlike uploadVideo, exam_id and exam_type are passed on without checks once parsing
        // succeeds.
        LogUtils.e(data);
        JsonParamsRecordInfo recordInfo = JsonUtils.fromJson(data, JsonParamsRecordInfo.class);
        if (recordInfo != null) {
            VideoPlayerActivity.launchWithExam(mContext, recordInfo.exam_id, recordInfo.exam_type);
        }

    }

    /**
     * 登陆
     */
    @JavascriptInterface
    public void appLogin() {
        LoginActivity.start(mContext);
    }

    /**
     * 开始录制
     */
    @JavascriptInterface
    public void startRecord(String data) {
        // Requires a non-empty exam_id; the record screen is started before MSG_EXAM_START is
        // posted, and the message is skipped when no Handler was given.
        JsonParamsRecordInfo recordInfo = JsonUtils.fromJson(data, JsonParamsRecordInfo.class);
        if (recordInfo != null) {
            if (!TextUtils.isEmpty(recordInfo.exam_id)) {
                LogUtils.e(recordInfo.toString());
                RecordPrepareActivity.startWithAtNo(mContext, recordInfo.exam_id, recordInfo.exam_type, recordInfo.atNo);
                if (mHandler != null) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = MSG_EXAM_START;
                    mHandler.sendMessage(msg);
                }
            }
        }
    }

    @JavascriptInterface
    public void examRecordEnd() {
        // Carries no payload; the handler decides what the end of exam recording means.
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_EXAM_END;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 取消考试
     */
    @JavascriptInterface
    public void cancelExam() {
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_EXAM_CANCEL;
            mHandler.sendMessage(msg);
        }
    }

    @JavascriptInterface
    public void videoExists(String data) {
        // The raw string from the page is passed as msg.obj for the handler to parse.
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_VIDEO_EXISTS;
            msg.obj = data;
            mHandler.sendMessage(msg);
        }
    }

    @JavascriptInterface
    public void localVideoIsRecord(String data) {
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_VIDEO_IS_RECORD;
            msg.obj = data;
            mHandler.sendMessage(msg);
        }
    }


    /**
     * 刷新h5页面
     */
    @JavascriptInterface
    public void refresh() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    /*
     * 清除cookie
     * */
    @JavascriptInterface
    public void clearCookie() {
        // Removes session and persistent cookies through CookieUtil, then syncs.
        CookieUtil.getInstance().removeAllCookie();
    }

    @JavascriptInterface
    public void clearCache() {
        // Unlike clearCookie, this also deletes all web storage data and flushes the cookie store;
        // the null callback means no result is reported for removing session cookies.
        CookieSyncManager.createInstance(mContext.getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookie();
        cookieManager.flush();
        WebStorage.getInstance().deleteAllData();
    }

    @JavascriptInterface
    public void closeWebView() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(MSG_CLOSE_PAGE);
        }
    }


}
