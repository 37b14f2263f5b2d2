/*
 * ButterKnife binding for BaseRvActivity. The constructor finds recyclerView in source, requiring
 * it to exist with that type, and stores it in mRecyclerView. unbind clears that field and drops
 * the target, so a second unbind throws IllegalStateException.
 */
package com.lantarel.app.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantarel.app.view.recyclerview.EasyRecyclerView;
import com.shengshiwp.kj.R;

public class BaseRvActivity_ViewBinding implements Unbinder {
  private BaseRvActivity target;

  @UiThread
  public BaseRvActivity_ViewBinding(BaseRvActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
