/*
 * Binds the three annotated view fields of CreatedExamActivity from the source view in the
 * constructor and clears them again in unbind.
 */
package com.lantarel.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantarel.app.view.recyclerview.EasyRecyclerView;
import com.shengshiwp.kj.R;

public class CreatedExamActivity_ViewBinding implements Unbinder {
    public CreatedExamActivity target;

    @UiThread
    public CreatedExamActivity_ViewBinding(CreatedExamActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing or the view
        // has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EasyRecyclerView.class);
        target.mTvCreateNewExam = Utils.findRequiredViewAsType(source, R.id.tv_create_new_exam, "field 'mTvCreateNewExam'", TextView.class);
        target.mTvPath = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvPath'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CreatedExamActivity target = this.target;
        // A second unbind throws, because the target reference is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvCreateNewExam = null;
        target.mTvPath = null;
    }
}
