/*
 * Binds UploadVideoActivity's upload, progress and success views on top of the views the base list
 * binding sets up, and clears them again. The constructor calls super first, so the base views are
 * bound before these. unbind clears these fields and only then calls the base unbind. As with the
 * other bindings, any missing id or wrong view type throws while binding, and a second unbind
 * throws.
 */
package com.lantarel.app.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lantarel.app.base.BaseRvActivity_ViewBinding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

/**
 * Extends the base binding rather than implementing Unbinder directly, so a single unbind call
 * clears both sets of fields.
 */
public class UploadVideoActivity_ViewBinding extends BaseRvActivity_ViewBinding {
    public UploadVideoActivity activity;

    @UiThread
    public UploadVideoActivity_ViewBinding(UploadVideoActivity activity, View view) {
        // The base lookups run first, against the same root view.
        super(activity, view);
        this.activity = activity;
        activity.mButtonUpload = Utils.findRequiredViewAsType(view, R.id.view_commit, "field 'mButtonUpload'", QMUIRoundButton.class);
        activity.mVUploadRootView = Utils.findRequiredViewAsType(view, R.id.view_upload, "field 'mVUploadRootView'", ViewGroup.class);
        activity.mVUploadSuccess = Utils.findRequiredViewAsType(view, R.id.view_upload_success, "field 'mVUploadSuccess'", ViewGroup.class);
        activity.mViewUploadProgress = Utils.findRequiredViewAsType(view, R.id.view_upload_progress, "field 'mViewUploadProgress'", LinearLayout.class);
        activity.mTvVideoName = Utils.findRequiredViewAsType(view, R.id.tv_video_name, "field 'mTvVideoName'", TextView.class);
        activity.mTvVideoUploadProgress = Utils.findRequiredViewAsType(view, R.id.tv_video_upload_progress, "field 'mTvVideoUploadProgress'", TextView.class);
        activity.mBar = Utils.findRequiredViewAsType(view, R.id.bar, "field 'mBar'", ProgressBar.class);
        activity.mButtonPause = Utils.findRequiredViewAsType(view, R.id.button_pause, "field 'mButtonPause'", QMUIRoundButton.class);
        activity.mViewBack = Utils.findRequiredViewAsType(view, R.id.view_back, "field 'mViewBack'", QMUIRoundButton.class);
        activity.mSuccessMessage = Utils.findRequiredViewAsType(view, R.id.tv_success_message, "field 'mSuccessMessage'", TextView.class);
        activity.mUploadTips = Utils.findRequiredViewAsType(view, R.id.tv_upload_tips, "field 'mUploadTips'", TextView.class);
        // The record-again button is bound even when it will be hidden; onVideoParamsLoaded
        // decides whether it shows.
        activity.mTryAgainButton = Utils.findRequiredViewAsType(view, R.id.view_video_list_button_record, "field 'mTryAgainButton'", QMUIRoundButton.class);
    }

    @Override
    public void unbind() {
        UploadVideoActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping this reference first makes a repeated unbind on this binding throw before any
        // field is touched.
        this.activity = null;
        activity.mButtonUpload = null;
        activity.mVUploadRootView = null;
        activity.mVUploadSuccess = null;
        activity.mViewUploadProgress = null;
        activity.mTvVideoName = null;
        activity.mTvVideoUploadProgress = null;
        activity.mBar = null;
        activity.mButtonPause = null;
        activity.mViewBack = null;
        activity.mSuccessMessage = null;
        activity.mUploadTips = null;
        activity.mTryAgainButton = null;
        // Called last, so the base fields are cleared only after this class's own fields.
        super.unbind();
    }
}
