/*
 * Binds and releases the single image view of an examination image row. The constructor looks the
 * view up by id and stores it on the holder. unbind clears both the target and that field, so a
 * second call throws.
 */
package com.lantarel.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shengshiwp.kj.R;

public class ExaminationFragmentAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  public ExaminationFragmentAdapter.ImageViewHolder target;

  @UiThread
  public ExaminationFragmentAdapter$ImageViewHolder_ViewBinding(ExaminationFragmentAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationFragmentAdapter.ImageViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
  }
}
