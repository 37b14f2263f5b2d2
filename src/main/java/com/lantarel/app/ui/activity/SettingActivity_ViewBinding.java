/*
 * Connects the settings layout to SettingActivity by storing each required view in its field and
 * wiring four rows to their click methods. The views that get listeners are also kept in this
 * object so that unbind can detach them. Each click goes through DebouncingOnClickListener before
 * reaching the activity method. unbind nulls the activity's fields, removes the four listeners,
 * and throws if called a second time.
 */
package com.lantarel.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shengshiwp.kj.R;

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity target;

    /**
     * These four views keep a click listener, and they are stored here so unbind can remove it.
     */
    public View resetPhoneView;
    public View resetPasswordView;
    public View clearCacheView;
    public View aboutUsView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.mViewVersionCode = Utils.findRequiredView(source, R.id.ll_setting_version, "field 'mViewVersionCode'");
        target.mVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mVersionName'", TextView.class);
        target.mVLogout = Utils.findRequiredView(source, R.id.view_logout, "field 'mVLogout'");
        target.mTvService = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService'");
        target.mTvPrivate = Utils.findRequiredView(source, R.id.tv_private, "field 'mTvPrivate'");
        // A single local is reused for each view that needs both a field and a listener.
        View view;
        // The error text names both the field and the method, since this view serves both.
        view = Utils.findRequiredView(source, R.id.ll_setting_reset_phone, "field 'mViewResetPhone' and method 'resetPhoneNumber'");
        target.mViewResetPhone = view;
        resetPhoneView = view;
        // Butter Knife's debouncing listener ignores a click that follows another one too quickly,
        // so a double tap opens a single page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resetPhoneNumber();
            }
        });
        target.mDividerModifyPhone = Utils.findRequiredView(source, R.id.divider_modify_mobile, "field 'mDividerModifyPhone'");
        view = Utils.findRequiredView(source, R.id.ll_setting_reset_password, "field 'mResetPassword' and method 'resetPassword'");
        target.mResetPassword = view;
        resetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resetPassword();
            }
        });
        target.mResetPasswordDivider = Utils.findRequiredView(source, R.id.ll_setting_reset_password_divider, "field 'mResetPasswordDivider'");
        target.mViewDeleteAccount = Utils.findRequiredView(source, R.id.ll_setting_delete_account, "field 'mViewDeleteAccount'");
        target.mDeleteAccountDivider = Utils.findRequiredView(source, R.id.ll_setting_reset_delete_account_divider, "field 'mDeleteAccountDivider'");
        // This view has no field in the activity; it is bound only for its click method.
        view = Utils.findRequiredView(source, R.id.ll_setting_clear_local_cache, "method 'clearLocalCache'");
        clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearLocalCache();
            }
        });
        // Like the cache row, the about-us row is bound only for its click method.
        view = Utils.findRequiredView(source, R.id.ll_setting_about_us, "method 'goAboutUs'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goAboutUs();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewVersionCode = null;
        target.mVersionName = null;
        target.mVLogout = null;
        target.mTvService = null;
        target.mTvPrivate = null;
        target.mViewResetPhone = null;
        target.mDividerModifyPhone = null;
        target.mResetPassword = null;
        target.mResetPasswordDivider = null;
        target.mViewDeleteAccount = null;
        target.mDeleteAccountDivider = null;

        // Removing the listeners stops the views from keeping the activity alive through the
        // anonymous listeners, which call target.
        resetPhoneView.setOnClickListener(null);
        resetPhoneView = null;
        resetPasswordView.setOnClickListener(null);
        resetPasswordView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
    }
}
