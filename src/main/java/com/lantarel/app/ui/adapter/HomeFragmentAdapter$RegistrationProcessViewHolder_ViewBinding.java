/*
 * Connects the step image of a home registration-process row to its holder and later releases it.
 * The constructor requires an ImageView with id iv_process_1 in the row. unbind nulls that field
 * and the target, and throws if the binding was already cleared.
 */
package com.lantarel.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shengshiwp.kj.R;

public class HomeFragmentAdapter$RegistrationProcessViewHolder_ViewBinding
    implements Unbinder {
  public HomeFragmentAdapter.RegistrationProcessViewHolder target;

  @UiThread
  public HomeFragmentAdapter$RegistrationProcessViewHolder_ViewBinding(
      HomeFragmentAdapter.RegistrationProcessViewHolder target, View source) {
    this.target = target;

    target.mIvProcess1 = Utils.findRequiredViewAsType(source, R.id.iv_process_1, "field 'mIvProcess1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentAdapter.RegistrationProcessViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvProcess1 = null;
  }
}
