/*
 * Connects the ten views of OrderHistoryAdapter's CustomViewHolder to its fields. The constructor
 * looks up each id in the item view, and unbind drops every reference so the holder no longer
 * keeps the views. After unbind the binding holds no target, so a second call throws.
 */
package com.lantarel.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

public class OrderHistoryAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  public OrderHistoryAdapter.CustomViewHolder target;

  @UiThread
  public OrderHistoryAdapter$CustomViewHolder_ViewBinding(OrderHistoryAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // This root only needs to be a View, so it is looked up without a class check. The other nine
    // are checked against TextView or QMUIRoundButton.
    target.mOrderNumberRoot = Utils.findRequiredView(source, R.id.ll_order_number, "field 'mOrderNumberRoot'");
    target.mTvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'mTvOrderTitle'", TextView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvTimeLength = Utils.findRequiredViewAsType(source, R.id.tv_video_time_length, "field 'mTvTimeLength'", TextView.class);
    // The id starts with iv_, but the view must still be a TextView or the lookup fails.
    target.mTvOrderLeftTime = Utils.findRequiredViewAsType(source, R.id.iv_video_remain, "field 'mTvOrderLeftTime'", TextView.class);
    target.mTvStudentId = Utils.findRequiredViewAsType(source, R.id.tv_student_id, "field 'mTvStudentId'", TextView.class);
    target.mTvSignUpTime = Utils.findRequiredViewAsType(source, R.id.tv_student_sign_up_time, "field 'mTvSignUpTime'", TextView.class);
    // Both button ids must resolve to QMUIRoundButton instances in the item view, or binding
    // fails.
    target.mBtnToResult = Utils.findRequiredViewAsType(source, R.id.iv_to_result, "field 'mBtnToResult'", QMUIRoundButton.class);
    target.mBtnToProgress = Utils.findRequiredViewAsType(source, R.id.iv_to_progress, "field 'mBtnToProgress'", QMUIRoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryAdapter.CustomViewHolder target = this.target;
    // Clearing twice is treated as misuse and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderNumberRoot = null;
    target.mTvOrderTitle = null;
    target.mTvOrderState = null;
    target.mTvOrderNum = null;
    target.mTvTimeLength = null;
    target.mTvOrderLeftTime = null;
    target.mTvStudentId = null;
    target.mTvSignUpTime = null;
    target.mBtnToResult = null;
    target.mBtnToProgress = null;
  }
}
