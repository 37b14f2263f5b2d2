/*
 * Runs a two-step login. The first tap sends the entered ID card number to checkUserReg. If the
 * account exists, showCheckIdResult switches the screen into password mode. The next tap calls
 * login with the number, password, image-code text and imageKey. A successful login loads the
 * user's basic info, and showUserInfo then closes the screen. A -201 or -103 failure fetches an
 * image captcha, which reveals the captcha input and must then be filled in. Presenter callbacks
 * hide the loading indicator that onLoginClick shows.
 */
package com.lantarel.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.lantarel.app.base.BaseActivity;
import com.lantarel.app.bean.CheckRegData;
import com.lantarel.app.bean.ImageCode;
import com.lantarel.app.bean.UserBaicInfo;
import com.lantarel.app.bean.UserData;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.utils.ClickUtils;
import com.lantarel.app.utils.DialogUtil;
import com.lantarel.app.utils.DisplayUtil;
import com.lantarel.app.utils.ToastUtil;
import com.lantarel.app.utils.image.ImageUtil;
import com.lantarel.app.utils.mananger.AppConfigManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

import contract.LoginView;

import app.contract.presenter.UserPresenter;

public class LoginActivity extends BaseActivity<UserPresenter> implements LoginView {

    @BindView(R.id.tv_identify_id)
    TextView mTvAction;
    @BindView(R.id.tv_input_id)
    EditText mEtUserCardId;
    @BindView(R.id.et_input_password)
    EditText mEtPassword;
    @BindView(R.id.button)
    QMUIRoundButton mTvButton;
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;
    @BindView(R.id.group_image_code)
    Group mGroupImageCode;
    @BindView(R.id.et_image_code)
    EditText mEtImageCode;
    @BindView(R.id.iv_image)
    ImageView mIvImageCode;
    @BindView(R.id.cl_agree)
    View privacy;
    /**
     * Decides which request a tap on the main button sends; it only moves from false to true, in
     * showCheckIdResult.
     */
    public boolean passwordLogin = false;
    /**
     * Stays null until the first captcha image loads and is sent with the login call unchanged,
     * null included.
     */
    public String imageKey;

    public static void start(Context context) {
        Intent loginIntent = new Intent(context, LoginActivity.class);
        context.startActivity(loginIntent);
    }

    private void onAgreementClick(View view) {
        WebViewActivity.startWithUrl(this, AppConfigManager.getInstance().getUrl("ss_h5_article_service"));
    }

    private void onPrivacyClick(View view) {
        WebViewActivity.startWithUrl(this, AppConfigManager.getInstance().getUrl("ss_h5_article_privacy"));

    }

