/*
 * Wires the eight views of the profile screen into MeFragment's fields by id and clears them
 * again. The constructor runs one required lookup per field against the fragment's root view.
 * unbind() nulls the same fields and may run only once per binding.
 */
package com.lantarel.app.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shengshiwp.kj.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, kept only until unbind() sets it to null.
   */
  public MeFragment target;

  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // The root is cast to ViewGroup, so the view with this id in the layout must be a ViewGroup or
    // the lookup throws.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.view_me_root, "field 'mRootView'", ViewGroup.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserOrder = Utils.findRequiredViewAsType(source, R.id.tv_user_order, "field 'mTvUserOrder'", TextView.class);
    target.mTvUserInformation = Utils.findRequiredViewAsType(source, R.id.tv_user_information, "field 'mTvUserInformation'", TextView.class);
    target.mTvUserSetting = Utils.findRequiredViewAsType(source, R.id.tv_user_setting, "field 'mTvUserSetting'", TextView.class);
    target.mTvFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'mTvFeedBack'", TextView.class);
    // Bound like the others even though the fragment hides it, so the layout must still contain
    // tv_debug.
    target.mTvDebug = Utils.findRequiredViewAsType(source, R.id.tv_debug, "field 'mTvDebug'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind() throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so handlers that touch them must not run
    // after unbind().
    target.mRootView = null;
    target.mIvHead = null;
    target.mTvUserName = null;
    target.mTvUserOrder = null;
    target.mTvUserInformation = null;
    target.mTvUserSetting = null;
    target.mTvFeedBack = null;
    target.mTvDebug = null;
  }
}
