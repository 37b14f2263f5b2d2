/*
 * Bridges the SDK's chrome callbacks to an IWebPageView host. Full-screen video keeps one custom
 * view and its callback from onShowCustomView until onHideCustomView, switching the host to
 * landscape and back to portrait. A file chooser request stores the page's ValueCallback and
 * starts an image picker under request code 1 or 2. It then waits for the host to pass the
 * activity result to the matching onFileChooserResult method, which answers the page once and
 * forgets the callback.
 */
package com.lantarel.app.utils.webview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Passes page progress and title to the host, shows HTML5 video full screen and runs the page's
 * file chooser through the host's activity result.
 */
public class ZLWebChromeClient extends WebChromeClient {
    public static final int FILECHOOSER_RESULTCODE = 1;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    private final IWebPageView mIWebPageView;
    /**
     * Non-null exactly while a video is shown full screen; inCustomView reports this.
     */
    private View mCustomView;
    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Single-Uri callback of the openFileChooser path, held until the host returns the result for
     * request code 1.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Uri-array callback from onShowFileChooser, held until the result for request code 2 arrives.
     */
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;

    public ZLWebChromeClient(IWebPageView iWebPageView) {
        this.mIWebPageView = iWebPageView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        mIWebPageView.startProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        mIWebPageView.onReceivedTitle(view, title);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        mIWebPageView.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Only one video can be full screen at a time.
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // The video view goes into the host's full-screen container and the WebView is hidden;
        // onHideCustomView undoes these steps.
        mIWebPageView.fullViewAddView(view);
        mCustomView = view;
        mCustomViewCallback = callback;
        mIWebPageView.hideWebView();
        mIWebPageView.showVideoFullView();
    }

    @Override
    public void onHideCustomView() {
        if (mCustomView == null) {
            return;
        }
        View customView = mCustomView;
        // Cleared first: a host may answer the orientation change by calling back in here.
        mCustomView = null;
        mIWebPageView.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        customView.setVisibility(View.GONE);
        if (mIWebPageView.getVideoFullView() != null) {
            mIWebPageView.getVideoFullView().removeView(customView);
        }
        mIWebPageView.hideVideoFullView();
        // The SDK's callback is told only after the view is detached, and then the page is shown
        // again.
        mCustomViewCallback.onCustomViewHidden();
        mIWebPageView.showWebView();
    }

    public boolean inCustomView() {
        return mCustomView != null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        return mIWebPageView.getVideoLoadingProgressView();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        mUploadMessage = uploadMsg;
        mIWebPageView.startFileChooserForResult(createChooserIntent(), FILECHOOSER_RESULTCODE);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        mUploadMessageForAndroid5 = filePathCallback;
        mIWebPageView.startFileChooserForResult(createChooserIntent(), FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
        // Returning true tells the WebView the callback will be answered, here by
        // onFileChooserResultForAndroid5.
        return true;
    }

    private static Intent createChooserIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only images are offered, and CATEGORY_OPENABLE limits the picker to items that can be
        // opened as a stream.
        intent.setType("image/*");
        return Intent.createChooser(intent, "文件选择");
    }

    /**
     * Hands the chosen file (null when cancelled) to the page that opened the chooser.
     */
    public void onFileChooserResult(Intent intent, int resultCode) {
        if (mUploadMessage == null) {
            return;
        }
        mUploadMessage.onReceiveValue(chosenUri(intent, resultCode));
        // Cleared so that a repeated result cannot answer the page twice.
        mUploadMessage = null;
    }

    public void onFileChooserResultForAndroid5(Intent intent, int resultCode) {
        if (mUploadMessageForAndroid5 == null) {
            return;
        }
        Uri result = chosenUri(intent, resultCode);
        // A cancelled picker answers with an empty array rather than null.
        mUploadMessageForAndroid5.onReceiveValue(result == null ? new Uri[]{} : new Uri[]{result});
        mUploadMessageForAndroid5 = null;
    }

    private static Uri chosenUri(Intent intent, int resultCode) {
        // A cancelled picker and a missing Intent both give null.
        return intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
    }
}
