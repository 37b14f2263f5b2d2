/*
 * Shows a web page inside a fragment and serves as the IWebPageView callback target for the web
 * helpers. newInstance stores the URL under "content", initParams reads it back into url, and
 * initView configures the WebView through WebViewHelper, attaches a ZLWebChromeClient built on
 * this fragment and loads that URL. Full-screen video is wrapped in a FullscreenHolder placed on
 * the window's decor view, then shown or hidden by the matching methods. Teardown stops and
 * destroys the WebView in onDestroyView before the base class runs.
 */
package com.lantarel.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lantarel.app.base.BaseFragment;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.utils.NetworkUtils;
import com.lantarel.app.utils.WeakReferenceHandler;
import com.lantarel.app.utils.webview.FullscreenHolder;
import com.lantarel.app.utils.webview.IWebPageView;
import com.lantarel.app.utils.webview.JsInterface;
import com.lantarel.app.utils.webview.WebProgress;
import com.lantarel.app.utils.webview.WebTools;
import com.lantarel.app.utils.webview.WebViewHelper;
import com.lantarel.app.utils.webview.ZLWebChromeClient;
import com.shengshiwp.kj.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewFragment extends BaseFragment implements IWebPageView {
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.pb_progress)
    WebProgress mProgressBar;
    /**
     * Stays null until fullViewAddView first runs, so getVideoFullView returns null before then
     * and showVideoFullView and hideVideoFullView need it to have run. Each call replaces it with
     * a new holder.
     */
    public FrameLayout videoFullView;
    public Handler handler;
    public ZLWebChromeClient webChromeClient;
    public String url;

    /**
     * The URL travels in the fragment arguments rather than a field, so it is still there when the
     * framework recreates the fragment.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("content", url);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // MSG_REFRESH reloads the page; the handler is passed to WebViewHelper, which decides
        // when to send it.
        handler = new WeakReferenceHandler<>(this, (target, msg) -> {
            // MSG_REFRESH is the only message acted on here; any other what value is ignored.
            switch (msg.what) {
                case JsInterface.MSG_REFRESH:
                    mWebView.reload();
                    break;
            }
        });
        // Settings and the handler are applied before the chrome client is attached and before the
        // first loadUrl, so the initial page already loads with them.
        new WebViewHelper().setWebViewSettings(mWebView, this, handler);

        webChromeClient = new ZLWebChromeClient(this);
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.loadUrl(url);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initParams() {
        if (getArguments() != null) {
            url = getArguments().getString("content");
        }
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
    }

    @Override
    public void fullViewAddView(View view) {
        // Adding the holder to the decor view draws the video over the whole window, not only over
        // this fragment's layout.
        FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
        videoFullView = new FullscreenHolder(mActivity);
        videoFullView.addView(view);
        decor.addView(videoFullView);
    }

    @Override
    public FrameLayout getVideoFullView() {
        return videoFullView;
    }

    @Override
    public View getVideoLoadingProgressView() {
        //进度条
        return LayoutInflater.from(mActivity).inflate(R.layout.video_loading_progress, null);
    }

    @Override
    public void hideVideoFullView() {
        videoFullView.setVisibility(View.GONE);
    }

    @Override
    public void hideWebView() {
        mWebView.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isOpenThirdApp(String url) {
        // The result comes straight from WebTools.handleThirdApp with the hosting activity as
        // context.
        return WebTools.handleThirdApp(mActivity, url);
    }

    @Override
    public void onDestroyView() {
        // before the base class unbinds the views
        mWebView.stopLoading();
        mWebView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWebView = null;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // The progress bar is hidden here only when no network is available; otherwise its state
        // is left to the values passed to startProgress.
        if (!NetworkUtils.isAvailable(mActivity)) {
            mProgressBar.hide();
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {

    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // The requested value is not used: this always leaves the custom view through the chrome
        // client and then locks the activity to portrait.
        webChromeClient.onHideCustomView();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void showVideoFullView() {
        videoFullView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWebView() {
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public void startFileChooserForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void startProgress(int newProgress) {
        // Passes the progress value on unchanged to the progress bar.
        mProgressBar.setWebProgress(newProgress);
    }
}
