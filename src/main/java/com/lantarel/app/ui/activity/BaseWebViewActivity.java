/*
 * Hosts a web page in a WebView and connects it to the app. initView reads the target url and
 * configures the view through WebViewHelper, using a handler that receives messages from the page.
 * It then attaches a ZLWebChromeClient and loads the url with login cookies and system/version
 * query parameters. handleMessage reloads, closes, goes back, passes exam results to the subclass
 * hook handleAction, or checks which recorded videos exist on disk and returns them to the page.
 * The chrome client drives fullscreen video and file choosing through the IWebPageView callbacks.
 * The back key first leaves fullscreen, then walks page history, then finishes.
 */
package com.lantarel.app.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.lantarel.app.AppApplication;
import com.lantarel.app.base.BaseActivity;
import com.lantarel.app.bean.HistoryVideoData;
import com.lantarel.app.bean.JsonParamsRecordInfo;
import com.lantarel.app.utils.AppUtils;
import com.lantarel.app.utils.Constant;
import com.lantarel.app.utils.LogUtils;
import com.lantarel.app.utils.NetworkUtils;
import com.lantarel.app.utils.WeakReferenceHandler;
import com.lantarel.app.utils.encript.MD5Util;
import com.lantarel.app.utils.mananger.AccountManager;
import com.lantarel.app.utils.webview.CookieUtil;
import com.lantarel.app.utils.webview.FullscreenHolder;
import com.lantarel.app.utils.webview.IWebPageView;
import com.lantarel.app.utils.webview.JsInterface;
import com.lantarel.app.utils.webview.WebTools;
import com.lantarel.app.utils.webview.WebViewHelper;
import com.lantarel.app.utils.webview.ZLWebChromeClient;
import com.shengshiwp.kj.R;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import mvp.BasePresenter;

import event.LoginEvent;

public abstract class BaseWebViewActivity<T extends BasePresenter> extends BaseActivity<T> implements IWebPageView {

    /**
     * Read from the intent's url extra, then rewritten in place by loadUrlWithParams. After
     * loading it holds the address with the query suffix, and each further call of that method
     * appends another suffix.
     */
    public String url;
    /**
     * Nothing in this class assigns it, so a subclass must set it before initView for the helper
     * and the login cookie to use it. While it is null or empty, loadUrlWithParams sets the cookie
     * from the url alone.
     */
    public String atNo;
    public WebView webView;

    /**
     * Null until the chrome client's first fullViewAddView call; showVideoFullView and
     * hideVideoFullView dereference it, so they rely on that call having happened.
     */
    public FrameLayout videoFullView;// 全屏时视频加载view
    public ZLWebChromeClient chromeClient;

    /**
     * Created in initView and handed to WebViewHelper, so messages from the page reach
     * handleMessage; handleMessage also reuses it for the delayed back press.
     */
    public Handler handler;

    /**
     * Overridable source of url; loadUrlWithParams needs a non-null value here because it calls
     * url.contains.
     */
    public void readIntentUrl() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initView() {
        readIntentUrl();
        webView = findViewById(getWebViewId());
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Built before the helper is configured, because setWebViewSettings receives it; every
        // message it gets is passed on to handleMessage.
        handler = new WeakReferenceHandler<>(this, (target, message) -> {
            handleMessage(target, message);
        });

        WebViewHelper webViewHelper = new WebViewHelper();
        webViewHelper.setWebViewSettings(webView, this, handler);
        webViewHelper.setAtNo(atNo);
        chromeClient = new ZLWebChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        loadUrlWithParams();
    }

