/*
 * Attaches the banner widget of a home banner row to its holder and detaches it again. The
 * constructor looks the view up by id as a CustomerBanner. unbind nulls both the target and the
 * field, so a second call throws.
 */
package com.lantarel.app.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantarel.app.view.CustomerBanner;
import com.shengshiwp.kj.R;

public class HomeFragmentAdapter$BannerHolder_ViewBinding implements Unbinder {
  public HomeFragmentAdapter.BannerHolder target;

  @UiThread
  public HomeFragmentAdapter$BannerHolder_ViewBinding(HomeFragmentAdapter.BannerHolder target, View source) {
    this.target = target;

    target.mHomePortletBanner = Utils.findRequiredViewAsType(source, R.id.home_portlet_banner, "field 'mHomePortletBanner'", CustomerBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentAdapter.BannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomePortletBanner = null;
  }
}
