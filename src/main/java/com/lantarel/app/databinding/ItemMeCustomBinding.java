/*
 * Exposes a ConstraintLayout root for a ViewBinding; getRoot returns the public rootView field,
 * which callers must assign first.
 */
package com.lantarel.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemMeCustomBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
