/*
 * Wires the views of one upload-list row into the fields of UploadVideoAdapter.CustomViewHolder
 * and clears them again. The constructor looks up each view by id in the row's root view and
 * assigns it to its field. unbind() nulls those same fields. unbind() may run only once per
 * binding; a second call throws.
 */
package com.lantarel.app.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

public class UploadVideoAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled; it is set to null by unbind(), and that null is how
   * a second unbind() is detected.
   */
  public UploadVideoAdapter.CustomViewHolder target;

  @UiThread
  public UploadVideoAdapter$CustomViewHolder_ViewBinding(UploadVideoAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type, so a layout change surfaces here at bind time.
    target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'mTvVideoTitle'", TextView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'mTvSize'", TextView.class);
    // Looked up without a type, so the field stays a plain View and any view class in the layout
    // for this id fits.
    target.mIvVideoImg = Utils.findRequiredView(source, R.id.iv_video_img, "field 'mIvVideoImg'");
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvVideoTimeLength = Utils.findRequiredViewAsType(source, R.id.tv_video_time_length, "field 'mTvVideoTimeLength'", TextView.class);
    target.mViewPlayVideo = Utils.findRequiredViewAsType(source, R.id.button_review_video, "field 'mViewPlayVideo'", QMUIRoundButton.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.mTvExamId = Utils.findRequiredViewAsType(source, R.id.tv_exam_id, "field 'mTvExamId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadVideoAdapter.CustomViewHolder target = this.target;
    // A repeated unbind() is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder once unbind() returns.
    this.target = null;

    target.mTvVideoTitle = null;
    target.mTvSize = null;
    target.mIvVideoImg = null;
    target.mTvCreateTime = null;
    target.mTvVideoTimeLength = null;
    target.mViewPlayVideo = null;
    target.checkbox = null;
    target.mTvExamId = null;
  }
}
