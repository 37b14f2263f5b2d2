/*
 * Links the nested RecyclerView of an inline-image home row to its holder and releases it again.
 * The holder's constructor sets a two-column grid on this view right after binding, so the lookup
 * has to succeed first. unbind clears the field and refuses a second call.
 */
package com.lantarel.app.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shengshiwp.kj.R;

public class HomeFragmentAdapter$ImageInLineViewHolder_ViewBinding implements Unbinder {
  public HomeFragmentAdapter.ImageInLineViewHolder target;

  @UiThread
  public HomeFragmentAdapter$ImageInLineViewHolder_ViewBinding(HomeFragmentAdapter.ImageInLineViewHolder target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentAdapter.ImageInLineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
