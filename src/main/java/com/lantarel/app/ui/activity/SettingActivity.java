/*
 * Builds the settings screen, where rows open web pages in WebViewActivity with titles fixed here
 * and URLs read from AppConfigManager by key. initView sets the version label and wires the
 * clicks. It shows the logout, phone and password rows according to the current account, and shows
 * the delete-account row only when its URL is configured. RxBus login and logout events later
 * toggle the same rows while the screen stays open. The clear-cache action asks for confirmation,
 * then deletes the app's root directory and clears the Tencent X5 cookies, web storage and
 * CookieUtil cookies.
 */
package com.lantarel.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.lantarel.app.AppApplication;
import com.lantarel.app.base.BaseActivity;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.utils.AppUtils;
import com.lantarel.app.utils.ClickUtils;
import com.lantarel.app.utils.DialogUtil;
import com.lantarel.app.utils.FileUtils;
import com.lantarel.app.utils.ToastUtil;
import com.lantarel.app.utils.mananger.AccountManager;
import com.lantarel.app.utils.mananger.AppConfigManager;
import com.lantarel.app.utils.webview.CookieUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.shengshiwp.kj.R;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebStorage;

import java.io.File;
import java.io.IOException;

import event.LoginEvent;
import event.LogoutEvent;

/**
 * 描述 APP 设置页面
 */

public class SettingActivity extends BaseActivity {


    /**
     * Shows the version name with a leading "v", set in initView.
     */
    @BindView(R.id.tv_version_name)
    public TextView mVersionName;

    /**
     * Package-private, but the binding class in this package can still assign it directly.
     */
    @BindView(R.id.ll_setting_version)
    View mViewVersionCode;

    /**
     * Visible only while logged in; initView, logout() and login() switch it.
     */
    @BindView(R.id.view_logout)
    public View mVLogout;


    @BindView(R.id.tv_service)
    public View mTvService;

    @BindView(R.id.tv_private)
    public View mTvPrivate;

    /**
     * The phone and password rows and their dividers are always shown or hidden together by
     * updatePhoneVisibility.
     */
    @BindView(R.id.ll_setting_reset_phone)
    public View mViewResetPhone;
    @BindView(R.id.divider_modify_mobile)
    public View mDividerModifyPhone;

    @BindView(R.id.ll_setting_reset_password)
    public View mResetPassword;

    @BindView(R.id.ll_setting_reset_password_divider)
    public View mResetPasswordDivider;

    /**
     * Shown only when the ss_h5_user_delete URL is non-empty; see initView.
     */
    @BindView(R.id.ll_setting_delete_account)
    public View mViewDeleteAccount;

    @BindView(R.id.ll_setting_reset_delete_account_divider)
    public View mDeleteAccountDivider;
    /**
     * 连续点击6次后，弹出应用信息
     * {@link SettingActivity#onVersionClick(Object)}
     */
    public int clickCount;

