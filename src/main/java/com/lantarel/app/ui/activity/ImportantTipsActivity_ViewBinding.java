/*
 * Connects ImportantTipsActivity's two annotated views to the inflated layout and clears them
 * again. The base binding class handles the views the parent activity declares, so the constructor
 * calls it first and unbind calls it last.
 */
package com.lantarel.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lantarel.app.base.BaseRvActivity_ViewBinding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

public class ImportantTipsActivity_ViewBinding extends BaseRvActivity_ViewBinding {
    public ImportantTipsActivity target;

    @UiThread
    public ImportantTipsActivity_ViewBinding(ImportantTipsActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change fails here at bind time.
        target.mViewAgree = Utils.findRequiredViewAsType(source, R.id.view_agree, "field 'mViewAgree'", QMUIRoundButton.class);
        target.mTvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_tips_view_more, "field 'mTvViewMore'", TextView.class);
    }

    @Override
    public void unbind() {
        ImportantTipsActivity target = this.target;
        // A second unbind call fails loudly instead of silently clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewAgree = null;
        target.mTvViewMore = null;

        // The parent bindings are released only after this class's own fields are cleared.
        super.unbind();
    }
}
