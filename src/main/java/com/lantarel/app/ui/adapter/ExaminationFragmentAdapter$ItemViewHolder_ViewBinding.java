/*
 * Connects the four views of an examination item row (icon, title, subtitle and action text) to
 * the holder's fields, and later detaches them. The constructor fills every field before the
 * holder's setData can run, and unbind releases the same four.
 */
package com.lantarel.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shengshiwp.kj.R;

public class ExaminationFragmentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public ExaminationFragmentAdapter.ItemViewHolder target;

  @UiThread
  public ExaminationFragmentAdapter$ItemViewHolder_ViewBinding(ExaminationFragmentAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row layout or the view
    // found has a different class.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mTvGoText = Utils.findRequiredViewAsType(source, R.id.tv_go_text, "field 'mTvGoText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationFragmentAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvSubtitle = null;
    target.mTvGoText = null;
  }
}
