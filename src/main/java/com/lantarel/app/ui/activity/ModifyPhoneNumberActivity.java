/*
 * Changes the account's bound phone number in two SMS-verified stages. The first stage sends a
 * code to the current number and checks it with checkSms. A 200 reply flips verifyingCurrent,
 * shows the new-number field and resets the code button. The second stage sends a code to the
 * typed number and submits changeMobile with the smsKey from the latest sendSms reply. A shared
 * countdown timer disables the send button until it ends.
 */
package com.lantarel.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lantarel.app.base.BaseActivity;
import com.lantarel.app.base.BaseBean;
import com.lantarel.app.bean.VerifyCodeResult;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.utils.ClickUtils;
import com.lantarel.app.utils.MyCountTimer;
import com.lantarel.app.utils.ToastUtil;
import com.lantarel.app.utils.mananger.AccountManager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

import contract.ModifyPhoneView;

import app.contract.presenter.SmsPresenter;

@Deprecated
public class ModifyPhoneNumberActivity extends BaseActivity<SmsPresenter> implements ModifyPhoneView {

    @BindView(R.id.tv_current_mobile)
    TextView mTvCurrentPhone;
    @BindView(R.id.tv_input_id)
    TextView mTvPrompt;
    @BindView(R.id.et_input_mobile)
    EditText mEtNewMobile;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.tv_get_verify_code)
    QMUIRoundButton mTvGetVerifyCode;
    @BindView(R.id.button)
    QMUIRoundButton mTvButton;
    /**
     * Selects the stage; it is set to false only by a successful check in
     * showCheckVerifyCodeResult and never returns to true.
     */
    public boolean verifyingCurrent = true;

    /**
     * After initView this holds the masked display form whenever the stored number has 11 or more
     * characters, and that is the value passed to changeMobile.
     */
    public String currentPhone;
    public String mobile;
    /**
     * Set only from a 200 sendSms reply and never cleared, so a later send that fails leaves the
     * previous key in place.
     */
    public String smsKey;

    /**
     * Created in initData and used in initView, so initData must run first; onDestroy cancels and
     * drops it.
     */
    public MyCountTimer countTimer;

    private void onSubmitClick(Object o) throws Exception {
        // Each stage checks its own inputs before anything is sent, and an empty field only shows
        // a toast.
        if (verifyingCurrent) {
            if (TextUtils.isEmpty(mEtVerifyCode.getText())) {
                ToastUtil.Companion.showToast(mActivity, "验证码不能为空");
                return;
            }
            // An empty key means no code request has succeeded yet, so the check is not sent.
            if (TextUtils.isEmpty(smsKey)) {
                ToastUtil.Companion.showToast(mActivity, "验证失败");
                return;
            }
            String code = mEtVerifyCode.getText().toString();
            mPresenter.checkSms(AccountManager.getInstance().getUserPhone(), code, smsKey);
        } else {
            // Only the length of the trimmed text is checked; any 11 or more characters pass.
            if (TextUtils.isEmpty(mEtNewMobile.getText()) || mEtNewMobile.getText().toString().trim().length() < 11) {
                ToastUtil.Companion.showToast(mActivity, "请输入正确的手机号码");
                return;
            }
            if (TextUtils.isEmpty(mEtVerifyCode.getText())) {
                ToastUtil.Companion.showToast(mActivity, "验证码不能为空");
                return;
            }
            String phone = mEtNewMobile.getText().toString().trim();
            String code = mEtVerifyCode.getText().toString();
            // The second stage does not check smsKey, so the key from the first stage is sent if
            // no new code has been requested.
            mPresenter.changeMobile(currentPhone, phone, code, smsKey);
        }
    }

    private void onSendCodeClick(Object o) throws Exception {
        if (verifyingCurrent) {
            // The first stage always sends to the stored account number, whatever is typed in the
            // new-number field.
            mobile = AccountManager.getInstance().getUserPhone();
        } else if (TextUtils.isEmpty(mEtNewMobile.getText()) || mEtNewMobile.getText().toString().trim().length() < 11) {
            ToastUtil.Companion.showToast(mActivity, "请输入正确的手机号码");
            return;
        } else {
            mobile = mEtNewMobile.getText().toString().trim();
        }

        // The timer and the disabled button start before the request, so a failed send still locks
        // the button until the countdown ends.
        countTimer.start();
        mTvGetVerifyCode.setEnabled(false);
        mPresenter.sendSms(mobile);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyPhoneNumberActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
    }

    @Override
    public void showSmsCode(VerifyCodeResult verifyCode) {
        if (verifyCode.getCode() == 200) {
            // Codes other than 200 are ignored, and the earlier key, if any, is kept.
            smsKey = verifyCode.getData().getSms_key();
        }
    }

    @Override
    public void showCheckVerifyCodeResult(BaseBean baseBean) {
        if (baseBean.getCode() == 200) {
            mTvCurrentPhone.setVisibility(View.GONE);
            mEtNewMobile.setVisibility(View.VISIBLE);
            verifyingCurrent = false;
            // The countdown is cancelled and the button re-enabled here, so a code for the new
            // number can be requested at once.
            countTimer.cancel();
            mTvPrompt.setText("绑定新手机号");
            mTvButton.setText("提交");
            mTvGetVerifyCode.setText("获取验证码");
            mTvGetVerifyCode.setEnabled(true);

            // The code typed for the old number is cleared so it is not reused for the new one.
            mEtVerifyCode.setText("");
        } else {
            ToastUtil.Companion.showCenter(baseBean.getMessages());
        }
    }

    @Override
    public void showChangePhoneResult(BaseBean baseBean) {
        if (baseBean.getCode() == 200) {
            ToastUtil.Companion.showToast(mActivity, "绑定成功");
            finish();
        } else if (baseBean.getCode() == 400) {
            ToastUtil.Companion.showCenter(baseBean.getMessages());
        }
    }

    @Override
    public void onError(Exception e) {

    }


    @Override
    public void initView() {
        String phone = AccountManager.getInstance().getUserPhone();
        currentPhone = phone;
        if (phone != null && phone.length() >= 11) {
            // The pattern keeps the first four digits, masks the next three and keeps the three
            // after that, so "12345678901" becomes "1234***8901".
            currentPhone = currentPhone.replaceAll("(\\d{4})\\d{3}(\\d{3})",
                    "$1***$2");
        }
        mTvCurrentPhone.setText(currentPhone);
        mTvCurrentPhone.setVisibility(View.VISIBLE);
        mEtNewMobile.setVisibility(View.GONE);

        ClickUtils.click(mTvButton, this::onSubmitClick);
        // The end listener resets the button that onSendCodeClick disabled, and the change
        // listener shows the remaining count on it.
        countTimer.setEndListener(new MyCountTimer.EndListener() {
            @Override
            public void onEnd() {
                mTvGetVerifyCode.setEnabled(true);
                mTvGetVerifyCode.setText(getResources().getString(R.string.action_get_verify_code));
            }
        });
        countTimer.setOnChangeListener(new MyCountTimer.ChangeLister() {
            @Override
            public void onChange(int time) {
                mTvGetVerifyCode.setText(getResources().getString(R.string.retry) + "(" + time + "s)");
            }
        });
        ClickUtils.click(mTvGetVerifyCode, this::onSendCodeClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone_number;
    }

    @Override
    public void initData() {
        // Built here, before initView, which sets the timer's listeners.
        countTimer = new MyCountTimer(60 * 1000, 1);
    }

    @Override
    public void initTitle() {
        mTvTitle.setText("修改手机号码");
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

}
