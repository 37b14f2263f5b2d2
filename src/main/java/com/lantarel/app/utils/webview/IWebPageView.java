/*
 * Callback surface a screen implements for the web client classes. It covers progress and title
 * updates, swapping the WebView for a full-screen video container, and running a file chooser for
 * a result.
 */
package com.lantarel.app.utils.webview;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;

/**
 * What the web helpers need from the screen hosting the WebView.
 */
public interface IWebPageView {

    void startProgress(int newProgress);

    void onPageFinished(WebView view, String url);

    void onReceivedTitle(WebView view, String title);

    boolean isOpenThirdApp(String url);

    void showWebView();

    void hideWebView();

    void fullViewAddView(View view);

    void showVideoFullView();

    void hideVideoFullView();

    /**
     * May return null; ZLWebChromeClient checks for that before removing the video view.
     */
    FrameLayout getVideoFullView();

    View getVideoLoadingProgressView();

    void startFileChooserForResult(Intent intent, int requestCode);

    void setRequestedOrientation(int requestedOrientation);
}
