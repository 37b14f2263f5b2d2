/*
 * Binds the fragment's progress bar and WebView from an inflated layout and clears them again on
 * unbind. The constructor looks up each view by id and fails if it is missing or of the wrong
 * type.
 */
package com.lantarel.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantarel.app.utils.webview.WebProgress;
import com.shengshiwp.kj.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewFragment_ViewBinding implements Unbinder {
  public WebViewFragment fragment;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment fragment, View source) {
    this.fragment = fragment;
    // Required fields 
    fragment.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgressBar'", WebProgress.class);
    fragment.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment fragment = this.fragment;
    // Because the reference is nulled just below, a second unbind always fails here.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    // Required fields 
    fragment.mProgressBar = null;
    fragment.mWebView = null;
  }
}
