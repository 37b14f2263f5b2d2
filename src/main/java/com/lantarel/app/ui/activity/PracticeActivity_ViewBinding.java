/*
 * Binds the practice activity's three view fields and its start button to layout views, routing
 * taps through a debouncing listener to onClickStart. unbind clears those references and the
 * listener, and may succeed only once.
 */
package com.lantarel.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shengshiwp.kj.R;

public class PracticeActivity_ViewBinding implements Unbinder {
  public PracticeActivity target;
  public View btnStart;

  @UiThread
  public PracticeActivity_ViewBinding(PracticeActivity target, View source) {
    this.target = target;

    // The required-view helpers throw if the id is absent, naming the field or method in the
    // message.
    target.mTvObject = Utils.findRequiredViewAsType(source, R.id.tv_choose_object, "field 'mTvObject'", TextView.class);
    target.mChooseObject = Utils.findRequiredView(source, R.id.ll_choose_object, "field 'mChooseObject'");
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_practice_description, "field 'mTvDescription'", TextView.class);
    btnStart = Utils.findRequiredView(source, R.id.btn_start, "method 'onClickStart'");
    btnStart.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStart(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvObject = null;
    target.mChooseObject = null;
    target.mTvDescription = null;

    // The anonymous listener captures the activity, so removing it drops that reference too.
    btnStart.setOnClickListener(null);
    btnStart = null;
  }
}
