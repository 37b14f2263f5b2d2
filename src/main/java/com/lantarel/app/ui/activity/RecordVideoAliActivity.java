/*
 * Runs a timed exam recording with the Aliyun recorder, using a stage counter driven by the
 * capture button and a preparation countdown. The recorder starts together with the countdown. The
 * countdown first has a face phase, in which three preview frames are saved and sent one at a time
 * for face comparison, then an in-place phase, then the performance. If comparison fails for every
 * frame, or the presenter reports an error, a dialog ends or restarts the session. Finishing
 * merges the recorded parts on a background task; the recorder's finish callback then reports the
 * file to the presenter and stores its MD5.
 */
package com.lantarel.app.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.aliyun.svideosdk.common.callback.recorder.OnAudioCallBack;
import com.aliyun.svideosdk.common.callback.recorder.OnRecordCallback;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.MediaInfo;
import com.aliyun.svideosdk.recorder.AliyunIClipManager;
import com.aliyun.svideosdk.recorder.AliyunIRecorder;
import com.aliyun.svideosdk.recorder.impl.AliyunRecorderCreator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lantarel.app.base.BaseActivity;
import com.lantarel.app.bean.CompareFaceResult;
import com.lantarel.app.bean.HistoryVideoData;
import com.lantarel.app.bean.StartRtcRecordResult;
import com.lantarel.app.bean.VideoParams;
import com.lantarel.app.exception.ApiException;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.utils.ClickUtils;
import com.lantarel.app.utils.Constant;
import com.lantarel.app.utils.DialogUtil;
import com.lantarel.app.utils.DisplayUtil;
import com.lantarel.app.utils.FileUtils;
import com.lantarel.app.utils.LogUtils;
import com.lantarel.app.utils.MyCountTimer;
import com.lantarel.app.utils.PreferenceUtil;
import com.lantarel.app.utils.TimeTools;
import com.lantarel.app.utils.ToastUtil;
import com.lantarel.app.utils.encript.MD5Util;
import com.lantarel.app.utils.mananger.AccountManager;
import com.lantarel.app.utils.mananger.AppConfigManager;
import com.lantarel.app.utils.record.RecorderConfig;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

import contract.FaceRecordView;

import app.contract.presenter.FaceRecordPresenter;


import capture.SurfaceBitmapCapture;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 阿里云sdk录制
 */
public class RecordVideoAliActivity extends BaseActivity<FaceRecordPresenter> implements FaceRecordView {

    @BindView(R.id.tv_pause_info)
    TextView mTvPauseInfo;

    @BindView(R.id.ll_exam_info)
    ViewGroup mExamInfo;
    @BindView(R.id.gl_surface_view)
    SurfaceView glSurfaceView;
    @BindView(R.id.tv_tips)
    TextView mTvTopTips;
    @BindView(R.id.tv_prepare_time)
    TextView mTvPrepareTime;


    @BindView(R.id.tv_exam_student_name)
    TextView mTvExamStudentName;
    @BindView(R.id.tv_exam_object)
    TextView mTvExamMajor;
    @BindView(R.id.tv_exam_level)
    TextView mTvExamLevel;
    @BindView(R.id.tv_exam_current_song)
    TextView mTvCurrentSongName;
    @BindView(R.id.tv_exam_time)
    TextView mTvTime;

    @BindView(R.id.tv_cancel)
    TextView mViewBack;

    @BindView(R.id.button_change_tool_orientation)
    QMUIRoundButton mButtonChangeAngle;
    @BindView(R.id.iv_guide_outline)
    ImageView mIvOutline;
    @BindView(R.id.iv_guide_outline_left_mask)
    View mIvOutlineL;
    @BindView(R.id.iv_guide_outline_right_mask)
    View mIvOutlineR;

    @BindView(R.id.tv_pause)
    TextView mTvPause;
    @BindView(R.id.button_capture)
    QMUIRoundButton buttonCapture;


    /**
     * Set from the "data" extra in initData, which finishes the activity when the extra is
     * missing; initView and setupRecorder read it directly.
     */
    public VideoParams.VideoParam videoParam;
    public boolean recording = false;
    /**
     * Recorder limit in milliseconds. initData replaces this default with limit_time * 1000 plus
     * the countdown length, because recording begins at the same moment as the countdown.
     */
    public int maxDuration = 10000;

    /**
     * Started together with the recorder on the second capture click. Its ticks drive stages 2 and
     * 3 and frame capture, and its end moves to stage 4. showTip shows nothing once onDestroy has
     * set it to null.
     */
    public MyCountTimer recordTimer;

