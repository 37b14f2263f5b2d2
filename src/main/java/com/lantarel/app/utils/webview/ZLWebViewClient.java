/*
 * A WebViewClient for the X5 WebView that forwards page-finished events and URL decisions to an
 * IWebPageView. It rewrites login cookies before each intercepted navigation. It also handles the
 * file-not-found, SSL-error and sudden-zoom cases. setAtNo stores the exam id that later
 * navigations send as a cookie.
 */
package com.lantarel.app.utils.webview;

import android.text.TextUtils;
import android.util.Log;

import com.lantarel.app.utils.mananger.AccountManager;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ZLWebViewClient extends WebViewClient {

    private IWebPageView mIWebPageView;
    private String atNo;

    public ZLWebViewClient(IWebPageView iWebPageView) {
        this.mIWebPageView = iWebPageView;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // The view is told before the superclass handler runs.
        mIWebPageView.onPageFinished(webView, url);
        super.onPageFinished(webView, url);
    }


    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // Only ERROR_FILE_NOT_FOUND replaces the page body text; other errors keep the default
        // handling.
        if (errorCode == ERROR_FILE_NOT_FOUND) {
            webView.loadUrl("javascript:document.body.innerHTML=\"" + "Page NO FOUND！" + "\"");
        }
    }


    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancels the load on every SSL error, so pages with certificate errors are not shown.
        sslErrorHandler.cancel();
    }

    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        super.onScaleChanged(webView, oldScale, newScale);
        // For example, a jump from 1.0 to 9.0 exceeds 7, giving 1.0/9.0*100 = 11.1, which is set
        // as initial scale 11.
        if ((newScale - oldScale) > 7) { //异常放大
            // 按缩放比例换算初始缩放百分比
            float initialScalePercent = oldScale / newScale * 100;
            webView.setInitialScale((int) initialScalePercent);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {

        Log.e("jing", "----url:" + url);
        // An empty URL returns false so the WebView loads it itself. Otherwise cookies are written
        // only for a logged-in user, and isOpenThirdApp decides whether the WebView skips the
        // load.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (AccountManager.getInstance().isLogin()) {
            CookieUtil.getInstance().setCookie(url, atNo);
        }

        return mIWebPageView.isOpenThirdApp(url);
    }


    /**
     * Must be set before a navigation for that navigation to send the atNo cookie; null or empty
     * sends none.
     */
    public void setAtNo(String atNo) {
        this.atNo = atNo;
    }
}
