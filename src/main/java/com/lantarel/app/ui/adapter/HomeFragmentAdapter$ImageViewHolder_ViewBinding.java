/*
 * Binds the view with id iv_home_step_title to the home image row holder's imageView field,
 * failing at construction if the layout lacks it. unbind clears that field along with the target,
 * so the binding cannot be released twice.
 */
package com.lantarel.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shengshiwp.kj.R;

public class HomeFragmentAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  public HomeFragmentAdapter.ImageViewHolder target;

  @UiThread
  public HomeFragmentAdapter$ImageViewHolder_ViewBinding(HomeFragmentAdapter.ImageViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_home_step_title, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
