/*
 * Binds the record and upload buttons of VideoListActivity on top of the views bound by
 * BaseRvActivity_ViewBinding, and clears them on unbind.
 */
package com.lantarel.app.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lantarel.app.base.BaseRvActivity_ViewBinding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

public class VideoListActivity_ViewBinding extends BaseRvActivity_ViewBinding {
  public VideoListActivity target;

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
    // The parent binding runs first, so the base screen's views are in place before this subclass
    // adds its two buttons.
    super(target, source);

    this.target = target;

    target.mTryAgainButton = Utils.findRequiredViewAsType(source, R.id.view_video_list_button_record, "field 'mTryAgainButton'", QMUIRoundButton.class);
    target.mUploadButton = Utils.findRequiredViewAsType(source, R.id.view_video_list_button_upload, "field 'mUploadButton'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTryAgainButton = null;
    target.mUploadButton = null;

    // The subclass clears its own two fields first and then lets the parent clear the base views.
    // A second unbind throws before reaching this call.
    super.unbind();
  }
}
