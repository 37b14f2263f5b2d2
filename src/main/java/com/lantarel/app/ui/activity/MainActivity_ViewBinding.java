/*
 * Finds three views in a MainActivity layout and attaches click listeners that forward to login,
 * tabTest and requestPhotoPermision. Each view is kept in a field so unbind can detach its
 * listener. Unbind may run only once.
 */
package com.lantarel.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shengshiwp.kj.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View viewLoginMain;

  public View viewLoginTab;

  public View viewPhoto;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the bound method in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_login_main, "method 'login'");
    viewLoginMain = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the final constructor parameter, not the field that unbind nulls.
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_tab, "method 'tabTest'");
    viewLoginTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo, "method 'requestPhotoPermision'");
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.requestPhotoPermision();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the view from keeping the anonymous listener, and through it
    // the activity, alive.
    viewLoginMain.setOnClickListener(null);
    viewLoginMain = null;
    viewLoginTab.setOnClickListener(null);
    viewLoginTab = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
  }
}