    private void handleMessage(Object target, Message message) {
        switch (message.what) {
            // actions handled by subclasses
            case JsInterface.MSG_EXAM_END:
            case JsInterface.MSG_EXAM_CANCEL:
                // handleAction is empty here, so these two codes do nothing unless a subclass
                // overrides it.
                handleAction(message.what);
                break;
            // reload the page
            case JsInterface.MSG_REFRESH:
                webView.reload();
                break;
            // report which recorded videos exist locally
            case JsInterface.MSG_VIDEO_IS_RECORD:
                // The payload must be a JSON array string of JsonParamsRecordInfo; any other
                // object type makes this message a no-op.
                if (message.obj instanceof String) {
                    String videoList = (String) message.obj;
                    List<JsonParamsRecordInfo> recordInfoList;
                    Type type = new TypeToken<List<JsonParamsRecordInfo>>() {
                    }.getType();
                    // Gson returns null for empty input, and the loop condition below guards
                    // against that.
                    recordInfoList = new Gson().fromJson(videoList, type);
                    // The disk scan runs off the main thread because checkLocalVideos hashes every
                    // matching mp4 file.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; recordInfoList != null && i < recordInfoList.size(); i++) {
                                if (!checkLocalVideos(recordInfoList.get(i).exam_id, recordInfoList.get(i).exam_type)) {
                                    recordInfoList.remove(recordInfoList.get(i));
                                    // After a removal the next entry has shifted into index i, so
                                    // the index steps back. For [A, B, C] with A missing, removing
                                    // A and stepping back makes the next pass check B at index 0
                                    // instead of skipping it.
                                    i--;
                                }
                            }
                            LogUtils.e(new Gson().toJson(recordInfoList));
                            // The result is delivered on the main thread, where the web view is
                            // used.
                            runOnUiThread(() -> {
                                dispatch(recordInfoList);
                            });
                        }

                        private void dispatch(List<JsonParamsRecordInfo> recordInfoList) {
                            // onDestroy sets webView to null, so a result arriving after the
                            // screen is destroyed is dropped.
                            if (webView != null) {
                                // Calls the page's appCallback with the filtered list serialized
                                // as JSON inside a single-quoted string literal; a null list is
                                // sent as null.
                                webView.loadUrl("javascript:appCallback('" + new Gson().toJson(recordInfoList) + "')");
                            }
                        }
                    }).start();
                }
                break;
            // close the page
            case JsInterface.MSG_CLOSE_PAGE:
                finish();
                break;
            // go back after a short delay
            case JsInterface.MSG_EXAM_START:
                // The back press is posted on the same handler with a 300 ms delay rather than run
                // at once.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                }, 300);
                break;
        }
    }

    public void handleAction(int msgWhat) {

    }

    /**
     * Looks under MOVIE_PATH/examId/examType/ and returns true only if at least one mp4 file sits
     * directly in that folder.
     */
    public final synchronized boolean checkLocalVideos(String examId, int examType) {
        HistoryVideoData data = new HistoryVideoData();
        data.data = new ArrayList<>();
        // For examId 12 and examType 3 the folder is MOVIE_PATH followed by 12/3/; a missing
        // folder leaves the list empty and the result false.
        File parentFile = new File(Constant.MOVIE_PATH + examId + File.separator + examType + File.separator);
        if (parentFile.isDirectory()) {
            // listFiles is used only for the filter's side effect of filling data; its returned
            // array is discarded.
            parentFile.listFiles(file -> collectMp4File(examId, data, file));
        }
        if (data.data.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Filter callback that records mp4 metadata into data; a subfolder named examId is accepted but
     * not entered, and other entries are dropped.
     */
    public static boolean collectMp4File(String examId, HistoryVideoData data, File file) {
        // The returned flag matters only to a caller that keeps the listFiles result, and
        // checkLocalVideos ignores it.
        if (file.isDirectory() && file.getName().equals(examId)) {
            return true;
        }
        // The suffix check is case-sensitive, so clip.MP4 is not collected.
        if (file.getName().endsWith(".mp4")) {
            HistoryVideoData.ModuleBean moduleBean = new HistoryVideoData.ModuleBean();
            moduleBean.name = file.getName();
            moduleBean.size = file.length();
            // Hashing reads the whole file, so the cost of this filter grows with the size of each
            // video.
            moduleBean.md5 = MD5Util.getFileMD5(file);
            moduleBean.lastModified = file.lastModified();
            moduleBean.localPath = file.getAbsolutePath();
            data.data.add(moduleBean);
        }
        return false;
    }


    /**
     * 全屏时加载的视频
     *
     * @param view the video view
     */
    @Override
    public void fullViewAddView(View view) {
        // Adds a new FullscreenHolder on top of the window's decor view so the video covers the
        // whole window; videoFullView then points at that holder.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        videoFullView = new FullscreenHolder(this);
        videoFullView.addView(view);
        decor.addView(videoFullView);
    }

    @Override
    public FrameLayout getVideoFullView() {
        return videoFullView;
    }

    @Override
    public View getVideoLoadingProgressView() {
        return LayoutInflater.from(this).inflate(R.layout.video_loading_progress, null);
    }

    /**
     * 处理deep link 进来的参数
     */
    public final void loadDeepLink(Intent intent) {
        // Only scheme, host and path are kept, so a link with a port, query string or fragment
        // loads without them.
        Uri link = intent.getData();
        if (link != null) {
            try {
                String scheme = link.getScheme();
                String host = link.getHost();
                String path = link.getPath();
                LogUtils.e("data", "Scheme: " + scheme + "\n" +
                        "host: " + host + "\n" + "path: " + path);
                if (!isWebScheme(scheme) || TextUtils.isEmpty(host)) {
                    return;
                }
                String url = scheme + "://" + host + (path == null ? "" : path);
                webView.loadUrl(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean isWebScheme(String scheme) {
        // equalsIgnoreCase returns false for null, so a link without a scheme is rejected; HTTPS
        // matches as well as https.
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public void hideVideoFullView() {
        videoFullView.setVisibility(View.GONE);
    }

    @Override
    public void hideWebView() {
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isOpenThirdApp(String url) {
        return WebTools.handleThirdApp(this, url);
    }

    public void exitFullscreen() {
        chromeClient.onHideCustomView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * The bus subscribes only the methods a screen declares itself, so each subclass declares
     * this handler again with its own annotation.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void login(LoginEvent loginEvent) {
        // Cookies are refreshed for the current page only while logged in, but the page reloads in
        // either case.
        if (AccountManager.getInstance().isLogin()) {
            CookieUtil.getInstance().setCookie(webView.getUrl());
        }
        webView.reload();
    }

    public abstract int getWebViewId();

    public void loadUrlWithParams() {
        // The loading indicator is hidden later, by startProgress at 100 or by onPageFinished when
        // offline.
        showLoading();
        if (AccountManager.getInstance().isLogin()) {
            if (!TextUtils.isEmpty(atNo)) {
                CookieUtil.getInstance().setCookie(url, atNo);
            } else {
                CookieUtil.getInstance().setCookie(url);
            }
        }
        // Chooses the separator so the added parameters join any existing query. With version name
        // 1.2, page?x=1 becomes page?x=1&system=android&version=v1.2, and page becomes
        // page?system=android&version=v1.2.
        if (url.contains("?")) {
            url += "&";
        } else {
            url += "?";
        }
        url = url + "system=android" + "&version=v" + AppUtils.getAppVersionName(AppApplication.getInstance());
        webView.loadUrl(url);
    }

    public void setTitleText(String title) {
        // mTvTitle comes from BaseActivity and may be null, in which case page titles are ignored.
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Routes the result to the chrome client's file chooser path that matches the request
        // code; other codes reach only the superclass.
        if (requestCode == ZLWebChromeClient.FILECHOOSER_RESULTCODE)
            chromeClient.onFileChooserResult(intent, resultCode);
        else if (requestCode == ZLWebChromeClient.FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            chromeClient.onFileChooserResultForAndroid5(intent, resultCode);
        }
    }

    @Override
    public void onDestroy() {
        if (videoFullView != null) {
            videoFullView.removeAllViews();
        }
        if (webView != null) {
            // The view is detached from its parent before it is destroyed. A blank page is then
            // loaded and loading is stopped, and both clients are cleared so no callback reaches
            // this activity.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;

        }
        // The superclass is destroyed last, after the web view is released.
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (chromeClient.inCustomView()) {
                exitFullscreen();
                return true;
            } else if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                // After finish the method still returns false, so the key event is not marked as
                // consumed.
                finish();
            }
        }
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadDeepLink(intent);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Loading is hidden here only when the network is unavailable; otherwise startProgress
        // hides it when progress reaches 100.
        if (!NetworkUtils.isAvailable(this)) {
            hideLoading();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        setTitleText(title);
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
        // Any requested orientation other than landscape is reset to portrait when the screen
        // resumes.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    @Override
    public void showVideoFullView() {
        videoFullView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWebView() {
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void startFileChooserForResult(Intent intent, int fileChooserResultCode) {
        startActivityForResult(intent, fileChooserResultCode);
    }

    @Override
    public void startProgress(int newProgress) {
        // Only a complete load hides the loading indicator; values below 100 are ignored.
        if (newProgress == 100) {
            hideLoading();
        }
    }
}
