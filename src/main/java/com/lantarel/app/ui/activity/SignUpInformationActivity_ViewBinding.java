/*
 * Wires each view field of SignUpInformationActivity to the view with the matching id in the given
 * root, and clears all of them again in unbind. The constructor has to run after the layout
 * holding these ids is in place, because each lookup fails with an exception when its id is
 * missing. The quoted field names are only used in those exception messages. The binding holds the
 * activity until unbind, and unbind can succeed only once.
 */
package com.lantarel.app.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shengshiwp.kj.R;

/**
 * Implements Butterknife's Unbinder, so the owner can hold it and call unbind when the views
 * should be released.
 */
public class SignUpInformationActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set back to null in unbind; null here means the bindings were
     * already cleared.
     */
    public SignUpInformationActivity activity;

    @UiThread
    public SignUpInformationActivity_ViewBinding(SignUpInformationActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType looks up the id under the root, throws if nothing is found, and
        // casts the result to the given class; the quoted string names the field in the error.
        activity.mTvOrderId = Utils.findRequiredViewAsType(view, R.id.tv_order_number, "field 'mTvOrderId'", TextView.class);
        activity.mTvStudentId = Utils.findRequiredViewAsType(view, R.id.tv_student_id, "field 'mTvStudentId'", TextView.class);
        activity.mTvOrderMoney = Utils.findRequiredViewAsType(view, R.id.tv_order_payment, "field 'mTvOrderMoney'", TextView.class);
        activity.mTvOrderTime = Utils.findRequiredViewAsType(view, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
        activity.mTvIdNumber = Utils.findRequiredViewAsType(view, R.id.tv_id_number, "field 'mTvIdNumber'", TextView.class);
        activity.mTvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        activity.mTvUserGender = Utils.findRequiredViewAsType(view, R.id.tv_user_gender, "field 'mTvUserGender'", TextView.class);
        activity.mTvExamTeacherName = Utils.findRequiredViewAsType(view, R.id.tv_exam_teacher_name, "field 'mTvExamTeacherName'", TextView.class);
        activity.mTvTeacherMobile = Utils.findRequiredViewAsType(view, R.id.tv_teacher_mobile, "field 'mTvTeacherMobile'", TextView.class);
        activity.mTvExamMajorName = Utils.findRequiredViewAsType(view, R.id.tv_exam_major_name, "field 'mTvExamMajorName'", TextView.class);
        activity.mTvExamMajorLevel = Utils.findRequiredViewAsType(view, R.id.tv_exam_major_level, "field 'mTvExamMajorLevel'", TextView.class);
        activity.mTvLastExamSchoolName = Utils.findRequiredViewAsType(view, R.id.tv_last_exam_school_name, "field 'mTvLastExamSchoolName'", TextView.class);
        activity.mTvLastExamLevel = Utils.findRequiredViewAsType(view, R.id.tv_last_exam_level, "field 'mTvLastExamLevel'", TextView.class);
        activity.mTvLastExamScore = Utils.findRequiredViewAsType(view, R.id.tv_last_exam_score, "field 'mTvLastExamScore'", TextView.class);
        // findRequiredView returns a plain View with no cast, so this field is only used as a
        // View, for example to show or hide a whole row.
        activity.mRootBasicPractice = Utils.findRequiredView(view, R.id.ll_basic_practice, "field 'mRootBasicPractice'");
        activity.mTvExamBasicPractice = Utils.findRequiredViewAsType(view, R.id.tv_exam_basic_practice, "field 'mTvExamBasicPractice'", TextView.class);
        // The tune rows come in pairs: each ll_ row container is bound together with the tv_ text
        // inside it.
        activity.mRootTune1 = Utils.findRequiredView(view, R.id.ll_exam_tune_1, "field 'mRootTune1'");
        activity.mTvExamTune1 = Utils.findRequiredViewAsType(view, R.id.tv_exam_tune_1, "field 'mTvExamTune1'", TextView.class);
        activity.mRootTune2 = Utils.findRequiredView(view, R.id.ll_exam_tune_2, "field 'mRootTune2'");
        activity.mTvExamTune2 = Utils.findRequiredViewAsType(view, R.id.tv_exam_tune_2, "field 'mTvExamTune2'", TextView.class);
        // Bound as a LinearLayout, so the activity can add or remove children under it directly.
        activity.mLLTracks = Utils.findRequiredViewAsType(view, R.id.ll_exam_tracks, "field 'mLLTracks'", LinearLayout.class);
        // Typed as a ViewGroup, so any layout class under this id satisfies the cast.
        activity.mRoot = Utils.findRequiredViewAsType(view, R.id.ll_sign_up_root, "field 'mRoot'", ViewGroup.class);
        activity.mTvReceiveMailPeopleName = Utils.findRequiredViewAsType(view, R.id.tv_receive_mail_people_name, "field 'mTvReceiveMailPeopleName'", TextView.class);
        activity.mTvReceiveMailPeopleMobile = Utils.findRequiredViewAsType(view, R.id.tv_receive_mail_people_mobile, "field 'mTvReceiveMailPeopleMobile'", TextView.class);
        activity.mTvReceiveMailPeopleAddress = Utils.findRequiredViewAsType(view, R.id.tv_receive_mail_people_address, "field 'mTvReceiveMailPeopleAddress'", TextView.class);
        // The cast is to ImageView whatever the id prefix says; a view of another type under this
        // id would make the cast fail here.
        activity.mUserPhoto = Utils.findRequiredViewAsType(view, R.id.tv_edit_user_photo, "field 'mUserPhoto'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpInformationActivity activity = this.activity;
        // A second unbind fails fast rather than silently passing over fields that are already
        // null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so the binding no longer keeps
        // the activity reachable.
        this.activity = null;
        // Every field set in the constructor is set to null here; a field added above also needs a
        // line here.
        activity.mTvOrderId = null;
        activity.mTvStudentId = null;
        activity.mTvOrderMoney = null;
        activity.mTvOrderTime = null;
        activity.mTvIdNumber = null;
        activity.mTvUserName = null;
        activity.mTvUserGender = null;
        activity.mTvExamTeacherName = null;
        activity.mTvTeacherMobile = null;
        activity.mTvExamMajorName = null;
        activity.mTvExamMajorLevel = null;
        activity.mTvLastExamSchoolName = null;
        activity.mTvLastExamLevel = null;
        activity.mTvLastExamScore = null;
        activity.mRootBasicPractice = null;
        activity.mTvExamBasicPractice = null;
        activity.mRootTune1 = null;
        activity.mTvExamTune1 = null;
        activity.mRootTune2 = null;
        activity.mTvExamTune2 = null;
        activity.mLLTracks = null;
        activity.mRoot = null;
        activity.mTvReceiveMailPeopleName = null;
        activity.mTvReceiveMailPeopleMobile = null;
        activity.mTvReceiveMailPeopleAddress = null;
        activity.mUserPhoto = null;
    }
}
