/*
 * Shows the registration details for one exam. It is marked deprecated, and its own comment says
 * it is no longer used. start passes the exam number as the "exam_num" extra, initData reads it
 * into examNum, and initView hides the content, shows loading and asks the presenter for the
 * detail using the account's id number. The presenter answers through showOrderDetail or onError,
 * and both hide the loading indicator. initView reads examNum, so initData has to run before it.
 */
package com.lantarel.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantarel.app.base.BaseActivity;
import com.lantarel.app.bean.OrderDetailData;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.utils.image.ImageUtil;
import com.lantarel.app.utils.mananger.AccountManager;
import com.shengshiwp.kj.R;

import app.contract.presenter.ScoreDetailPresenter;

import contract.SignUpInformationView;

@Deprecated //不再使用该页面
public class SignUpInformationActivity extends BaseActivity<ScoreDetailPresenter> implements  SignUpInformationView {


    @BindView(R.id.ll_sign_up_root)
    ViewGroup mRoot;

    @BindView(R.id.tv_student_id)
    TextView mTvStudentId;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderId;

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;

    @BindView(R.id.tv_order_payment)
    TextView mTvOrderMoney;

    @BindView(R.id.tv_id_number)
    TextView mTvIdNumber;

    @BindView(R.id.tv_user_gender)
    TextView mTvUserGender;

    @BindView(R.id.tv_receive_mail_people_name)
    TextView mTvReceiveMailPeopleName;

    @BindView(R.id.tv_receive_mail_people_mobile)
    TextView mTvReceiveMailPeopleMobile;

    @BindView(R.id.tv_receive_mail_people_address)
    TextView mTvReceiveMailPeopleAddress;

    @BindView(R.id.tv_edit_user_photo)
    ImageView mUserPhoto;

    @BindView(R.id.tv_exam_teacher_name)
    TextView mTvExamTeacherName;

    @BindView(R.id.tv_teacher_mobile)
    TextView mTvTeacherMobile;
    @BindView(R.id.tv_exam_major_name)
    TextView mTvExamMajorName;
    @BindView(R.id.tv_exam_major_level)
    TextView mTvExamMajorLevel;

    @BindView(R.id.tv_exam_basic_practice)
    TextView mTvExamBasicPractice;
    @BindView(R.id.tv_exam_tune_1)
    TextView mTvExamTune1;
    @BindView(R.id.tv_exam_tune_2)
    TextView mTvExamTune2;


    @BindView(R.id.tv_last_exam_school_name)
    TextView mTvLastExamSchoolName;
    @BindView(R.id.tv_last_exam_level)
    TextView mTvLastExamLevel;
    @BindView(R.id.tv_last_exam_score)
    TextView mTvLastExamScore;


    @BindView(R.id.ll_exam_tracks)
    LinearLayout mLLTracks;

    @BindView(R.id.ll_exam_tune_1)
    View mRootTune1;
    @BindView(R.id.ll_exam_tune_2)
    View mRootTune2;
    @BindView(R.id.ll_basic_practice)
    View mRootBasicPractice;


    /**
     * Holds the value of the "exam_num" extra; it is null if start was bypassed.
     */
    public String examNum;


    /**
     * The intent's only extra is the exam number under the key "exam_num".
     */
    public static void start(Context context, String examNum) {
        Intent intent = new Intent(context, SignUpInformationActivity.class);
        intent.putExtra("exam_num", examNum);

        context.startActivity(intent);
    }


