/*
 * Implements ViewBinding over a RelativeLayout root; getRoot returns the public rootView field,
 * which callers must set first.
 */
package com.lantarel.app.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDownloadBoardBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
