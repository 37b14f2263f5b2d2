/*
 * Binds NavigationAdapter's holder. The constructor finds the icon and name views by id in the
 * item view and stores them in mIvIcon and mTvName, and unbind clears both fields and the target
 * reference.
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

public class NavigationAdapter$NavigationItemViewHolder_ViewBinding implements Unbinder {
  public NavigationAdapter.NavigationItemViewHolder target;

  @UiThread
  public NavigationAdapter$NavigationItemViewHolder_ViewBinding(NavigationAdapter.NavigationItemViewHolder target,
      View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_portlet_index, "field 'mIvIcon'", ImageView.class);
    // Each lookup fails on a missing id or a wrong view class, and the error names the field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_item_portlet_index, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationAdapter.NavigationItemViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
  }
}