    /**
     * The checkbox is passed in by the lambda in initView because it is looked up there rather
     * than bound as a field.
     */
    private void onLoginClick(CheckBox checkBox, Object v) throws Exception {
        if (!checkBox.isChecked()) {
            ToastUtil.Companion.showCenter("请先同意用户协议");
            return;
        }
        if (!passwordLogin) {
            if (TextUtils.isEmpty(mEtUserCardId.getText())) {
                ToastUtil.Companion.showToast(mActivity, "请输入身份证号码");
                return;
            }
            showLoading();
            // The indicator shown here is hidden in showCheckIdResult or onError.
            mPresenter.checkUserReg(mEtUserCardId.getText().toString());

        } else {
            if (TextUtils.isEmpty(mEtPassword.getText())) {
                ToastUtil.Companion.showToast(mActivity, "请输入密码");
                return;
            }
            // The captcha field is checked only after a failed login has made its group visible;
            // before that its empty text is sent unchecked.
            if (mGroupImageCode.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mEtImageCode.getText().toString())) {
                ToastUtil.Companion.showCenter("请输入图中的验证码");
                return;
            }
            showLoading();
            // The ID number is still read from mEtUserCardId, which is hidden in password mode but
            // keeps the text typed in the first step.
            mPresenter.login(mEtUserCardId.getText().toString(), mEtPassword.getText().toString(),
                    mEtImageCode.getText().toString(), imageKey);
        }
    }

    private void onForgetPasswordClick(Object o) throws Exception {
        ForgetPasswordActivity.start(mActivity, mEtUserCardId.getText().toString());
    }


    private void onImageCodeClick(Object o) throws Exception {
        // Tapping the image asks for a new captcha; the size argument is 60dp converted to pixels
        // and sent as a string.
        mPresenter.loadImageCode(DisplayUtil.dip2px(mActivity, 60.0F) + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(Exception e) {
        hideLoading();
    }

    @Override
    public void showImageCodeResult(ImageCode imageCode) {
        showImageCode(imageCode);
    }

    public final void showImageCode(ImageCode imageCode) {
        mGroupImageCode.setVisibility(View.VISIBLE);
        ImageUtil.setImage(mActivity, imageCode.data.url, mIvImageCode);
        // The key is overwritten on each reload, so a login always pairs the latest image's key
        // with the code typed for it.
        imageKey = imageCode.data.key;
    }

    @Override
    public void showUserInfo(UserBaicInfo userInfo) {
        hideLoading();
        ToastUtil.Companion.showToast(mActivity, "登录成功");
        finish();
    }

    @Override
    public void showCheckIdResult(CheckRegData result) {
        hideLoading();
        // Any register value other than 1 leads to the dialog branch below instead of password
        // mode.
        if (result.data.register == 1) {
            //已经注册过
            privacy.setVisibility(View.GONE);
            // Both branches switch to password mode; the only difference is that forget == 1 also
            // shows the forgot-password link.
            if (result.data.forget == 1) {
                //正常状态
                passwordLogin = true;

                mTvButton.setText("登录");
                mTvAction.setText("输入密码");
                mEtUserCardId.setVisibility(View.GONE);
                mEtPassword.setVisibility(View.VISIBLE);
                mTvForgetPassword.setVisibility(View.VISIBLE);
            } else {
                passwordLogin = true;
                mTvButton.setText("登录");
                mTvAction.setText("输入密码");
                mEtUserCardId.setVisibility(View.GONE);
                mEtPassword.setVisibility(View.VISIBLE);
            }
        } else {
            // If the user confirms, the registration page is opened and this screen closes; the
            // negative button only dismisses the dialog.
            DialogUtil.showMessagePositiveDialog(mActivity, "提示", result.getMessages(),
                    "取消", "确认", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            WebViewActivity.startWithUrl(mActivity, AppConfigManager.getInstance().getUrl("ss_h5_article_reg"));
                            finish();
                        }
                    });
        }
    }

    @Override
    public void showLoginResult(UserData userData) {
        hideLoading();
        // A 200 response is not final; the screen closes only after showUserInfo receives the
        // basic info.
        if (userData.getCode() == 200) {
            mPresenter.loadUserBasicInfo();
        } else if (userData.getCode() == -201 || userData.getCode() == -103) {
            // The forgot-password link is hidden only when the check returned forget != 1, so the
            // dialog appears only for those accounts, while the toast below appears for all.
            if (mTvForgetPassword.getVisibility() != View.VISIBLE) {
                DialogUtil.showMessagePositiveDialog(mActivity, "提示", userData.getMessages(), "", "确认", null);
            }
            if (userData.getMessages() != null) {
                ToastUtil.Companion.showCenter(userData.getMessages());
            }
            //重新获取验证码
            mPresenter.loadImageCode(DisplayUtil.dip2px(mActivity, 60.0F) + "");
        }
    }

    @Override
    public void initView() {
        // Puts the screen in the ID-number step; showCheckIdResult later reverses these three
        // visibilities.
        mEtUserCardId.setVisibility(View.VISIBLE);
        mEtPassword.setVisibility(View.GONE);
        mTvForgetPassword.setVisibility(View.GONE);

        CheckBox checkBox = findViewById(R.id.checkbox);
        View tvAgree = findViewById(R.id.tv_agreement);
        View tvPrivacy = findViewById(R.id.tv_privacy);
        tvAgree.setOnClickListener(this::onAgreementClick);
        tvPrivacy.setOnClickListener(this::onPrivacyClick);

        // The button goes through ClickUtils.click, while the two agreement links use plain
        // listeners.
        ClickUtils.click(mTvButton, v -> onLoginClick(checkBox, v));
        ClickUtils.click(mTvForgetPassword, this::onForgetPasswordClick);
        ClickUtils.click(mIvImageCode, this::onImageCodeClick);

    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_login;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {
        mTvTitle.setText("用户登录");
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }
}
