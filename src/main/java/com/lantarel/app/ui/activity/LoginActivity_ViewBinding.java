/*
 * Connects LoginActivity's nine annotated views to the inflated layout and clears them again. It
 * has no parent binding, so it covers only the fields that LoginActivity declares with @BindView.
 * The checkbox and agreement links are looked up by the activity itself.
 */
package com.lantarel.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must contain all nine ids.
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_identify_id, "field 'mTvAction'", TextView.class);
    target.mEtUserCardId = Utils.findRequiredViewAsType(source, R.id.tv_input_id, "field 'mEtUserCardId'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'mEtPassword'", EditText.class);
    target.mTvButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mTvButton'", QMUIRoundButton.class);
    target.mTvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    target.mGroupImageCode = Utils.findRequiredViewAsType(source, R.id.group_image_code, "field 'mGroupImageCode'", Group.class);
    target.mEtImageCode = Utils.findRequiredViewAsType(source, R.id.et_image_code, "field 'mEtImageCode'", EditText.class);
    target.mIvImageCode = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImageCode'", ImageView.class);
    // The privacy row needs no cast, so the untyped lookup is used and the field stays a plain
    // View.
    target.privacy = Utils.findRequiredView(source, R.id.cl_agree, "field 'privacy'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, so none of them can be
    // used once unbind has run.
    target.mTvAction = null;
    target.mEtUserCardId = null;
    target.mEtPassword = null;
    target.mTvButton = null;
    target.mTvForgetPassword = null;
    target.mGroupImageCode = null;
    target.mEtImageCode = null;
    target.mIvImageCode = null;
    target.privacy = null;
  }
}
