/*
 * Drives a password reset in two server calls: first an SMS code is sent to the mobile, then the
 * ID number, mobile, code, sms key and new password are submitted. The ID number comes from the
 * launching intent. onSmsCodeSent stores the sms key, and submit is refused until a key is
 * present. A 60-second countdown keeps the send-code button disabled and shows the remaining
 * seconds on it. initData must run before initView, because initView attaches listeners to the
 * timer that initData creates.
 */
package com.lantarel.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.lantarel.app.base.BaseActivity;
import com.lantarel.app.base.BaseBean;
import com.lantarel.app.bean.VerifyCodeResult;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.utils.ClickUtils;
import com.lantarel.app.utils.MyCountTimer;
import com.lantarel.app.utils.ToastUtil;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

import app.contract.presenter.PasswordResetPresenter;

import contract.ForgetPasswordView;

/**
 * Resets the password of the ID number typed on the login screen: an SMS code is sent to the
 * mobile, then the code and the new password are submitted with it.
 */
public class ForgetPasswordActivity extends BaseActivity<PasswordResetPresenter> implements ForgetPasswordView {

    public EditText mEtMobile;
    public EditText mEtVerifyCode;
    public EditText mEtPassword;
    public QMUIRoundButton mTvGetVerifyCode;
    public QMUIRoundButton mTvButton;

    public String idNumber;
    public String smsKey;
    public MyCountTimer countTimer;

    /**
     * initData reads the id_number extra back, and resetPassword receives whatever it holds,
     * including null.
     */
    public static void start(Context context, String idNumber) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra("id_number", idNumber);
        context.startActivity(intent);
    }

    private void onSendCodeClick(Object o) throws Exception {
        // The only mobile check is a length of at least 11 after trimming; the digits themselves
        // are not tested.
        if (mEtMobile.getText().toString().trim().length() < 11) {
            ToastUtil.Companion.showToast(mActivity, "请输入正确的手机号码");
            return;
        }
        // The countdown starts and the button is disabled before the request goes out. A second
        // request cannot be sent until the timer's end listener enables the button again, whatever
        // the server answers.
        countTimer.start();
        mTvGetVerifyCode.setEnabled(false);
        mPresenter.sendSmsCode(mEtMobile.getText().toString().trim());
    }

    private void onSubmitClick(Object o) throws Exception {
        if (mEtMobile.getText().toString().trim().length() < 11) {
            ToastUtil.Companion.showToast(mActivity, "请输入正确的手机号码");
            return;
        }
        // Unlike the mobile, the code and the password are sent untrimmed.
        if (TextUtils.isEmpty(mEtVerifyCode.getText())) {
            ToastUtil.Companion.showToast(mActivity, "验证码不能为空");
            return;
        }
        // smsKey arrives with a successful send-code answer; without it the code can't be checked.
        if (TextUtils.isEmpty(smsKey)) {
            ToastUtil.Companion.showToast(mActivity, "请先获取验证码");
            return;
        }
        if (TextUtils.isEmpty(mEtPassword.getText())) {
            ToastUtil.Companion.showToast(mActivity, "请输入新密码");
            return;
        }
        mPresenter.resetPassword(idNumber, mEtMobile.getText().toString().trim(),
                mEtVerifyCode.getText().toString(), smsKey, mEtPassword.getText().toString());
    }

    @Override
    public void onSmsCodeSent(VerifyCodeResult verifyCode) {
        if (verifyCode.getCode() == 200) {
            // Only a 200 answer stores the key. A later successful send replaces it, so submit
            // uses the newest key held at that moment.
            smsKey = verifyCode.getData().getSms_key();
        } else {
            ToastUtil.Companion.showCenter(verifyCode.getMessages());
        }
    }

    @Override
    public void onPasswordReset(BaseBean baseBean) {
        if (baseBean.getCode() == 200) {
            ToastUtil.Companion.showToast(mActivity, "密码重置成功，请重新登录");
            finish();
        } else if (baseBean.getMessages() != null) {
            ToastUtil.Companion.showCenter(baseBean.getMessages());
        }
    }

    @Override
    public void onError(Exception e) {
        ToastUtil.Companion.showCenter("重置失败，请稍后重试");
    }

    @Override
    public void initView() {
        mEtMobile = findViewById(R.id.et_input_mobile);
        mEtVerifyCode = findViewById(R.id.et_verify_code);
        mEtPassword = findViewById(R.id.et_input_password);
        mTvGetVerifyCode = findViewById(R.id.tv_get_verify_code);
        mTvButton = findViewById(R.id.button);
        // When the countdown ends, the button is enabled again and gets its label back. Each tick
        // relabels it with the retry text and the seconds left, e.g. "(42s)".
        countTimer.setEndListener(() -> {
            mTvGetVerifyCode.setEnabled(true);
            mTvGetVerifyCode.setText(getResources().getString(R.string.action_get_verify_code));
        });
        countTimer.setOnChangeListener(time -> mTvGetVerifyCode.setText(getResources().getString(R.string.retry) + "(" + time + "s)"));
        ClickUtils.click(mTvGetVerifyCode, this::onSendCodeClick);
        ClickUtils.click(mTvButton, this::onSubmitClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the listeners from touching the views after the screen is gone. Setting
        // the field to null makes a second call do nothing.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initData() {
        idNumber = getIntent().getStringExtra("id_number");
        // 60 000 ms in total with 1 000 ms ticks gives the 60-second countdown.
        countTimer = new MyCountTimer(60 * 1000, 1000);
    }

    @Override
    public void initTitle() {
        mTvTitle.setText("忘记密码");
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }
}
