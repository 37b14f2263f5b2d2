/*
 * Wires the views of an OrderHistoryDetailActivity: the constructor finds seventeen views by id
 * under the given root view and stores each one in the matching activity field. unbind() sets all
 * of these fields back to null, along with the binding's own target. The play area, the play
 * button and the score area are looked up as plain View without a type check, matching their View
 * fields. The rest are checked against TextView, ImageButton or QMUIRoundButton.
 */
package com.lantarel.app.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

public class OrderHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind(), which is how a repeated unbind() is
   * detected.
   */
  public OrderHistoryDetailActivity target;

  @UiThread
  public OrderHistoryDetailActivity_ViewBinding(OrderHistoryDetailActivity target, View source) {
    this.target = target;

    // A missing id fails at binding time with an error quoting the field label given here, before
    // any handler can use the view.
    target.mTvInputExamInfoState = Utils.findRequiredViewAsType(source, R.id.tv_input_exam_info_state, "field 'mTvInputExamInfoState'", TextView.class);
    target.mButtonEditUserInfo = Utils.findRequiredViewAsType(source, R.id.view_edit_user_info, "field 'mButtonEditUserInfo'", QMUIRoundButton.class);
    target.mTvRecordVideoState = Utils.findRequiredViewAsType(source, R.id.tv_record_video_state, "field 'mTvRecordVideoState'", TextView.class);
    target.mButtonRecord = Utils.findRequiredViewAsType(source, R.id.view_button_record, "field 'mButtonRecord'", QMUIRoundButton.class);
    target.mTvUploadVideoState = Utils.findRequiredViewAsType(source, R.id.tv_upload_video_state, "field 'mTvUploadVideoState'", TextView.class);
    target.mButtonUpload = Utils.findRequiredViewAsType(source, R.id.view_button_upload, "field 'mButtonUpload'", QMUIRoundButton.class);
    target.mTvRecordTimes = Utils.findRequiredViewAsType(source, R.id.tv_record_left_times, "field 'mTvRecordTimes'", TextView.class);
    target.mRootPlay = Utils.findRequiredView(source, R.id.root_video_play, "field 'mRootPlay'");
    target.mButtonVideoDetail = Utils.findRequiredView(source, R.id.view_button_video_play, "field 'mButtonVideoDetail'");
    target.mViewScoreRoot = Utils.findRequiredView(source, R.id.ll_exam_score, "field 'mViewScoreRoot'");
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_exam_score, "field 'mTvScore'", TextView.class);
    target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_exam_remarks, "field 'mTvRemarks'", TextView.class);
    target.mTvExamNumber = Utils.findRequiredViewAsType(source, R.id.tv_exam_number, "field 'mTvExamNumber'", TextView.class);
    target.mTvExamMajor = Utils.findRequiredViewAsType(source, R.id.tv_exam_major, "field 'mTvExamMajor'", TextView.class);
    target.mTvExamLevel = Utils.findRequiredViewAsType(source, R.id.tv_exam_level, "field 'mTvExamLevel'", TextView.class);
    target.mTvRequire = Utils.findRequiredViewAsType(source, R.id.tv_record_require, "field 'mTvRequire'", TextView.class);
    target.mIbResult = Utils.findRequiredViewAsType(source, R.id.ib_exam_result, "field 'mIbResult'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryDetailActivity target = this.target;
    // A second unbind() on the same binding throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target before the field loop, so the guard above trips on any later
    // call.
    this.target = null;

    // Nulling the fields releases the views from the activity; code that reads these fields after
    // unbind() sees null.
    target.mTvInputExamInfoState = null;
    target.mButtonEditUserInfo = null;
    target.mTvRecordVideoState = null;
    target.mButtonRecord = null;
    target.mTvUploadVideoState = null;
    target.mButtonUpload = null;
    target.mTvRecordTimes = null;
    target.mRootPlay = null;
    target.mButtonVideoDetail = null;
    target.mViewScoreRoot = null;
    target.mTvScore = null;
    target.mTvRemarks = null;
    target.mTvExamNumber = null;
    target.mTvExamMajor = null;
    target.mTvExamLevel = null;
    target.mTvRequire = null;
    target.mIbResult = null;
  }
}
