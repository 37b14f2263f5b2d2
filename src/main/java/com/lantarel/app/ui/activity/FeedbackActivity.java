/*
 * Collects feedback text and a contact mobile, passes both to the presenter and reacts to its
 * answer. The send button's handler checks the content, shows the loading state and calls
 * sendFeedback; the presenter later calls onFeedbackSent or onError, and each of them hides the
 * loading state again. The mobile field starts with the stored user phone and may be edited or
 * left empty.
 */
package com.lantarel.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.lantarel.app.base.BaseActivity;
import com.lantarel.app.base.BaseBean;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.utils.ClickUtils;
import com.lantarel.app.utils.ToastUtil;
import com.lantarel.app.utils.mananger.AccountManager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

import app.contract.presenter.FeedbackPresenter;

import contract.FeedbackView;

/**
 * Sends the user's feedback text with a contact number, filled in with the stored one.
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackView {

    public EditText mEtMobile;
    public EditText mEtContent;
    public QMUIRoundButton mButtonSend;

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    /**
     * Runs through ClickUtils, so taps within 500 ms of the last handled one never reach here.
     * Only the content is required, and whitespace-only content counts as empty. The mobile is
     * sent trimmed as typed, even when blank.
     */
    private void onSendClick(Object o) throws Exception {
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            ToastUtil.Companion.showToast(mActivity, "请输入反馈内容");
            return;
        }
        showLoading();
        mPresenter.sendFeedback(mEtMobile.getText().toString().trim(), mEtContent.getText().toString().trim());
    }

    @Override
    public void onFeedbackSent(BaseBean result) {
        hideLoading();
        // Only code 200 counts as success and closes the screen; any other code shows the server's
        // message and leaves the form filled so the user can send again.
        if (result.getCode() == 200) {
            ToastUtil.Companion.showToast(mActivity, "反馈成功，感谢您的意见");
            finish();
        } else {
            ToastUtil.Companion.showCenter(result.getMessages());
        }
    }

    @Override
    public void onError(Exception e) {
        hideLoading();
        ToastUtil.Companion.showCenter("提交失败，请稍后重试");
    }

    @Override
    public void initView() {
        mEtMobile = findViewById(R.id.et_input_mobile);
        mEtContent = findViewById(R.id.et_feedback_content);
        mButtonSend = findViewById(R.id.button);
        mEtMobile.setText(AccountManager.getInstance().getUserPhone());
        ClickUtils.click(mButtonSend, this::onSendClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initTitle() {
        mTvTitle.setText("意见反馈");
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }
}
