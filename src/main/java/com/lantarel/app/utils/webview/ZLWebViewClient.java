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
    public void onPageFinished(WebView webView, String s) {
        mIWebPageView.onPageFinished(webView, s);
        super.onPageFinished(webView, s);
    }


    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        super.onReceivedError(webView, i, s, s1);
        if (i == ERROR_FILE_NOT_FOUND) {
            webView.loadUrl("javascript:document.body.innerHTML=\"" + "Page NO FOUND！" + "\"");
        }
    }


    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        sslErrorHandler.cancel();
    }

    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        super.onScaleChanged(webView, oldScale, newScale);
        if ((newScale - oldScale) > 7) { //异常放大
            // 按缩放比例换算初始缩放百分比
            float webViewContentWidth = oldScale / newScale * 100;
            webView.setInitialScale((int) webViewContentWidth);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {

        Log.e("jing", "----url:" + s);
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        if (AccountManager.getInstance().isLogin()) {
            CookieUtil.getInstance().setCookie(s, atNo);
        }

        return mIWebPageView.isOpenThirdApp(s);
    }


    public void setAtNo(String atnNo) {
        this.atNo = atnNo;
    }
}
