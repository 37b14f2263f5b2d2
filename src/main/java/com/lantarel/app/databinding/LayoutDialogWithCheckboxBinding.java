/*
 * ViewBinding whose root is a QMUILinearLayout from the QMUI library; getRoot returns the public
 * rootView field once assigned.
 */
package com.lantarel.app.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class LayoutDialogWithCheckboxBinding implements ViewBinding {
    @NonNull
    public QMUILinearLayout rootView;

    @Override
    @NonNull
    public QMUILinearLayout getRoot() {
        return rootView;
    }
}
