/*
 * A subclass supplies a layout id and overrides the empty hooks it needs. onCreate sets the
 * content, binds views, wires the toolbar's back arrow, lets the subclass inject, attaches the
 * presenter and registers on the bus before the hooks run. onDestroy detaches, unregisters, hides
 * the dialog and unbinds. One loading dialog is shared by showLoading, showLoadingProgress and
 * hideLoading.
 */
package com.lantarel.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.hwangjr.rxbus.RxBus;
import com.lantarel.app.AppApplication;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.utils.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.shengshiwp.kj.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import mvp.BasePresenter;

/**
 * Common screen shell: layout, view binding, the common toolbar, injection, the presenter's view
 * and the bus. Hooks run in the order initParams, initTitle, initData, initView.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    /**
     * Set by an injectComponent override, for example through ActivityMembersInjector; it stays
     * null if nothing is injected, which is why every presenter call here checks for null.
     */
    public P mPresenter;
    /**
     * Both this field and mContext point at this activity, set first in onCreate.
     */
    public BaseActivity mActivity;
    public BaseActivity mContext;
    protected TextView mTvTitle;
    protected TextView mTvRight;
    /**
     * getClass() gives the runtime class, so this is the subclass's simple name.
     */
    protected String tag = getClass().getSimpleName();
    private Unbinder mUnbinder;
    /**
     * Holds at most one dialog, because showLoading dismisses the old one before making a new one.
     */
    private QMUITipDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        initParams();
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Binding must follow setContentView so the bound views exist; the Unbinder is kept for
        // onDestroy.
        mUnbinder = ButterKnife.bind(this);
        // Layouts without these ids give null: the toolbar is checked, while mTvTitle and mTvRight
        // are simply left null.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
        mTvTitle = findViewById(R.id.toolbar_title);
        mTvRight = findViewById(R.id.toolbar_right);
        // Injection runs after binding and before attachView, so a presenter set here is attached
        // straight away.
        injectComponent(AppApplication.getInstance().getAppComponent());
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Registration comes before the hooks, so any subscribers are already registered when
        // initData and initView run.
        RxBus.get().register(this);
        initTitle();
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        RxBus.get().unregister(this);
        // Dismisses a dialog that is still showing before the activity goes away.
        hideLoading();
        mUnbinder.unbind();
        super.onDestroy();
    }

    /**
     * @return the content layout, or 0 for none
     */
    public abstract int getLayoutId();

    /**
     * Reads the intent extras; runs before the layout is set.
     */
    public void initParams() {
    }

    public void initTitle() {
    }

    public void initData() {
    }

    public void initView() {
    }

    public void injectComponent(AppComponent appComponent) {
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String message) {
        // Dismissing first keeps a single dialog on screen even if showLoading is called twice.
        hideLoading();
        mLoadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create(true);
        mLoadingDialog.show();
    }

    /**
     * Changes the text of the shown loading dialog, or shows one with it.
     */
    public void showLoadingProgress(String progress) {
        // The first TextView found depth-first in the dialog's window is treated as the tip text;
        // with no dialog, or no TextView, a new dialog is shown instead.
        TextView tip = mLoadingDialog == null ? null : findTextView(mLoadingDialog.getWindow().getDecorView());
        if (tip == null) {
            showLoading(progress);
        } else {
            tip.setText(progress);
        }
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    public void showToast(String message) {
        ToastUtil.Companion.showToast(this, message);
    }

    public void startActivityWithAnim(Intent intent, int enterAnim, int exitAnim) {
        startActivity(intent);
        // overridePendingTransition applies to the transition just started, so it must come
        // straight after startActivity.
        overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * Returns the view itself if it is a TextView, otherwise the first TextView found depth-first
     * among its children, or null if there is none.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView child = findTextView(((ViewGroup) view).getChildAt(i));
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }
}
