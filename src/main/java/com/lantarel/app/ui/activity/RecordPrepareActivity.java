/*
 * Checks for a camera and for camera and microphone permissions, loads video parameters for an
 * exam, and then hands off to a recorder screen and finishes. Callers use start or startWithAtNo,
 * and initParams reads the same extras back. initData either shows a no-camera dialog whose
 * confirm finishes the activity, or requests permissions. On grant, the presenter loads the
 * parameters and onVideoParams routes to the web or the native recorder by examType. A load error
 * simply finishes the activity.
 */
package com.lantarel.app.ui.activity;

import observer.SimpleObserver;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lantarel.app.base.BaseActivity;
import com.lantarel.app.bean.VideoParams;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.utils.DeviceUtil;
import com.lantarel.app.utils.DialogUtil;
import com.lantarel.app.utils.PermissionUtil;
import com.lantarel.app.utils.dingRtc.ThreadUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.shengshiwp.kj.R;

import contract.VideoParamsView;

import app.contract.presenter.VideoParamsPresenter;

public class RecordPrepareActivity extends BaseActivity<VideoParamsPresenter> implements VideoParamsView {

    public String examNumber;
    public int examType;
    /**
     * Null when launched through start, which adds no atNo extra.
     */
    public String atNo;

    public static void start(Context context, String examNumber, int examType) {
        Intent starter = new Intent(context, RecordPrepareActivity.class);
        starter.putExtra("exam_number", examNumber);
        starter.putExtra("exam_type", examType);
        context.startActivity(starter);
    }

    public static void startWithAtNo(Context context, String examNumber, int examType, String atNo) {
        Intent starter = new Intent(context, RecordPrepareActivity.class);
        starter.putExtra("exam_number", examNumber);
        starter.putExtra("exam_type", examType);
        starter.putExtra("atNo", atNo);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initParams() {
        examNumber = this.getIntent().getStringExtra("exam_number");
        // Defaults to 2 when the extra is missing. Only 3 selects the web recorder in
        // navigateToRecord.
        examType = this.getIntent().getIntExtra("exam_type", 2);
        atNo = this.getIntent().getStringExtra("atNo");
    }

    @Override
    public void initView() {
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.main));
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void initData() {
        // Without a camera, no permission request or load happens. Confirming the dialog finishes
        // the activity.
        if (!DeviceUtil.hasCamera()) {
            DialogUtil.showMessagePositiveDialog(mActivity,
                    "提示",
                    getResources().getString(R.string.dont_have_camera_error),
                    "",
                    null, "确定",
                    (dialog, index) -> onCameraErrorConfirm(dialog, index), false);

            return;
        }
        PermissionUtil.requestPermissionWithDialog(this,
                getResources().getString(R.string.exam_permission),
                new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // On denial the user is sent to the permission page and no parameters are
                        // requested.
                        if (!result) {
                            PermissionUtil.jumpPermissionPage(RecordPrepareActivity.this);
                        } else {
                            showLoading();
                            // The type is sent as its decimal string; for example, 2 becomes "2".
                            mPresenter.loadVideoParams(examNumber, examType + "");
                        }
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public void onVideoParams(VideoParams videoParams) {
        // A null result or null data leaves the loader showing and does nothing else.
        if (videoParams != null && videoParams.data != null) {
            // The exam type is copied into the parameters so the recorder receives it with the
            // data.
            videoParams.data.videoType = examType;
            // Navigation is posted to the UI thread through ThreadUtils before any activity is
            // started.
            ThreadUtils.runOnUiThread(() -> navigateToRecord(videoParams));
        }
    }

    private void navigateToRecord(VideoParams videoParams) {
        // Type 3 goes to the web recorder together with atNo. Every other type uses the native
        // recorder.
        if (examType == 3) {
            RecordVideoAliWebActivity.launchWithAtNo(mActivity, videoParams.data,atNo);
        } else {
            RecordVideoAliActivity.launch(mActivity, videoParams.data);
        }
        // Replaces the transition of the launch just made. RESULT_OK reaches a caller only if it
        // started this screen for a result.
        overridePendingTransition(0, R.anim.fade_in);
        setResult(Activity.RESULT_OK);
        finish();
        hideLoading();
    }

    @Override
    public void onError(Exception e) {
        finish();
    }


    private void onCameraErrorConfirm(QMUIDialog dialog, int index) {
        finish();
    }

}
