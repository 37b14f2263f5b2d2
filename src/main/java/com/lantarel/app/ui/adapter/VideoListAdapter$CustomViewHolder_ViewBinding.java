/*
 * Wires the views of one plain video-list row into VideoListAdapter.CustomViewHolder and clears
 * them again. The constructor does six id lookups on the row's root view and assigns each result
 * to its field. unbind() nulls those fields and may run only once.
 */
package com.lantarel.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shengshiwp.kj.R;

public class VideoListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  public VideoListAdapter.CustomViewHolder target;

  @UiThread
  public VideoListAdapter$CustomViewHolder_ViewBinding(VideoListAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'mTvVideoTitle'", TextView.class);
    // This row uses tv_video_create_time, not the tv_create_time id of the upload row.
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_video_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'mTvSize'", TextView.class);
    target.mTvVideoTimeLength = Utils.findRequiredViewAsType(source, R.id.tv_video_time_length, "field 'mTvVideoTimeLength'", TextView.class);
    target.mTvExamId = Utils.findRequiredViewAsType(source, R.id.tv_exam_id, "field 'mTvExamId'", TextView.class);
    // The play target is bound as a plain View with no type check, so any view class with this id
    // fits.
    target.mIvPlay = Utils.findRequiredView(source, R.id.iv_video_img, "field 'mIvPlay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.CustomViewHolder target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the row's views be freed while the holder object lives on.
    target.mTvVideoTitle = null;
    target.mTvCreateTime = null;
    target.mTvSize = null;
    target.mTvVideoTimeLength = null;
    target.mTvExamId = null;
    target.mIvPlay = null;
  }
}
