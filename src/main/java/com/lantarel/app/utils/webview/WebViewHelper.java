package com.lantarel.app.utils.webview;

import android.os.Handler;

import com.lantarel.app.utils.Constant;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * Sets up an X5 WebView for the app's pages: JavaScript and DOM storage on, the app's user agent,
 * ZLWebViewClient, and the JS bridge as window.android.
 */
public class WebViewHelper {
    private ZLWebViewClient mWebViewClient;

    /**
     * Must run before setAtNo, which uses the client made here.
     */
    public void setWebViewSettings(WebView webView, IWebPageView webPageView, Handler handler) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Appends to the stock user agent, so pages still see the engine's own string followed by
        // the app's mark.
        settings.setUserAgentString(settings.getUserAgentString() + " " + Constant.USER_AGENT);

        mWebViewClient = new ZLWebViewClient(webPageView);
        webView.setWebViewClient(mWebViewClient);
        // Pages reach the bridge as window.android; the handler is passed into JsInterface as
        // given.
        webView.addJavascriptInterface(new JsInterface(webView.getContext(), handler), "android");
    }

    /**
     * The exam-room number sent as a cookie with every page the WebView goes on to.
     */
    public void setAtNo(String atNo) {
        mWebViewClient.setAtNo(atNo);
    }
}
