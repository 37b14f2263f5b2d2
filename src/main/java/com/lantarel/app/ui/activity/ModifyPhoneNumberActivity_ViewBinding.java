/*
 * Wires the views of a ModifyPhoneNumberActivity: the constructor finds six views by id under the
 * given root view and stores each one in the matching activity field. unbind() sets those fields
 * back to null, so the activity stops holding the views.
 */
package com.lantarel.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

public class ModifyPhoneNumberActivity_ViewBinding implements Unbinder {
  public ModifyPhoneNumberActivity target;

  @UiThread
  public ModifyPhoneNumberActivity_ViewBinding(ModifyPhoneNumberActivity target, View source) {
    this.target = target;

    // Each lookup fails at binding time with an error quoting the field label given here when the
    // layout has no view with that id.
    target.mEtNewMobile = Utils.findRequiredViewAsType(source, R.id.et_input_mobile, "field 'mEtNewMobile'", EditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_input_id, "field 'mTvPrompt'", TextView.class);
    target.mTvButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mTvButton'", QMUIRoundButton.class);
    target.mTvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'mTvGetVerifyCode'", QMUIRoundButton.class);
    target.mTvCurrentPhone = Utils.findRequiredViewAsType(source, R.id.tv_current_mobile, "field 'mTvCurrentPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneNumberActivity target = this.target;
    // A null target means unbind() already ran for this binding, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNewMobile = null;
    target.mEtVerifyCode = null;
    target.mTvPrompt = null;
    target.mTvButton = null;
    target.mTvGetVerifyCode = null;
    target.mTvCurrentPhone = null;
  }
}