    @Override
    public void showOrderDetail(OrderDetailData data) {
        hideLoading();
        // When the response or its inner data is null, the page keeps its root hidden, leaving
        // only the title visible.
        if (data == null || data.data == null) {
            return;
        }
        mRoot.setVisibility(View.VISIBLE);
        mTvStudentId.setText(data.data.exam_number);
        mTvOrderId.setText(data.data.exam_number);
        mTvUserName.setText(data.data.user_name);

        mTvOrderTime.setText(data.data.sign_time);
        // For example, a pay_price of 200 is shown as "200元".
        mTvOrderMoney.setText(String.format("%s元", data.data.pay_price));


        mTvIdNumber.setText(data.data.id_number);
        mTvUserName.setText(data.data.user_name);
        mTvUserGender.setText(data.data.sex);
        mTvReceiveMailPeopleName.setText(data.data.addressee);
        mTvReceiveMailPeopleMobile.setText(data.data.telephone);
        // Joins the four address parts with no separator, for example "X", "Y", "Z" and "12" give
        // "XYZ12".
        mTvReceiveMailPeopleAddress.setText(String.format("%s%s%s%s",
                data.data.address_province, data.data.address_city,
                data.data.address_area, data.data.address_detail));

        ImageUtil.setImage(mContext, data.data.photo, mUserPhoto);
        mTvExamTeacherName.setText(data.data.teacher_name);
        mTvTeacherMobile.setText(data.data.teacher_telephone);

        // Joins specialty name and class with a hyphen, for example "Piano" and "A" give
        // "Piano-A".
        mTvExamMajorName.setText(String.format("%s-%s", data.data.specialty_name,
                data.data.specialty_class));

        mTvExamMajorLevel.setText(data.data.grade_name);

        // An empty basic exercise hides its row, but the text is still set.
        if(TextUtils.isEmpty(data.data.basic_exercise)){
            mRootBasicPractice.setVisibility(View.GONE);
        }

        mTvExamBasicPractice.setText(data.data.basic_exercise);

        // Each tune row is hidden when its text is empty, and otherwise its text is filled in.
        if(TextUtils.isEmpty(data.data.tune_1)){
            mRootTune1.setVisibility(View.GONE);
        }else{
            mTvExamTune1.setText(data.data.tune_1);
        }


        if(TextUtils.isEmpty(data.data.tune_2)){
            mRootTune2.setVisibility(View.GONE);
        }else{
            mTvExamTune2.setText(data.data.tune_2);
        }



        // Adds one row per track to whatever mLLTracks already holds, so a null or empty track
        // list adds nothing.
        if (data.data.track != null && data.data.track.size() > 0) {

            for (int i = 0; i < data.data.track.size(); i++) {
                // Each row is inflated without a parent and then attached by addView.
                View trackRow = LayoutInflater.from(mContext).inflate(R.layout.item_signup_exam_info_track,
                        null, false);

                TextView trackGroup = trackRow.findViewById(R.id.tv_track_group);
                TextView trackName = trackRow.findViewById(R.id.tv_track_name);


                trackGroup.setText(data.data.track.get(i).label);
                trackName.setText(data.data.track.get(i).name);

                mLLTracks.addView(trackRow);

            }

        }

        // The last-exam fields are filled only when user_type is non-null, and each empty value is
        // shown as "未知".
        if (data.data.user_type != null) {
            mTvLastExamSchoolName.setText(TextUtils.isEmpty(data.data.last_institution)?"未知":data.data.last_institution);
            mTvLastExamLevel.setText(TextUtils.isEmpty(data.data.last_grade)?"未知":data.data.last_grade);
            mTvLastExamScore.setText(TextUtils.isEmpty(data.data.last_score)?"未知":data.data.last_score);
        }

    }

    @Override
    public void initView() {
        showLoading();
        // The content stays hidden until showOrderDetail gets non-null data.
        mRoot.setVisibility(View.GONE);
        // The request combines the logged-in user's id number with the exam number taken from the
        // intent.
        mPresenter.loadExamDetail(AccountManager.getInstance().getUserIdNumber(),
                examNum);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_signup_infomation;
    }

    @Override
    public void initData() {
        examNum = getIntent().getStringExtra("exam_num");
    }

    @Override
    public void initTitle() {
        mTvTitle.setText("报考信息");
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate.
        ButterKnife.bind(this);

    }


    @Override
    public void onError(Exception e) {
        hideLoading();
    }
}