    /**
     * Does nothing when no user is logged in; otherwise logs out and closes the screen. The Object
     * parameter and throws clause fit the ClickUtils.click callback.
     */
    private void onLogoutClick(Object o) throws Exception {
        if (AccountManager.getInstance().isLogin()) {
            AccountManager.getInstance().logout();
            finish();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // For example, a version name of 1.2.0 is shown as "v1.2.0".
        mVersionName.setText(String.format("v%s", AppApplication.getInstance().getVersionName()));
        // The listener is attached even when the row starts hidden, because a later LoginEvent can
        // make it visible.
        ClickUtils.click(mVLogout, this::onLogoutClick);
        if (AccountManager.getInstance().isLogin()) {
            mVLogout.setVisibility(View.VISIBLE);
        } else {
            mVLogout.setVisibility(View.GONE);
        }

        //连续点击6次后，弹出应用信息
        ClickUtils.click(mViewVersionCode, this::onVersionClick);


        ClickUtils.click(mTvService, this::onServiceClick);
        ClickUtils.click(mTvPrivate, this::onPrivacyClick);


        // Sets the phone and password rows from the stored phone number.
        updatePhoneVisibility();

        // The URL is read once here only to decide visibility; onDeleteAccountClick reads it again
        // when clicked.
        String url = AppConfigManager.getInstance().getUrl("ss_h5_user_delete");


        // Both null and empty URLs hide the row and its divider, and no click listener is
        // attached.
        if (TextUtils.isEmpty(url)) {
            mViewDeleteAccount.setVisibility(View.GONE);
            mDeleteAccountDivider.setVisibility(View.GONE);
        } else {
            mViewDeleteAccount.setVisibility(View.VISIBLE);
            mDeleteAccountDivider.setVisibility(View.VISIBLE);
            // Uses a plain View.OnClickListener, which is why onDeleteAccountClick takes a View
            // instead of an Object.
            mViewDeleteAccount.setOnClickListener(this::onDeleteAccountClick);
        }

    }

    private void onVersionClick(Object o) throws Exception {
        // The count is never reset, so the sixth click and every later click show the info toast.
        clickCount++;
        if (clickCount >= 6) {
            // 显示应用信息
            String messageTip = "版本Code:" + AppApplication.getInstance().getVersionCode()
                    + "\n版本渠道:" + AppUtils.getChannelValue(mContext)
                    + "\n开发者:developer@mail.example";
            ToastUtil.Companion.showLongToast(mContext, messageTip);
        }
    }

    /**
     * The configured URL is passed on unchanged, even if it is empty.
     */
    private void onServiceClick(Object o) throws Exception {
        String title = "云帆视频考级平台用户服务协议";
        String url = AppConfigManager.getInstance().getUrl("ss_h5_article_service");
        WebViewActivity.startWithTitle(mContext, title, url);
    }

    private void onPrivacyClick(Object o) throws Exception {

        String title = "云帆视频考级App隐私协议";
        String url = AppConfigManager.getInstance().getUrl("ss_h5_article_privacy");
        WebViewActivity.startWithTitle(mContext, title, url);
    }

    private void onDeleteAccountClick(View v) {

        String title = "用户注销";
        String url = AppConfigManager.getInstance().getUrl("ss_h5_user_delete");
        WebViewActivity.startWithTitle(mContext, title, url);

    }

    @Override
    public void initTitle() {
        // mTvTitle comes from the base activity.
        mTvTitle.setText("设置");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {

    }

    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    @OnClick(R.id.ll_setting_clear_local_cache)
    public void clearLocalCache() {
        // The cancel action's listener is empty; only the "清除缓存" action clears anything.
        DialogUtil.showMessagePositiveDialog(mContext, "提示", "提示：本地缓存清理时，将清除" +
                        " APP 缓存数据但不删除考级数据及视频。",
                "取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {

                    }
                }
                , "清除缓存", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Only this root directory is deleted. If the deletion throws IOException,
                        // the cookie clearing and the toast are skipped and the error is only
                        // printed.
                        String rootPath = FileUtils.createRootPath(AppApplication.getInstance());
                        try {
                            FileUtils.deleteFileOrDirectory(new File(rootPath));
                            // Clears the X5 WebView cookies and storage, then the cookies held
                            // through CookieUtil.
                            clearCookies();
                            CookieUtil.getInstance().removeAllCookie();
                            ToastUtil.Companion.showToast(mContext,
                                    "已经清空缓存");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                },
                true);

    }


    @OnClick({R.id.ll_setting_about_us})
    public void goAboutUs() {
        String title = "关于我们";
        String url = AppConfigManager.getInstance().getUrl("ss_h5_103_url");
        WebViewActivity.startWithTitle(mContext, title, url);
    }


    public void clearCookies() {
        // The sync manager is created before CookieManager is used. Session cookies are removed
        // without a callback, then all cookies, and flush writes the removal to storage.
        CookieSyncManager.createInstance(mContext.getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookie();
        cookieManager.flush();
        // Also deletes WebView storage data, which cookie removal alone leaves in place.
        WebStorage.getInstance().deleteAllData();
    }

    /**
     * An empty or null stored phone hides both rows and their dividers, and any other value shows
     * all four views.
     */
    public void updatePhoneVisibility() {

        if (TextUtils.isEmpty(AccountManager.getInstance().getUserPhone())) {
            mViewResetPhone.setVisibility(View.GONE);
            mDividerModifyPhone.setVisibility(View.GONE);

            mResetPassword.setVisibility(View.GONE);
            mResetPasswordDivider.setVisibility(View.GONE);
        } else {
            mViewResetPhone.setVisibility(View.VISIBLE);
            mDividerModifyPhone.setVisibility(View.VISIBLE);

            mResetPassword.setVisibility(View.VISIBLE);
            mResetPasswordDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread because it touches views; only the logout row changes, and the phone
     * rows keep their state.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void logout(LogoutEvent logoutEvent) {
        mVLogout.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_setting_reset_password)
    public void resetPassword() {
        String title = "修改密码";
        String url = AppConfigManager.getInstance().getPasswordEditUrl();
        WebViewActivity.startWithTitle(mContext, title, url);
    }

    @OnClick(R.id.ll_setting_reset_phone)
    public void resetPhoneNumber() {
        // A logged-out user gets the login dialog instead of the bind-mobile page.
        if (AccountManager.getInstance().isLogin()) {
            String title = "绑定手机号";
            String url = AppConfigManager.getInstance().getBindMobileUrl();
            WebViewActivity.startWithTitle(mContext, title, url);
        } else {
            DialogUtil.showLoginDialog(mContext);
        }
    }

    /**
     * Shows logout again and refreshes the phone rows for the new account.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void login(LoginEvent loginEvent) {
        mVLogout.setVisibility(View.VISIBLE);
        updatePhoneVisibility();
    }

}
