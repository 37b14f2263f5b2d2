/*
 * Assigns seventeen view fields of the recording activity from its layout and clears them again in
 * unbind. Every lookup uses the required-view helpers, so a layout missing any of these ids fails
 * at bind time with the field name in the error. The AsType variants also check each view's class.
 * Unlike the practice binding, it registers no click listeners, so unbind has only fields to null.
 */
package com.lantarel.app.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

public class RecordVideoAliActivity_ViewBinding implements Unbinder {
  public RecordVideoAliActivity target;

  @UiThread
  public RecordVideoAliActivity_ViewBinding(RecordVideoAliActivity target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'mTvTime'", TextView.class);
    target.buttonCapture = Utils.findRequiredViewAsType(source, R.id.button_capture, "field 'buttonCapture'", QMUIRoundButton.class);
    target.mButtonChangeAngle = Utils.findRequiredViewAsType(source, R.id.button_change_tool_orientation, "field 'mButtonChangeAngle'", QMUIRoundButton.class);
    target.glSurfaceView = Utils.findRequiredViewAsType(source, R.id.gl_surface_view, "field 'glSurfaceView'", SurfaceView.class);
    target.mViewBack = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mViewBack'", TextView.class);
    target.mTvPrepareTime = Utils.findRequiredViewAsType(source, R.id.tv_prepare_time, "field 'mTvPrepareTime'", TextView.class);
    target.mIvOutline = Utils.findRequiredViewAsType(source, R.id.iv_guide_outline, "field 'mIvOutline'", ImageView.class);
    // The two mask views are bound as plain View, so any view class is accepted for these ids.
    target.mIvOutlineL = Utils.findRequiredView(source, R.id.iv_guide_outline_left_mask, "field 'mIvOutlineL'");
    target.mIvOutlineR = Utils.findRequiredView(source, R.id.iv_guide_outline_right_mask, "field 'mIvOutlineR'");
    target.mTvTopTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTopTips'", TextView.class);
    // Typed as ViewGroup, so the container may be any layout class.
    target.mExamInfo = Utils.findRequiredViewAsType(source, R.id.ll_exam_info, "field 'mExamInfo'", ViewGroup.class);
    target.mTvExamStudentName = Utils.findRequiredViewAsType(source, R.id.tv_exam_student_name, "field 'mTvExamStudentName'", TextView.class);
    target.mTvExamMajor = Utils.findRequiredViewAsType(source, R.id.tv_exam_object, "field 'mTvExamMajor'", TextView.class);
    target.mTvExamLevel = Utils.findRequiredViewAsType(source, R.id.tv_exam_level, "field 'mTvExamLevel'", TextView.class);
    target.mTvCurrentSongName = Utils.findRequiredViewAsType(source, R.id.tv_exam_current_song, "field 'mTvCurrentSongName'", TextView.class);
    target.mTvPause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'mTvPause'", TextView.class);
    target.mTvPauseInfo = Utils.findRequiredViewAsType(source, R.id.tv_pause_info, "field 'mTvPauseInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordVideoAliActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here instead of silently
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the activity's references to the views of this layout once
    // binding ends.
    target.mTvTime = null;
    target.buttonCapture = null;
    target.mButtonChangeAngle = null;
    target.glSurfaceView = null;
    target.mViewBack = null;
    target.mTvPrepareTime = null;
    target.mIvOutline = null;
    target.mIvOutlineL = null;
    target.mIvOutlineR = null;
    target.mTvTopTips = null;
    target.mExamInfo = null;
    target.mTvExamStudentName = null;
    target.mTvExamMajor = null;
    target.mTvExamLevel = null;
    target.mTvCurrentSongName = null;
    target.mTvPause = null;
    target.mTvPauseInfo = null;
  }
}
