/*
 * Full-screen launch screen that asks its presenter for the app config and, whether that succeeds
 * or fails, moves on to either a first-run agreement dialog or a countdown. Tapping the countdown
 * opens HomeActivity and finishes this screen. Two flags guard the flow: agreementShown stops the
 * dialog from being shown twice if the config callbacks fire more than once, and jumpedToHome
 * stops HomeActivity from being started twice.
 */
package com.lantarel.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lantarel.app.base.BaseActivity;
import com.lantarel.app.bean.AppConfigData;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.utils.PreferenceUtil;
import com.lantarel.app.view.CountDownView;
import com.shengshiwp.kj.R;

import app.contract.presenter.AppUpdatePresenter;

import contract.AppUpdateView;

import dialog.DialogManager;

public class SplashActivity extends BaseActivity<AppUpdatePresenter> implements AppUpdateView {

    @BindView(R.id.countdown_view)
    CountDownView mCountDownView;
    /**
     * Set once HomeActivity has been started, so repeated taps do not launch it again.
     */
    public boolean jumpedToHome = false;
    public boolean agreementShown;

    @Override
    public void initView() {
        // The config request starts the flow; the next step comes from onConfigLoaded or onError.
        mPresenter.loadAppConfig();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * Used by the dialog's first button: the screen closes without opening HomeActivity.
     */
    private void onSkipClick(View view) {
        finish();
    }

    private void onCountDownClick(View view) {
        // The guard matters because the countdown view stays tappable until finish takes effect.
        if (!jumpedToHome) {
            mCountDownView.setAlreadyClicked(true);
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            jumpedToHome = true;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The window flags are applied before super.onCreate runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfigLoaded(AppConfigData appConfig) {
        showAgreementOrCountdown();
    }

    public final void showAgreementOrCountdown() {
        // The dialog appears only if neither this instance nor the stored preference has already
        // recorded it.
        if (!agreementShown && !PreferenceUtil.hasShowAgreement()) {
            agreementShown = true;
            DialogManager.getInstance().showAgreementDialog(this,
                    view -> onSkipClick(view),
                    new View.OnClickListener() {

                        private void onAgreementCountdownClick(View view) {
                            if (!jumpedToHome) {
                                mCountDownView.setAlreadyClicked(true);
                                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                                finish();
                                jumpedToHome = true;
                            }
                        }

                        @Override
                        public void onClick(View v) {
                            // After the agreement is accepted, a shorter countdown (1000L) starts
                            // than the normal path (2000L), and the same guarded jump to
                            // HomeActivity is attached.
                            mCountDownView.startCountDown(1000L);
                            mCountDownView.setOnClickListener(
                                    view -> onAgreementCountdownClick(view));
                        }
                    });
        } else {
            mCountDownView.startCountDown(2000L);
            mCountDownView.setOnClickListener(v -> onCountDownClick(v));
        }
    }

    @Override
    public void onError(Exception exception) {
        // A failed config load does not block startup; it takes the same path as success.
        showAgreementOrCountdown();
    }
}
