/*
 * Uses a single TextView as the ViewBinding root; getRoot returns the public rootView field once
 * assigned.
 */
package com.lantarel.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleListItemBinding implements ViewBinding {
    @NonNull
    public TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
