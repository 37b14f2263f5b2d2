/*
 * Binds the three text views of UserBasicInfoActivity by id from the source view and sets them to
 * null again on unbind. findRequiredViewAsType fails at bind time if an id is missing from the
 * layout or has the wrong type, instead of failing later when a field is used.
 */
package com.lantarel.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shengshiwp.kj.R;

public class UserBasicInfoActivity_ViewBinding implements Unbinder {
  public UserBasicInfoActivity target;

  @UiThread
  public UserBasicInfoActivity_ViewBinding(UserBasicInfoActivity target, View source) {
    this.target = target;

    target.mTvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'mTvIdNumber'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserGender = Utils.findRequiredViewAsType(source, R.id.tv_user_gender, "field 'mTvUserGender'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBasicInfoActivity target = this.target;
    // target also marks whether views are bound: the first unbind sets it to null, so a second
    // call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIdNumber = null;
    target.mTvUserName = null;
    target.mTvUserGender = null;
  }
}