    public boolean showFirstImage = true;
    public String currentImagePath = "";
    /**
     * Step of the flow: 0 waiting for the candidate to be in place, 1 ready to start, 2 face
     * phase, 3 in-place phase, 4 performance started, 6 waiting for finish and save. Clicks and
     * countdown ticks both change it.
     */
    public int stage;
    public AliyunIRecorder recorder;
    public int musicIndex = 0;
    /**
     * Starts true, meaning no face check has passed; onCompareFace clears it on a 200 result.
     * While it is true, back exits without a confirm and uploadCapturedImage keeps sending frames.
     */
    public boolean faceCheckFailed = true;
    /**
     * Set once the verification error dialog is shown. After that, compare results are ignored,
     * tips are suppressed and the countdown hides its text.
     */
    public boolean errorShown;
    /**
     * Paths of saved face frames in the order their saves completed; BitmapSaveCallback fills it
     * and uploadCapturedImage reads it.
     */
    public final List<String> capturedImages = new ArrayList<>();
    public final String timeFormat = "%s";


    /**
     * Set by onVideoSaved so that a later saveRecording call does not start another merge.
     */
    public boolean videoSaved = false;
    /**
     * 已录制时长
     */
    public int recordedTime = 0;
    /**
     * Default output location; setupRecorder replaces it with a numbered file per exam when
     * exam_id is set.
     */
    public String outputPath = Constant.MOVIE_PATH;
    public AliyunIClipManager clipManager;
    public long lastProgressTime;
    public AsyncTask<Void, Integer, Integer> task;
    /**
     * Number of compare requests sent so far; onCompareFace shows the error dialog when a result
     * fails after this reaches 3.
     */
    public int uploadIndex;
    /**
     * These flags make each frame capture happen at most once, even if the tick listener reports
     * the same second again.
     */
    public boolean firstFrameCaptured;
    public boolean secondFrameCaptured;
    public boolean thirdFrameCaptured;

    //录制已开始，离开界面时需要提示
    public boolean recoverHint;
    /**
     * Video id returned by a successful face comparison; onVideoSaved stores it against the saved
     * file's MD5.
     */
    public String savedVideoId;
    /**
     * Reported as end_type: 1 by default and when the user discards, 2 when the recorder hits its
     * maximum duration.
     */
    public int endType = 1;
    public long startTime = 0;
    public long endTime = 0;
    /**
     * Reported as save_status and checked by onFinishRequested: 1 by default and after a
     * successful save, 2 after a recorder error.
     */
    public long saveStatus = 1;


    /**
     * Puts the parameter under the "data" key that initData reads back; onRetryConfirm uses this
     * to restart with the same parameter.
     */
    public static void launch(BaseActivity activity, VideoParams.VideoParam data) {
        Intent intent = new Intent(activity, RecordVideoAliActivity.class);
        intent.putExtra("data", data);
        activity.startActivityWithAnim(intent, R.anim.fade_in, R.anim.fade_out);
    }


    @Override
    public void onApiError(ApiException e) {
    }

    /**
     * Navigates only while saveStatus is 1. With an exam_id it opens the upload page, otherwise it
     * just finishes; both go through runOnUiThread.
     */
    @Override
    public void onFinishRequested() {
        if (saveStatus == 1) {
            if (videoParam != null && videoParam.exam_id != null) {
                runOnUiThread(() -> {
                    openUploadPage();
                });
            } else {
                runOnUiThread(() -> {
                    finish();
                });
            }
        }
    }

