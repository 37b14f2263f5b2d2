/*
 * Connects the record-video screen's layout to its activity by looking up each view by id in a
 * source view and storing it in the matching field of the activity. The constructor runs once on
 * the UI thread with the inflated hierarchy. Butter Knife's required lookups throw when an id is
 * absent, so a layout missing any of these ids fails at bind time rather than later. unbind then
 * nulls every field and works only once.
 */
package com.lantarel.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

public class RecordVideoAliWebActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
     */
    public RecordVideoAliWebActivity target;

    @UiThread
    public RecordVideoAliWebActivity_ViewBinding(RecordVideoAliWebActivity target, View source) {
        this.target = target;

        // The AsType variant also casts the found view to the given class, and the quoted string
        // names the field in the exception thrown when the lookup fails.
        target.buttonCapture = Utils.findRequiredViewAsType(source, R.id.button_capture, "field 'buttonCapture'", QMUIRoundButton.class);
        target.mTvPrepareTime = Utils.findRequiredViewAsType(source, R.id.tv_prepare_time, "field 'mTvPrepareTime'", TextView.class);
        target.mIvOutline = Utils.findRequiredViewAsType(source, R.id.iv_guide_outline, "field 'mIvOutline'", ImageView.class);
        // The untyped lookup returns a plain View, used for fields declared only as View.
        target.mVOutline = Utils.findRequiredView(source, R.id.ll_guide_outline, "field 'mVOutline'");
        target.mTvTopTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTopTips'", TextView.class);
        target.mViewBottomContainer = Utils.findRequiredView(source, R.id.rr_bottom_container, "field 'mViewBottomContainer'");
        target.examPhotoPass = Utils.findRequiredView(source, R.id.exam_photo_pass, "field 'examPhotoPass'");
        target.btnStartExam = Utils.findRequiredView(source, R.id.button_capture_start, "field 'btnStartExam'");
        target.tvDenyInfo = Utils.findRequiredViewAsType(source, R.id.tv_deny_info, "field 'tvDenyInfo'", TextView.class);
        target.btnRetryExam = Utils.findRequiredView(source, R.id.button_assess_retry, "field 'btnRetryExam'");
        target.examPhotoDeny = Utils.findRequiredView(source, R.id.exam_photo_deny, "field 'examPhotoDeny'");
        target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
        target.mTvFacePassInfo = Utils.findRequiredViewAsType(source, R.id.tv_face_pass_info, "field 'mTvFacePassInfo'", TextView.class);
        target.mViewTopBar = Utils.findRequiredView(source, R.id.view_top_bar, "field 'mViewTopBar'");
        target.mViewCancel = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mViewCancel'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first so its fields can still be cleared after
        // this.target is nulled; a second unbind sees null and throws.
        RecordVideoAliWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the old view hierarchy.
        target.buttonCapture = null;
        target.mTvPrepareTime = null;
        target.mIvOutline = null;
        target.mVOutline = null;
        target.mTvTopTips = null;
        target.mViewBottomContainer = null;
        target.examPhotoPass = null;
        target.btnStartExam = null;
        target.tvDenyInfo = null;
        target.btnRetryExam = null;
        target.examPhotoDeny = null;
        target.mTvAgreement = null;
        target.mTvFacePassInfo = null;
        target.mViewTopBar = null;
        target.mViewCancel = null;
    }
}
