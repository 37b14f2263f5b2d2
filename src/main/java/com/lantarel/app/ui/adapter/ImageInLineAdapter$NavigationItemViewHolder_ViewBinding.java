/*
 * Binds the one image view of ImageInLineAdapter's holder. The constructor finds
 * iv_item_portlet_image in the item view and stores it in mIvIcon, and unbind clears it.
 */
package com.lantarel.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shengshiwp.kj.R;

public class ImageInLineAdapter$NavigationItemViewHolder_ViewBinding implements Unbinder {
  public ImageInLineAdapter.NavigationItemViewHolder target;

  @UiThread
  public ImageInLineAdapter$NavigationItemViewHolder_ViewBinding(ImageInLineAdapter.NavigationItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not an ImageView, and the
    // quoted field name labels that error.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_portlet_image, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageInLineAdapter.NavigationItemViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
  }
}
