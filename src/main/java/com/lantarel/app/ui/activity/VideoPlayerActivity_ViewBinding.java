/*
 * Binds the eight views that VideoPlayerActivity uses for the surface, the controls and the
 * progress display by id from the source view, and sets them to null on unbind. The activity's
 * listeners and player callbacks read these fields, so binding has to happen before any of them
 * run, and a missing id fails here instead of at first use.
 */
package com.lantarel.app.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shengshiwp.kj.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  public VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    // Plain View fields use findRequiredView with no cast, since the activity only changes their
    // visibility or attaches click handling.
    target.mVBack = Utils.findRequiredView(source, R.id.iv_back, "field 'mVBack'");
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mVideoView'", SurfaceView.class);
    target.mVBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'mVBottom'");
    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.current, "field 'mTvCurrent'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTvTotal'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.bottom_seek_progress, "field 'mSeekBar'", SeekBar.class);
    target.mVStart = Utils.findRequiredView(source, R.id.start_layout, "field 'mVStart'");
    // findRequiredViewAsType checks the view against the given class, so a layout id that points
    // to another view type fails here.
    target.mIvStart = Utils.findRequiredViewAsType(source, R.id.start, "field 'mIvStart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // target also marks whether views are bound: it is null after the first unbind, so a second
    // call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVBack = null;
    target.mVideoView = null;
    target.mVBottom = null;
    target.mTvCurrent = null;
    target.mTvTotal = null;
    target.mSeekBar = null;
    target.mVStart = null;
    target.mIvStart = null;
  }
}
