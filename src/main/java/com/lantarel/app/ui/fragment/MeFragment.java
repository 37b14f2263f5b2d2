/*
 * Shows the user's profile screen: the avatar, the user name, and entries for user info, orders,
 * settings, feedback and a hidden debug page. initView attaches click handlers. All entries except
 * settings pass their page opener to ActionUtil.checkLogin, and the root view offers the login
 * dialog when no one is logged in. onResume redraws the avatar and name from AccountManager each
 * time the screen returns, and a LogoutEvent resets them to the guest state right away.
 */
package com.lantarel.app.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.lantarel.app.base.BaseFragment;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.ui.activity.ExamListActivity;
import com.lantarel.app.ui.activity.FeedbackActivity;
import com.lantarel.app.ui.activity.SettingActivity;
import com.lantarel.app.ui.activity.WebViewActivity;
import com.lantarel.app.utils.ActionUtil;
import com.lantarel.app.utils.ClickUtils;
import com.lantarel.app.utils.DialogUtil;
import com.lantarel.app.utils.image.ImageUtil;
import com.lantarel.app.utils.mananger.AccountManager;
import com.lantarel.app.utils.mananger.AppConfigManager;
import com.shengshiwp.kj.R;

import app.contract.presenter.ApiPresenter;

import mvp.BaseViewRef;

import event.LoginEvent;
import event.LogoutEvent;

/**
 * Uses ApiPresenter only through injection; no presenter call is made here.
 */
public class MeFragment extends BaseFragment<ApiPresenter> implements BaseViewRef {
    @BindView(R.id.view_me_root)
    ViewGroup mRootView;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_order)
    TextView mTvUserOrder;
    @BindView(R.id.tv_user_information)
    TextView mTvUserInformation;
    @BindView(R.id.tv_user_setting)
    TextView mTvUserSetting;
    @BindView(R.id.tv_feedback)
    TextView mTvFeedBack;
    @BindView(R.id.tv_debug)
    TextView mTvDebug;


    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public void initView() {
        // A tap on the root area shows the login dialog when logged out and does nothing
        // otherwise.
        ClickUtils.click(mRootView, this::showLoginDialogIfNeeded);
        //我的信息
        ClickUtils.click(mTvUserInformation, this::onUserInfoClick);
        //我的订单
        ClickUtils.click(mTvUserOrder, this::onUserOrderClick);
        //设置
        ClickUtils.click(mTvUserSetting, this::onSettingClick);
        //反馈
        ClickUtils.click(mTvFeedBack, this::onFeedbackClick);

        ClickUtils.click(mTvDebug, this::onDebugClick);

        // The debug entry is hidden, but its click handler is still registered above.
        mTvDebug.setVisibility(View.GONE);
    }

    private void showLoginDialogIfNeeded(Object o) throws Exception {
        if (!AccountManager.getInstance().isLogin()) {
            DialogUtil.showLoginDialog(mContext);
        }
    }


    private void onUserInfoClick(Object o) throws Exception {
        // The opener is handed to ActionUtil.checkLogin rather than called directly.
        ActionUtil.checkLogin(mContext, this::openUserInfo);

    }

    private void openUserInfo() {
        // The page title is fixed, and the URL comes from AppConfigManager at the time of the
        // click.
        WebViewActivity.startWithTitle(mContext, "我的信息", AppConfigManager.getInstance().getUserInfoUrl());
    }

    private void onUserOrderClick(Object o) throws Exception {
        ActionUtil.checkLogin(mContext, this::openExamList);

    }

    private void openExamList() {
        ExamListActivity.start(mContext);
    }

    /**
     * Settings open without any login check, unlike the other entries.
     */
    private void onSettingClick(Object o) throws Exception {
        SettingActivity.start(mContext);
    }

    private void onFeedbackClick(Object o) throws Exception {
        ActionUtil.checkLogin(mContext, this::openFeedback);
    }

    private void openFeedback() {
        FeedbackActivity.start(mContext);
    }


    private void onDebugClick(Object o) throws Exception {
        ActionUtil.checkLogin(mContext, this::openDebugPage);
    }

    private void openDebugPage() {
        // Opens a fixed debug page in the in-app web view.
        WebViewActivity.startWithUrl(mContext, "https://exam-app.example/debug/exam_index.html");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initData() {
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * Nothing is redrawn here; the logged-in header is filled in onResume.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void login(LoginEvent loginEvent) {
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void logout(LogoutEvent logoutEvent) {
        // Resets the header to the guest name and default avatar, the same state onResume shows
        // when logged out.
        mTvUserName.setText("游客");
        mIvHead.setImageResource(R.drawable.icon_avatar_default);
    }

    /**
     * Errors are ignored, so nothing on this screen reacts to a failed request.
     */
    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on every resume, so a login finished in another screen shows up when the user
        // comes back.
        if (AccountManager.getInstance().isLogin()) {
            // The avatar is looked up by the user's id_number, with the default avatar as
            // fallback. This assumes getUser() and its data are non-null whenever isLogin() is
            // true.
            ImageUtil.setRoundImage(mContext, AccountManager.getInstance().getUser().data.id_number, mIvHead, R.drawable.icon_avatar_default);
            mTvUserName.setText(AccountManager.getInstance().getUserName());
        } else {
            mTvUserName.setText("游客");
            mIvHead.setImageResource(R.drawable.icon_avatar_default);
        }
    }
}
