/*
 * Binds a Toolbar as the ViewBinding root; getRoot returns the public rootView field, which
 * callers assign.
 */
package com.lantarel.app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class LayoutCommonToolbarBinding implements ViewBinding {
    @NonNull
    public Toolbar rootView;

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }
}
