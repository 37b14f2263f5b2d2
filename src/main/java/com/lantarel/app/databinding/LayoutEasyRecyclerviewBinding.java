/*
 * Wraps the app's EasyRecyclerView as a ViewBinding root; getRoot returns the public rootView
 * field exactly as assigned.
 */
package com.lantarel.app.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lantarel.app.view.recyclerview.EasyRecyclerView;

public final class LayoutEasyRecyclerviewBinding implements ViewBinding {
    @NonNull
    public EasyRecyclerView rootView;

    @Override
    @NonNull
    public EasyRecyclerView getRoot() {
        return rootView;
    }
}