    /**
     * Attaches the recorder to the surface before setupRecorder, which needs both the recorder and
     * maxDuration from initData. With camera_select 1 the user picks a camera: position 0 is the
     * back camera, any other is the front. The angle button appears only when there are at least
     * two outline images.
     */
    @Override
    public void initView() {

        mTvPause.setVisibility(View.GONE);
        mTvPauseInfo.setVisibility(View.GONE);
        recorder = AliyunRecorderCreator.getRecorderInstance(this);
        recorder.setDisplayView(glSurfaceView);
        recorder.setOnRecordCallback(recordCallback);
        recorder.setShutterSound(false);
        setupRecorder();
        if (this.videoParam.video_param.camera_select == 1) {
            DialogUtil.showChooseCameraDialog(mActivity, new DialogUtil.OnChooseCamera() {
                @Override
                public void onChecked(int position) {

                    if (position == 0) {
                        recorder.setCamera(CameraType.BACK);
                    } else {
                        recorder.setCamera(CameraType.FRONT);
                    }
                }

                @Override
                public void onCommit(QMUIDialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        if (videoParam.images != null && videoParam.images.size() > 1) {
            mButtonChangeAngle.setVisibility(View.VISIBLE);
        } else {
            mButtonChangeAngle.setVisibility(View.GONE);
        }
        if (videoParam.images != null && videoParam.images.size() > 0) {
            loadOutlineImageOnly(videoParam.images.get(0), 0);
            currentImagePath = videoParam.images.get(0);
        }

        // Shows the full limit before recording starts; for example, limit_time 120 is formatted
        // from 120000 ms.
        mTvTime.setText(String.format(timeFormat, TimeTools.getCountTimeByLong(videoParam.limit_time * 1000L)));
        mTvExamStudentName.setText(AccountManager.getInstance().getUserName());
        mTvExamMajor.setText(videoParam.specialty_name);
        mTvExamLevel.setText(videoParam.grade_name);
        updateSongList();

        ClickUtils.click(buttonCapture, this::onCaptureClick);

        ClickUtils.click(mViewBack, this::onBackClick);


        // recordTimer must already exist here, so initData has to run before initView.
        recordTimer.setEndListener(this::onPrepareCountdownEnd);
        recordTimer.setOnChangeListener(this::onPrepareTick);

        mButtonChangeAngle.setOnClickListener(this::onSwitchOutlineImage);
        ClickUtils.click(mTvPause, this::onPauseClick, 1000L);
    }

    /**
     * Each click advances stage by one step, except that 4 jumps to 6, then refreshes the UI for
     * the new stage. The second click starts the countdown and the recording together. At stage 6
     * without an exam_id the recording is discarded. With an exam_id the current part is stopped
     * and the user chooses between deleting all parts and leaving, or merging and saving.
     */
    private void onCaptureClick(Object view) throws Exception {
        if (stage == 0) {
            stage = 1;
        } else if (stage == 1) {
            //开始录制
            mButtonChangeAngle.setVisibility(View.GONE);
            recordTimer.start();
            stage = 2;


            // Cancels anything in progress so the recorder starts fresh at the same moment as the
            // countdown.
            recorder.cancelRecording();
            recorder.startRecording();
        } else if (stage == 2) {
            stage = 3;
        } else if (stage == 3) {
            stage = 4;
        } else if (stage == 4) {
            stage = 6;
        } else if (stage == 6) {
            if (TextUtils.isEmpty(videoParam.exam_id)) {
                recorder.cancelRecording();
                finish();
            } else {
                recorder.stopRecording();
                DialogUtil.showMessagePositiveDialog(mActivity,
                        "提示",
                        AppConfigManager.getInstance().getAppRecordEndMessage(),
                        "取消",
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                clipManager.deleteAllPart();
                                dialog.dismiss();
                                finish();
                            }
                        },
                        "确定",
                        this::onRecordCancelConfirm,
                        false);
            }
        }
        updateStageUi(stage);
    }

    private void onRecordCancelConfirm(QMUIDialog dialog, int index) {
        saveRecording();
    }

    /**
     * The button text holds the state. "暂停录制" means recording is running, so a click asks for
     * confirmation before pausing. Any other text resumes by starting the recorder again;
     * onProgress then adds the finished parts' duration from clipManager to the new part's
     * progress.
     */
    private void onPauseClick(Object view) throws Exception {
        if (mTvPause.getText().equals("暂停录制")) {
            DialogUtil.showMessagePositiveDialog
                    (mActivity,
                            "提示",
                            AppConfigManager.getInstance().getVideoPauseMessage(),
                            "取消",
                            RecordVideoAliActivity::ignorePauseClick,
                            "暂停",
                            this::onPauseConfirm,
                            false);
        } else {
            mTvPause.setText("暂停录制");

            recorder.startRecording();

            mTvPauseInfo.setVisibility(View.GONE);
            showTip("正在录制");
        }
    }

    public static void ignorePauseClick(QMUIDialog dialog, int index) {

    }

    /**
     * Stops the current part only; saveRecording merges all parts later through finishRecording.
     */
    private void onPauseConfirm(QMUIDialog dialog, int index) {
        mTvPause.setText("继续录制");
        showTip("录制已暂停");
        recorder.stopRecording();

        mTvPauseInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Before any face check passes, back cancels and leaves at once. After one passes, back asks
     * for confirmation; confirming reports end_type 1 and a cancel to the presenter, then cancels
     * the recorder and goes back.
     */
    private void onBackClick(Object view) throws Exception {

        if (faceCheckFailed) {
            recorder.cancelRecording();
            finish();
        } else {
            String videoCancelMessage = AppConfigManager.getInstance().getVideoCancelMessage();
            DialogUtil.showMessagePositiveDialog(mActivity, "提示", videoCancelMessage, "取消", RecordVideoAliActivity::ignoreCancelClick, "确定", this::onDiscardConfirm, false);
        }
    }
    public static void ignoreCancelClick(QMUIDialog dialog, int index) {
    }

    private void onDiscardConfirm(QMUIDialog dialog, int index) {
        endType = 1;
        endTime = System.currentTimeMillis();
        reportRecordCancel();
        recorder.cancelRecording();
        onBackPressed();
    }

    /**
     * Toggles the outline between the first two images and keeps the choice in currentImagePath,
     * which stage 3 shows again. It reads index 1, so it depends on initView showing the button
     * only when there are at least two images.
     */
    private void onSwitchOutlineImage(View view) {
        if (videoParam.images == null || videoParam.images.size() <= 0) {
            return;
        }

        if (showFirstImage) {
            loadOutlineImageOnly(videoParam.images.get(1), 0);
            currentImagePath = videoParam.images.get(1);
        } else {
            loadOutlineImageOnly(videoParam.images.get(0), 0);
            currentImagePath = videoParam.images.get(0);
        }
        showFirstImage = !showFirstImage;
    }

    /**
     * Sets button text, tips and overlays for the given stage without changing stage. The
     * exception is stage 4, which calls advanceMusicStep; with a non-empty music list that sets
     * stage 6 and runs this method again.
     */
    public final void updateStageUi(int currentStage) {
        if (currentStage == 0) {
            buttonCapture.setVisibility(View.VISIBLE);
            buttonCapture.setText("已就位");
            mTvTopTips.setText("请将头像框对准考生正脸");
        } else if (currentStage == 1) {

            mTvPrepareTime.setText(Html.fromHtml("<font color='#CC1010'>5秒 </font> 倒计时"));
            buttonCapture.setVisibility(View.VISIBLE);
            buttonCapture.setText("开始摄录考生正面像");
            mTvTopTips.setText("请将头像框对准考生正脸");
            mButtonChangeAngle.setVisibility(View.GONE);
            mExamInfo.setVisibility(View.GONE);

            // Stage 1 shows the face outline with both side masks; stage 3 later returns to the
            // chosen angle image without masks.
            if (videoParam != null && !TextUtils.isEmpty(videoParam.video_face)) {
                loadOutlineImage(videoParam.video_face, 0, true);
            }

        } else if (currentStage == 2) {
            buttonCapture.setVisibility(View.GONE);
            mTvTopTips.setText("请将头像框对准考生正脸");
        } else if (currentStage == 3) {
            buttonCapture.setVisibility(View.GONE);
            mTvTopTips.setText("请考生就演奏位");
            loadOutlineImageOnly(currentImagePath, 0);
        } else if (currentStage == 4) {

            mIvOutline.setVisibility(View.GONE);
            mIvOutlineL.setVisibility(View.GONE);
            mIvOutlineR.setVisibility(View.GONE);

            // Start of the performance, reported as start_time. recoverHint, set below, makes
            // leaving the screen from here on end the session.
            startTime = System.currentTimeMillis();
            mTvTopTips.setVisibility(View.GONE);
            advanceMusicStep(musicIndex);
            mViewBack.setText("放弃本次录制");
            buttonCapture.setVisibility(View.VISIBLE);
            buttonCapture.setText("完成并保存");
            showTip(getResources().getString(R.string.record_video_start));
            recoverHint = true;

        } else if (currentStage == 5) {
            buttonCapture.setVisibility(View.VISIBLE);
            buttonCapture.setText("下一曲");
            DialogUtil.showMessagePositiveDialog(mActivity,
                    "下一曲曲目",
                    "您确定要开始演奏下一曲目吗?",
                    "取消",
                    "确定",
                    this::onNextSongConfirm);
        } else if (currentStage == 6) {
            buttonCapture.setText("完成并保存");

        }
    }

    private void onNextSongConfirm(QMUIDialog dialog, int index) {
        advanceMusicStep(musicIndex);
    }

    /**
     * Refreshes the song list and moves to stage 6 when the index lies inside the music list. For
     * example, musicIndex 0 with two songs goes straight to stage 6. With an empty list nothing
     * changes and stage stays at 4.
     */
    public final void advanceMusicStep(int currentMusicIndex) {
        if (videoParam != null && currentMusicIndex < videoParam.music.size()) {
            updateSongList();
            if (currentMusicIndex <= videoParam.music.size() - 1) {
                stage = 6;
                updateStageUi(stage);
                return;
            }

            musicIndex++;
        }
    }

    /**
     * Reports the finished recording only for exams. The module supplies duration and file size;
     * endType, saveStatus and the start and end times come from fields set along the flow.
     */
    public final void reportVideoRecordEnd(HistoryVideoData.ModuleBean module) {
        if (videoParam != null && !TextUtils.isEmpty(videoParam.exam_id)) {
            Map<String, String> maps = new HashMap<>();
            maps.put("exam_id", videoParam.exam_id);
            maps.put("exam_type", videoParam.videoType + "");
            maps.put("video_duration", module.length + "");
            maps.put("video_filesize", module.size + "");

            maps.put("end_type", endType + "");
            maps.put("save_status", saveStatus + "");
            maps.put("start_time", startTime + "");
            maps.put("end_time", endTime + "");
            mPresenter.endRecord(maps);
        }
    }

    public final void reportRecordCancel() {
        if (videoParam != null && !TextUtils.isEmpty(videoParam.exam_id)) {
            Map<String, String> maps = new HashMap<>();
            maps.put("exam_id", videoParam.exam_id);
            maps.put("exam_type", videoParam.videoType + "");
            mPresenter.cancelRecord(maps);
        }
    }

    /**
     * Reached from the stage 6 finish dialog and the max-duration dialog. When is_save is not 1 it
     * finishes without merging. Otherwise it shows a loading dialog and starts the merge task one
     * second later through a view post; videoSaved prevents a second merge once the save is done.
     */
    public final synchronized void saveRecording() {
        if (videoParam.is_save == 1) {
            if (!videoSaved) {
                showLoading("视频合成中...");
                mTvPause.postDelayed(this::startFinishTask, 1000L);
            }
        } else {
            finish();
        }

    }

    private void startFinishTask() {
        task = new FinishRecordingTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Runs recorder.finishRecording off the main thread and holds the activity only weakly,
     * returning -1 when the activity is gone. A zero result is only logged, because the recorder's
     * onFinish callback continues the save. Any other result hides the loading dialog and uploads
     * a log event with the code, provided the activity still exists.
     */
    public static class FinishRecordingTask extends AsyncTask<Void, Integer, Integer> {

        public WeakReference<RecordVideoAliActivity> activityRef;

        public FinishRecordingTask(RecordVideoAliActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public Integer doInBackground(Void... voids) {
            RecordVideoAliActivity activity;
            if (activityRef != null) {
                activity = activityRef.get();
            } else {
                return -1;
            }
            if (activity == null) {
                return -1;
            }
            LogUtils.e("RecordVideoAliActivity", "--  finishRecording");
            return activity.recorder.finishRecording();
        }

        @Override
        public void onPostExecute(Integer result) {
            RecordVideoAliActivity activity;
            if (activityRef != null) {
                activity = activityRef.get();
            } else {
                return;
            }
            if (result != 0) {
                LogUtils.e("RecordVideoAliActivity", "合成失败 错误码 : " + result);

                if (activity != null) {
                    activity.hideLoading();
                    Map<String, String> params = new HashMap<>();
                    params.put("eventName", "视频合成失败");
                    params.put("eventCode", result + "");
                    activity.mPresenter.uploadAndroidLog(params);
                }

            } else {
                LogUtils.e("RecordVideoAliActivity", "合成成功 成功 : " + result);
            }
        }
    }

    /**
     * Hides loading before leaving for the upload page with this exam's id and type.
     */
    private void openUploadPage() {
        hideLoading();
        UploadVideoActivity.startWithExamNumAndType(mActivity, videoParam.exam_id, videoParam.videoType);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_video_ali;
    }

    /**
     * Orientation is set from screen_direction: 2 gives landscape, 3 gives portrait, anything else
     * unspecified.
     */
    @Override
    public void initData() {
        videoParam = (VideoParams.VideoParam) getIntent().getSerializableExtra("data");
        if (videoParam == null) {
            finish();
            return;
        }
        if (videoParam.video_param.screen_direction == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (videoParam.video_param.screen_direction == 3) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // The countdown lasts in_place_time + 5 + 1 seconds. With in_place_time 10 that is 16000
        // ms, and with limit_time 120 maxDuration becomes 120000 + 16000 = 136000 ms.
        int timerDuration = (videoParam.in_place_time + 5 + 1) * 1000;
        maxDuration = videoParam.limit_time * 1000 + timerDuration;
        recordTimer = new MyCountTimer(timerDuration, 1L);
    }

    private void onPrepareCountdownEnd() {
        stage = 4;
        mTvPrepareTime.setVisibility(View.GONE);
        updateStageUi(stage);
    }

    /**
     * The tick value is split at in_place_time. Above it is the face phase (stage 2), which counts
     * second - in_place_time. At or below it is the in-place phase (stage 3), which counts second,
     * unless an error dialog is up. The three face frames are taken when second equals
     * in_place_time + 5, + 4 and + 3; with in_place_time 10 that is 15, 14 and 13, inside the face
     * phase.
     */
    private void onPrepareTick(int second) {
        mTvPrepareTime.setVisibility(View.VISIBLE);
        if (second > videoParam.in_place_time) {
            stage = 2;
            mTvPrepareTime.setText(Html.fromHtml("开始人脸识别 <font color='#FFCC00'>" + (second - videoParam.in_place_time) + "秒</font>"));
        } else if (errorShown) {
            mTvPrepareTime.setVisibility(View.GONE);
        } else {
            stage = 3;
            mTvPrepareTime.setText(Html.fromHtml("注意拍摄关键动作如指法 <font color='#FFCC00'>" + second + "秒</font>"));
        }
        updateStageUi(stage);

        int faceSecond = second - 5;
        if (faceSecond == videoParam.in_place_time && firstFrameCaptured == false) {
            captureFrame(System.currentTimeMillis() + ".jpg", 1);
            firstFrameCaptured = true;
        }
        if (faceSecond == videoParam.in_place_time - 1 && secondFrameCaptured == false) {
            captureFrame(System.currentTimeMillis() + ".jpg", 2);
            secondFrameCaptured = true;
        }
        if (faceSecond == videoParam.in_place_time - 2 && thirdFrameCaptured == false) {
            captureFrame(System.currentTimeMillis() + ".jpg", 3);
            thirdFrameCaptured = true;
        }
    }

    /**
     * For each frame, SurfaceBitmapCapture grabs the surface, SurfaceCaptureCallback saves it, and
     * BitmapSaveCallback records the path and starts comparison after frame 3. Nothing is captured
     * unless the account is logged in.
     */
    public final void captureFrame(String imageName, int index) {

        if (AccountManager.getInstance().isLogin() && videoParam != null) {
            SurfaceBitmapCapture.capture(glSurfaceView, new SurfaceCaptureCallback(this, imageName, index));
        }
    }


    public final void loadOutlineImageOnly(String url, int video) {
        loadOutlineImage(url, video, false);
    }

    /**
     * An empty url hides the outline and both masks. Otherwise Glide loads a bitmap and the view
     * takes the screen height from DisplayUtil, with width kept in proportion: a 600x800 bitmap on
     * a screen 2000 pixels high gives 2000 * 600 / 800 = 1500 wide. A zero-height bitmap leaves
     * the size unchanged.
     */
    public final void loadOutlineImage(String url, int video, boolean showSideMasks) {
        if (TextUtils.isEmpty(url)) {
            mIvOutline.setVisibility(View.GONE);
            mIvOutlineL.setVisibility(View.GONE);
            mIvOutlineR.setVisibility(View.GONE);
            return;
        }
        mIvOutline.setVisibility(View.VISIBLE);
        if (showSideMasks) {
            mIvOutlineL.setVisibility(View.VISIBLE);
            mIvOutlineR.setVisibility(View.VISIBLE);
        } else {
            mIvOutlineL.setVisibility(View.GONE);
            mIvOutlineR.setVisibility(View.GONE);
        }
        Glide.with(mActivity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mIvOutline.setImageBitmap(resource);
                int width = resource.getWidth();
                int height = resource.getHeight();
                if (height != 0) {
                    ViewGroup.LayoutParams layoutParams = mIvOutline.getLayoutParams();
                    int newHeight = DisplayUtil.getScreenSize(mActivity)[1];
                    int newWidth = newHeight * width / height;
                    layoutParams.width = newWidth;
                    layoutParams.height = newHeight;
                    mIvOutline.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }


    /**
     * Numbers the songs one per line, so songs A and B give 1.A and 2.B on two lines; an empty
     * list shows "无".
     */
    public final void updateSongList() {
        if (videoParam.music.size() > 0) {
            StringBuilder musicNames = new StringBuilder();
            for (int i = 0; i < videoParam.music.size(); i++) {
                musicNames.append(i + 1)
                        .append(".")
                        .append(videoParam.music.get(i));
                if (i < videoParam.music.size() - 1) {
                    musicNames.append("\n");
                }
            }
            mTvCurrentSongName.setText(musicNames.toString());
        } else {
            mTvCurrentSongName.setText("无");
        }
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }


    /**
     * Ignored once the error dialog is shown. A non-200 result sends the next captured frame, and
     * after three failed requests shows the server message. A 200 result keeps the video id and
     * clears faceCheckFailed, which also silences the five-second fallback in BitmapSaveCallback.
     * Trace: upload 0 fails, 1 fails, 2 fails, uploadIndex is 3, dialog.
     */
    @Override
    public void onCompareFace(CompareFaceResult result) {
        if (errorShown) {
            return;
        }
        if (result.getCode() != 200) {

            faceCheckFailed = true;

            if (uploadIndex == 3) {
                showVerifyErrorDialog(result.getMessages());
            } else {
                uploadCapturedImage(uploadIndex);
            }
        } else {
            savedVideoId = result.data.videoId;
            faceCheckFailed = false;
        }
    }

    /**
     * Sends the frame at imageIndex and counts it in uploadIndex. It does nothing once a check has
     * passed, or when no frame exists at position uploadIndex. onCompareFace passes uploadIndex as
     * the next index, so retries walk the list in order.
     */
    public final void uploadCapturedImage(int imageIndex) {
        if (!faceCheckFailed) {
            return;
        }

        if (capturedImages == null || capturedImages.size() <= uploadIndex) {
            return;
        }

        String imagePath = capturedImages.get(imageIndex);
        mPresenter.compareFace(imagePath, videoParam.exam_id, "" + videoParam.videoType);
        uploadIndex++;
    }

    /**
     * errorShown is set first so that later compare results, tips and countdown text stay quiet.
     * Leaving finishes; retrying relaunches this screen with the same parameter and finishes this
     * instance.
     */
    public final void showVerifyErrorDialog(String message) {
        errorShown = true;
        if (recorder != null) {
            recorder.cancelRecording();
        }
        DialogUtil.showMessagePositiveDialog(mActivity,
                "提示",
                message, "离开",
                this::onExitConfirm, "重来",
                this::onRetryConfirm, false, false);
    }

    private void onExitConfirm(QMUIDialog dialog, int index) {
        finish();
    }

    private void onRetryConfirm(QMUIDialog dialog, int index) {
        launch(mActivity, videoParam);
        finish();
    }

    @Override
    public void onStartRtcRecord(StartRtcRecordResult result) {

    }


    /**
     * Cancels the countdown and the merge task, then releases the recorder. Setting recordTimer to
     * null also stops showTip from showing more tips.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (task != null) {
            task.cancel(true);
            task = null;
        }
        if (recorder != null) {
            recorder.release();
        }

    }

    /**
     * Stops the preview while the screen is hidden. Once recoverHint is set, the dialog's only
     * action finishes the activity, so leaving during the performance ends the session; onResume
     * restarts the preview.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (recorder != null) {
            recorder.stopPreview();
            showRecoverDialog();
        }

    }

    public final void showRecoverDialog() {
        if (recoverHint && !isFinishing()) {
            DialogUtil.showMessagePositiveDialog(mActivity,
                    "提示",
                    AppConfigManager.getInstance().getVideoRecoverMessage(),
                    "", null, "确定", this::onRecoverConfirm, false);
        }
    }

    private void onRecoverConfirm(QMUIDialog dialog, int index) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (recorder != null) {
            recorder.startPreview();
        }

    }

    /**
     * Presenter failures use the same dialog as a failed face check, showing the server message
     * when the error is an ApiException.
     */
    @Override
    public void onError(Exception e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            showVerifyErrorDialog(apiException.getErrorMessage());
        } else {
            showVerifyErrorDialog("服务器请求错误,请稍后再试");
        }
    }

    /**
     * Tips appear only while the countdown exists, no error dialog is up and the activity is not
     * finishing. After 2 s the tip is dismissed if the timer is gone, no error dialog is up, or
     * the activity is finishing.
     */
    public final void showTip(String msg) {
        if (recordTimer != null && !errorShown && !isFinishing()) {
            QMUITipDialog tipDialog =
                    new QMUITipDialog.Builder(mActivity)
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING)
                            .setTipWord(msg)
                            .create(true, R.style.StartExamToastStyle);

            tipDialog.show();
            mTvExamStudentName.postDelayed(() -> dismissTipIfNeeded(tipDialog), 2000L);
        }

    }

    private void dismissTipIfNeeded(QMUITipDialog tipDialog) {
        if (recordTimer == null || !errorShown || isFinishing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Builds MediaInfo from videoParam before setting the output path and the clip manager. The
     * clip manager's maximum is maxDuration, and reaching it triggers onMaxDuration.
     */
    public final void setupRecorder() {


        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setFps(videoParam.getFps());
        mediaInfo.setGop(videoParam.getGop());
        mediaInfo.setVideoCodec(RecorderConfig.Companion.getInstance().getCodec());
        mediaInfo.setVideoQuality(videoParam.getVideoQuality());
        mediaInfo.setVideoBitrate(videoParam.getVideoBitRate());
        mediaInfo.setVideoWidth(videoParam.getVideoWidth());
        mediaInfo.setVideoHeight(videoParam.getVideoHeight());

        recorder.setMediaInfo(mediaInfo);
        if (videoParam != null && !TextUtils.isEmpty(videoParam.exam_id)) {
            String fileName;
            // Tries suffixes 1001 to 9999 under MOVIE_PATH/exam_id/videoType/ and takes the first
            // name with no existing file, such as <specialty><grade>-视频1001.mp4; if every name
            // exists, the last candidate is kept.
            for (int fileNumber = 1000; fileNumber < 9999; fileNumber++) {
                fileName = String.format("%s%s-视频%s.mp4", videoParam.specialty_name, videoParam.grade_name, fileNumber + 1);
                outputPath = Constant.MOVIE_PATH + videoParam.exam_id + File.separator + videoParam.videoType + File.separator + fileName;
                File existFile = new File(outputPath);
                if (!existFile.exists()) {
                    break;
                }
            }
        }

        recorder.setOutputPath(outputPath);


        clipManager = recorder.getClipManager();

        clipManager.setMaxDuration(maxDuration);

        recorder.setFocusMode(0);
        recorder.setOnAudioCallback(new OnAudioCallBack() {
            @Override
            public void onAudioDataBack(byte[] data, int size) {

            }

            @Override
            public void onAudioDataBackInPreview(byte[] data, int size) {

            }
        });

        glSurfaceView.setOnTouchListener(this::onSurfaceTouch);
    }

    /**
     * Focuses on the touch point and returns false so the event is not consumed.
     */
    private boolean onSurfaceTouch(View v, MotionEvent event) {
        recorder.setFocus(event.getX(), event.getY());
        return false;
    }

    /**
     * Recorder events, registered in initView before setupRecorder; UI work in these callbacks is
     * posted through runOnUiThread.
     */
    public final OnRecordCallback recordCallback = new OnRecordCallback() {
        @Override
        public void onInitReady() {
            LogUtils.e(RecordVideoAliActivity.class.getSimpleName(), "onInitReady");
            recorder.setFocus((float) DisplayUtil.getScreenSize(mActivity)[0] / 2, (float) DisplayUtil.getScreenSize(mActivity)[1] / 2);
        }

        @Override
        public void onClipComplete(boolean validClip, long clipDuration) {
            LogUtils.e(RecordVideoAliActivity.class.getSimpleName(), "onClipComplete: clipDuration  " + clipDuration + "  validClip  " + validClip);
        }

        // Reached when recorded time hits maxDuration. Marks end_type 2 and asks whether to save:
        // cancelling reports a cancel and discards, while confirming discards when there is no
        // exam_id and saves otherwise.
        @Override
        public void onMaxDuration() {
            LogUtils.e(RecordVideoAliActivity.class.getSimpleName(), "onMaxDuration");
            recording = false;
            LogUtils.e("RecordVideoAliActivity", "onRecordCompleted");
            endType = 2;

            endTime = System.currentTimeMillis();
            runOnUiThread(this::showEndRecordDialog);
        }

        private void showEndRecordDialog() {
            mTvTime.setText(String.format(timeFormat, TimeTools.getCountTimeByLong(0)));
            DialogUtil.showMessagePositiveDialog(mActivity,
                    "提示",
                    AppConfigManager.getInstance().getAppRecordEndMessage(),
                    "取消",
                    new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            reportRecordCancel();
                            recorder.cancelRecording();
                            finish();
                        }
                    },
                    "确定", this::onStopConfirm, false);
        }

        private void onStopConfirm(QMUIDialog dialog, int index) {
            if (TextUtils.isEmpty(videoParam.exam_id)) {
                recorder.cancelRecording();
                finish();
            } else {
                saveRecording();
            }
        }


        @Override
        public void onError(int errorCode) {
            runOnUiThread(() -> handleRecordError(errorCode));
        }

        // Marks save_status 2, which makes onFinishRequested do nothing. It reports the end with
        // an empty module, so duration and size are sent as 0.
        private void handleRecordError(int errorCode) {
            saveStatus = 2;
            endTime = System.currentTimeMillis();
            LogUtils.e("RecordVideoAliActivity", "onError: " + errorCode);
            recording = false;
            showToast("录制出错");
            HistoryVideoData.ModuleBean moduleBean = new HistoryVideoData.ModuleBean();
            moduleBean.name = "";
            moduleBean.length = 0;
            moduleBean.size = 0;
            moduleBean.lastModified = 0;
            moduleBean.localPath = "";
            reportVideoRecordEnd(moduleBean);
        }

        // Arrives after finishRecording has produced the merged file; onVideoSaved continues on
        // the UI thread.
        @Override
        public void onFinish(String outputPath) {
            recording = false;
            LogUtils.e("RecordVideoAliActivity", "onFinish: " + outputPath);
            LogUtils.e("RecordVideoAliActivity", "saveVideo: " + "-------------222");
            runOnUiThread(() -> handleFinishPath(outputPath));

        }

        private void handleFinishPath(String outputPath) {
            onVideoSaved(outputPath);
        }

        // recordedTime is the finished parts from clipManager plus the current part's progress.
        // The display updates only after at least 500 ms more recorded time: with lastProgressTime
        // 1000, progress at 1400 is skipped and 1500 updates.
        @Override
        public void onProgress(long duration) {
            recording = true;

            int finishedClipsDuration = clipManager.getDuration();
            recordedTime = (int) (finishedClipsDuration + duration);
            if (recordedTime - lastProgressTime < 500) {
                return;
            }
            LogUtils.e("RecordVideoAliActivity", "onProgress: " + duration + "    recordTime:" + recordedTime);
            lastProgressTime = recordedTime;
            runOnUiThread(this::updateRecordTimeDisplay);
        }

        // Shows remaining time only once it falls within limit_time, so the countdown portion
        // stays hidden. With maxDuration 136000 and a 120 s limit, display starts at recordedTime
        // 16000, showing 120000 ms.
        private void updateRecordTimeDisplay() {
            if (maxDuration - recordedTime <= videoParam.limit_time * 1000L) {
                mTvTime.setText(String.format(timeFormat, TimeTools.getCountTimeByLong(maxDuration - recordedTime)));
            }
        }

    };

    /**
     * Marks the save done and deletes the recorder's parts now that the merged file exists. It
     * then reports the file's name, duration, size and times, and stores the file's MD5 with the
     * video id from face comparison.
     */
    public final void onVideoSaved(String outputPath) {
        ToastUtil.Companion.showCenter("视频存储成功");
        endTime = System.currentTimeMillis();
        videoSaved = true;
        clipManager.deleteAllPart();
        LogUtils.e("RecordVideoAliActivity", "onSaveVideoSuccess: " + outputPath);
        saveStatus = 1;
        HistoryVideoData.ModuleBean historyModule = new HistoryVideoData.ModuleBean();
        File videoFile = new File(outputPath);
        historyModule.name = videoFile.getName();
        historyModule.length = FileUtils.getLocalVideoDuration(videoFile.getAbsolutePath());
        historyModule.size = videoFile.length();
        historyModule.lastModified = videoFile.lastModified();
        historyModule.localPath = videoFile.getAbsolutePath();
        reportVideoRecordEnd(historyModule);
        String fileMd5 = MD5Util.getFileMD5(new File(outputPath));
        PreferenceUtil.saveVideoId(fileMd5, savedVideoId);
    }

}
