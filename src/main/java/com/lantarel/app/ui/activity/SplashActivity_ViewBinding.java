/*
 * Binds SplashActivity's single countdown view by id when constructed, failing with an exception
 * if the id is missing, and clears it in unbind. A second unbind throws, because the activity
 * reference is dropped on the first.
 */
package com.lantarel.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantarel.app.view.CountDownView;
import com.shengshiwp.kj.R;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity activity;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity activity, View view) {
        this.activity = activity;
        activity.mCountDownView = Utils.findRequiredViewAsType(view, R.id.countdown_view, "field 'mCountDownView'", CountDownView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any later unbind call hit the exception above.
        this.activity = null;
        activity.mCountDownView = null;
    }
}
