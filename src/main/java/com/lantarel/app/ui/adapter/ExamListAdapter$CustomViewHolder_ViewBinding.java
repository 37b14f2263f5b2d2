/*
 * Connects one exam list row's layout to the view fields of ExamListAdapter.CustomViewHolder, and
 * lets them be disconnected again. The constructor looks up each view by its ID under the row's
 * root view and stores it straight into the holder's package-private fields, where setData reads
 * them. unbind does the reverse: it drops the holder reference and nulls the same fields, and it
 * may succeed only once per binding.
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

public class ExamListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled, so unbind can clear them; unbind sets it to null,
   * which is how a second unbind call is detected.
   */
  public ExamListAdapter.CustomViewHolder target;

  /**
   * Runs once per holder, from ButterKnife.bind in the holder's constructor, on the UI thread.
   * Every lookup is required: if the row layout lacks an ID, or the view with that ID is not of
   * the requested class, ButterKnife throws at bind time with the quoted field name in its
   * message, instead of leaving a null field for setData to hit later.
   */
  @UiThread
  public ExamListAdapter$CustomViewHolder_ViewBinding(ExamListAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The row containers are looked up as plain View because the holder only toggles their
    // visibility; the TextViews inside them get their own lookups.
    target.mLlExamNumber = Utils.findRequiredView(source, R.id.ll_exam_number, "field 'mLlExamNumber'");
    target.mTvExamNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_number_title, "field 'mTvExamNumberTitle'", TextView.class);
    target.mTvExamNumber = Utils.findRequiredViewAsType(source, R.id.tv_exam_number, "field 'mTvExamNumber'", TextView.class);
    target.mLlLimitTime = Utils.findRequiredView(source, R.id.ll_limit_time, "field 'mLlLimitTime'");
    target.mTvLimitTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_limit_time_title, "field 'mTvLimitTimeTitle'", TextView.class);
    target.mTvLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'mTvLimitTime'", TextView.class);
    target.mLlStatusTip = Utils.findRequiredView(source, R.id.ll_status_tip, "field 'mLlStatusTip'");
    target.mTvStatusTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_status_tip_title, "field 'mTvStatusTipTitle'", TextView.class);
    target.mTvStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_status_tip, "field 'mTvStatusTip'", TextView.class);
    target.mLlExpiredTip = Utils.findRequiredView(source, R.id.ll_expired_tip, "field 'mLlExpiredTip'");
    target.mTvExpiredTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_expired_tip_title, "field 'mTvExpiredTipTitle'", TextView.class);
    target.mTvExpiredTip = Utils.findRequiredViewAsType(source, R.id.tv_expired_tip, "field 'mTvExpiredTip'", TextView.class);
    target.mLlVideoRateTip = Utils.findRequiredView(source, R.id.ll_video_rate_tip, "field 'mLlVideoRateTip'");
    target.mTvVideoRateTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_rate_tip_title, "field 'mTvVideoRateTipTitle'", TextView.class);
    target.mTvVideoRateTip = Utils.findRequiredViewAsType(source, R.id.tv_video_rate_tip, "field 'mTvVideoRateTip'", TextView.class);
    target.mLlUploadTip = Utils.findRequiredView(source, R.id.ll_upload_tip, "field 'mLlUploadTip'");
    target.mTvUploadTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_upload_tip_title, "field 'mTvUploadTipTitle'", TextView.class);
    target.mTvUploadTip = Utils.findRequiredViewAsType(source, R.id.tv_upload_tip, "field 'mTvUploadTip'", TextView.class);
    target.mLlSignTime = Utils.findRequiredView(source, R.id.ll_sign_time, "field 'mLlSignTime'");
    target.mTvSignTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_time_title, "field 'mTvSignTimeTitle'", TextView.class);
    target.mTvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'mTvSignTime'", TextView.class);
    // The seven action buttons are typed as QMUIRoundButton because applyButtonStyle calls
    // setStrokeColors, which a plain View lacks.
    target.mButtonDetail = Utils.findRequiredViewAsType(source, R.id.button_detail, "field 'mButtonDetail'", QMUIRoundButton.class);
    target.mButtonPlayVideo = Utils.findRequiredViewAsType(source, R.id.button_play_video, "field 'mButtonPlayVideo'", QMUIRoundButton.class);
    target.mButtonScoreQuery = Utils.findRequiredViewAsType(source, R.id.button_score_query, "field 'mButtonScoreQuery'", QMUIRoundButton.class);
    target.mButtonPerfectInfo = Utils.findRequiredViewAsType(source, R.id.button_perfect_info, "field 'mButtonPerfectInfo'", QMUIRoundButton.class);
    target.mButtonExamPointQuery = Utils.findRequiredViewAsType(source, R.id.button_exam_point_query, "field 'mButtonExamPointQuery'", QMUIRoundButton.class);
    target.mButtonUpdate = Utils.findRequiredViewAsType(source, R.id.button_update, "field 'mButtonUpdate'", QMUIRoundButton.class);
    target.mButtonRecord = Utils.findRequiredViewAsType(source, R.id.button_record, "field 'mButtonRecord'", QMUIRoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamListAdapter.CustomViewHolder target = this.target;
    // A null target means unbind already ran for this binding, so a second call fails fast rather
    // than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding no longer keeps the holder
    // reachable either.
    this.target = null;

    // After this, any setData call on the holder would throw NullPointerException.
    target.mTvTitle = null;
    target.mLlExamNumber = null;
    target.mTvExamNumberTitle = null;
    target.mTvExamNumber = null;
    target.mLlLimitTime = null;
    target.mTvLimitTimeTitle = null;
    target.mTvLimitTime = null;
    target.mLlStatusTip = null;
    target.mTvStatusTipTitle = null;
    target.mTvStatusTip = null;
    target.mLlExpiredTip = null;
    target.mTvExpiredTipTitle = null;
    target.mTvExpiredTip = null;
    target.mLlVideoRateTip = null;
    target.mTvVideoRateTipTitle = null;
    target.mTvVideoRateTip = null;
    target.mLlUploadTip = null;
    target.mTvUploadTipTitle = null;
    target.mTvUploadTip = null;
    target.mLlSignTime = null;
    target.mTvSignTimeTitle = null;
    target.mTvSignTime = null;
    target.mButtonDetail = null;
    target.mButtonPlayVideo = null;
    target.mButtonScoreQuery = null;
    target.mButtonPerfectInfo = null;
    target.mButtonExamPointQuery = null;
    target.mButtonUpdate = null;
    target.mButtonRecord = null;
  }
}
