/*
 * Links the nested RecyclerView of a home navigation row to its holder and releases it again. It
 * uses the same recyclerView id as the inline-image row because both holders inflate
 * item_home_navigation. unbind clears the field and throws if called again.
 */
package com.lantarel.app.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shengshiwp.kj.R;

public class HomeFragmentAdapter$NavigationViewHolder_ViewBinding implements Unbinder {
  public HomeFragmentAdapter.NavigationViewHolder target;

  @UiThread
  public HomeFragmentAdapter$NavigationViewHolder_ViewBinding(HomeFragmentAdapter.NavigationViewHolder target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentAdapter.NavigationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
