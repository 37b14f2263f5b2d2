/*
 * Web page screen built on BaseWebViewActivity that takes a URL and an optional title from the
 * intent. initParams sets the title, falling back to the app name. initTitle sets up a hidden
 * close action and selects the title view after a delay. A login event sets the cookie for the
 * current page when logged in and reloads it. Back moves through web history first, and resuming
 * reloads the page when its URL starts with the configured exam index URL.
 */
package com.lantarel.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.utils.ClickUtils;
import com.lantarel.app.utils.mananger.AccountManager;
import com.lantarel.app.utils.mananger.AppConfigManager;
import com.lantarel.app.utils.webview.CookieUtil;
import com.shengshiwp.kj.R;

import event.LoginEvent;

public class WebViewActivity extends BaseWebViewActivity {
    public String title;

    private void onCloseClick(Object o) throws Exception {
        finish();
    }

    public static void startWithUrl(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startWithTitle(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("mTitle", title);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int getLayoutId() {

        return R.layout.act_webview;
    }

    @Override
    public void initParams() {
        super.initParams();
        String extraTitle = getIntent().getStringExtra("mTitle");
        // The app name is used only when the extra is absent; an empty string is kept as the
        // title.
        title = extraTitle != null ? extraTitle : getResources().getString(R.string.app_name);
        setTitleText(title);
    }

    @Override
    public void initTitle() {
        // The close action is configured but hidden here, so it does nothing unless something
        // makes it visible.
        mTvRight.setVisibility(View.GONE);

        mTvRight.setText("关闭");
        ClickUtils.click(mTvRight, this::onCloseClick);

        // Selecting the title TextView after 1900 ms is what lets marquee scrolling start for a
        // long title, if the layout sets marquee ellipsizing.
        mTvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvTitle.setSelected(true);
            }
        }, 1900);

        setTitleText(title);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
    }


    @Override
    public int getWebViewId() {
        return R.id.webview_detail;
    }

    @Override
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void login(LoginEvent loginEvent) {
        // The cookie is set only when logged in, but the page reloads either way so that it
        // reflects the current login state.
        if (AccountManager.getInstance().isLogin()) {
            CookieUtil.getInstance().setCookie(webView.getUrl());
        }
        webView.reload();
    }

    @Override
    public void onBackPressed() {
        // Back walks web history first; only when there is no earlier page does it close the
        // screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String examUrl = AppConfigManager.getInstance().getUrl("ss_h5_exam_index");
        // The null and empty checks keep the prefix test off missing values. Pages under the exam
        // index reload on every return to this screen, while other pages keep their state.
        if (webView != null && webView.getUrl() != null && !TextUtils.isEmpty(examUrl) && webView.getUrl().startsWith(examUrl)) {
            webView.reload();
        }
    }
}
