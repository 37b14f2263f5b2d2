/*
 * ViewBinding over a LinearLayout root; getRoot returns the public rootView field directly, so
 * assign it before use.
 */
package com.lantarel.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutInputImageCodeBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
