/*
 * Screen that asks its presenter for user info on start and fills three text views with the reply.
 * initData shows the loading indicator and then calls the presenter. The presenter answers through
 * showUserInfo or onError, and both hide the indicator, so it clears whatever the outcome.
 */
package com.lantarel.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.lantarel.app.base.BaseActivity;
import com.lantarel.app.bean.UserBaicInfo;
import com.lantarel.app.network.AppComponent;
import com.shengshiwp.kj.R;

import contract.UserBasicInfoView;

import app.contract.presenter.UserBasicInfoPresenter;

@Deprecated
public class UserBasicInfoActivity extends BaseActivity<UserBasicInfoPresenter> implements UserBasicInfoView {

    @BindView(R.id.tv_id_number)
    TextView mTvIdNumber;
    @BindView(R.id.tv_user_gender)
    TextView mTvUserGender;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    /**
     * Starts the screen with no extras, which matches the empty initParams.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserBasicInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        showLoading();
        mPresenter.getUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_basic_info;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initTitle() {
        mTvTitle.setText("考生信息");
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void showUserInfo(UserBaicInfo userInfo) {
        hideLoading();
        // The indicator is already hidden at this point, so a null reply or null data leaves the
        // three fields unchanged without leaving the loading indicator showing.
        if (userInfo == null || userInfo.data == null) {
            return;
        }
        mTvIdNumber.setText(userInfo.data.id_number);
        mTvUserName.setText(userInfo.data.user_name);
        mTvUserGender.setText(userInfo.data.sex);

    }

    @Override
    public void onError(Exception e) {
        hideLoading();
    }
}
