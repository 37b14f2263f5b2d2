/*
 * Screen that lists local videos for an exam, lets the user check one, confirms, and uploads it
 * through the presenter using the injected OkHttpClient and the loaded OSS parameters. On upload
 * success it posts a notice with the object, bucket and duration. When that notice succeeds, it
 * stores the video's md5, broadcasts a VideoUploadEvent and shows the success panel. initData must
 * run before initView, because initView passes examNum and examType to the presenter. Three panels
 * are swapped with showOnly, and uploadState (0, 1, 2) decides whether the pause button may start
 * an upload.
 */
package com.lantarel.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.lantarel.app.base.BaseRvActivity;
import com.lantarel.app.bean.HistoryVideoData;
import com.lantarel.app.bean.OssParam;
import com.lantarel.app.bean.VideoParams;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.ui.adapter.UploadVideoAdapter;
import com.lantarel.app.utils.ClickUtils;
import com.lantarel.app.utils.DialogUtil;
import com.lantarel.app.utils.FileUtils;
import com.lantarel.app.utils.PreferenceUtil;
import com.lantarel.app.utils.mananger.AppConfigManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

import app.contract.presenter.VideoUploadPresenter;

import contract.UploadVideoView;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import event.UploadPageEvent;
import event.VideoUploadEvent;

public class UploadVideoActivity extends BaseRvActivity<VideoUploadPresenter, HistoryVideoData.ModuleBean> implements UploadVideoView {

    @BindView(R.id.view_commit)
    QMUIRoundButton mButtonUpload;
    @BindView(R.id.view_upload)
    ViewGroup mVUploadRootView;
    @BindView(R.id.view_upload_success)
    ViewGroup mVUploadSuccess;
    @BindView(R.id.view_upload_progress)
    LinearLayout mViewUploadProgress;
    @BindView(R.id.tv_video_name)
    TextView mTvVideoName;
    @BindView(R.id.tv_video_upload_progress)
    TextView mTvVideoUploadProgress;
    @BindView(R.id.bar)
    ProgressBar mBar;
    @BindView(R.id.button_pause)
    QMUIRoundButton mButtonPause;
    @BindView(R.id.view_back)
    QMUIRoundButton mViewBack;
    @BindView(R.id.tv_success_message)
    TextView mSuccessMessage;
    @BindView(R.id.tv_upload_tips)
    TextView mUploadTips;
    @BindView(R.id.view_video_list_button_record)
    QMUIRoundButton mTryAgainButton;
    /**
     * The item chosen in onUploadClick. onUploadSuccess and onOssNoticePosted read its length and
     * md5, so it must be set before any upload starts.
     */
    public HistoryVideoData.ModuleBean mModuleBean;
    @Inject
    public OkHttpClient okHttpClient;
    public String examNum;
    public int examType;
    public OssParam ossParam;
    public VideoParams videoParams;
    /**
     * The path of the last upload started, kept so the pause button can retry the same file.
     */
    public String localPath = "";
    /**
     * The highest percentage shown so far; updateProgress only ever raises it, and resetForRetry
     * sets it back to 0.
     */
    public int uploadProgress;
    // 0 = 初始/可上传；1 = 上传中；2 = 错误（可重试）
    public int uploadState = 0;

    private void updateProgress(int progress) {
        // Lower or repeated values are ignored: after 40, a report of 35 leaves the bar at 40, and
        // a report of 55 shows "已完成55%".
        if (uploadProgress < progress) {
            uploadProgress = progress;
            mBar.setProgress(progress);
            mTvVideoUploadProgress.setText(String.format("已完成%s%s", progress, "%"));
        }
    }

    private void resetForRetry(String message) {
        showToast(message);
        uploadProgress = 0;
        mBar.setProgress(0);
        setUploadButtonsEnabled(true);
        // State 2 lets onPauseClick restart the upload from localPath.
        uploadState = 2;
        mButtonPause.setText("重新上传");
    }

    /**
     * examType is not put in the intent here, so initData reads its default of -1.
     */
    public static void startWithExamNum(Context context, String examNum) {
        Intent intent = new Intent(context, UploadVideoActivity.class);
        intent.putExtra("examNum", examNum);
        context.startActivity(intent);
    }

    public static void startWithExamNumAndType(Context context, String examNum, int type) {
        Intent intent = new Intent(context, UploadVideoActivity.class);
        intent.putExtra("examNum", examNum);
        intent.putExtra("examType", type);
        context.startActivity(intent);
    }

    private void uploadCheckedVideo() {
        startUpload(mModuleBean.localPath);
    }

    private void onUploadClick(Object o) throws Exception {
        List<HistoryVideoData.ModuleBean> checked = mAdapter.getAllData();
        // An empty list does nothing; otherwise the loop below stops at the first checked item.
        if (checked == null || checked.size() <= 0) {
            return;
        }
        // Only the first checked item is used; onItemClick keeps at most one checked.
        for (int i = 0; i < checked.size(); i++) {
            if (checked.get(i).isChecked) {
                mModuleBean = checked.get(i);
                // A missing length is read from the file; if it is still 0 or less, an error
                // dialog is shown and nothing is uploaded.
                if (mModuleBean.length <= 0) {
                    mModuleBean.length = FileUtils.getLocalVideoDuration(mModuleBean.localPath);
                }
                if (mModuleBean.length <= 0) {
                    DialogUtil.showMessagePositiveDialog(mContext, "提示", AppConfigManager.getInstance().getUploadCheckError(),
                            "", null, "确定", (dialog, index) -> ignoreDialogClick(dialog, index), false);
                    return;
                }
                String checkText = String.format("您确认要上传《%s》吗？%s", checked.get(i).name, AppConfigManager.getInstance().getUploadBeforeTips());
                // Copied into an effectively final local so the dialog lambda can capture it.
                int index = i;
                DialogUtil.showMessagePositiveDialog(mContext, "提示", checkText,
                        "取消", null, "确定", (dialog, dialogIndex) -> {
                            startUploadAfterConfirm(checked, index, dialog, dialogIndex);
                        }, false);
                return;
            }
        }
    }

    private void startUploadAfterConfirm(List<HistoryVideoData.ModuleBean> checked, int index, QMUIDialog dialog, int dialogIndex) {
        // The progress panel shows and the buttons lock at once; the upload itself starts 500
        // after posting, via postDelayed on the progress view.
        showOnly(mViewUploadProgress);
        mTvVideoName.setText(checked.get(index).name);
        setUploadButtonsEnabled(false);
        mButtonPause.setText("正在上传");
        uploadState = 1;
        mViewUploadProgress.postDelayed(() -> uploadCheckedVideo(), 500);
    }

    /**
     * No-op listener used for the confirm button of the error dialog.
     */
    public static void ignoreDialogClick(QMUIDialog dialog, int index) {
    }

    private void onRecordClick(Object o) throws Exception {
        VideoParams.VideoParam data = videoParams.data;
        // videoType was overwritten with examType in onVideoParamsLoaded, so type 3 here means the
        // exam type passed in the intent.
        if (data.videoType == 3) {
            RecordVideoAliWebActivity.launch(mContext, data);
        } else {
            RecordVideoAliActivity.launch(mContext, data);
        }
        overridePendingTransition(0, R.anim.fade_in);
        finish();
    }

    private void onBackClick(Object o) throws Exception {
        onBackPressed();
    }

    /**
     * Marks the upload as running and remembers the path before handing it to the presenter.
     */
    public final void startUpload(String path) {
        setUploadButtonsEnabled(false);
        uploadState = 1;
        localPath = path;
        mPresenter.uploadVideo(okHttpClient, ossParam, path);
    }

    @Override
    public void onProgress(int progress) {
        // Progress callbacks are moved onto the main thread before they touch the views.
        runOnUiThread(() -> updateProgress(progress));
    }

    @Override
    public void onUploadSuccess(String callbackBody, String object, String bucket) {
        HashMap<String, String> params = new HashMap<>();
        params.put("exam_id", examNum);
        params.put("object", object);
        params.put("bucket", bucket);
        params.put("status", "success");
        // Integer division truncates: a length of 65432 is sent as "65".
        params.put("duration", "" + (mModuleBean.length / 1000));
        mPresenter.postOssNotice(params);
    }

    @Override
    public void onUploadError(String msg) {
        // Like progress, the error reset runs on the main thread because it changes views.
        runOnUiThread(() -> resetForRetry(msg));
    }

    private void onPauseClick(Object o) throws Exception {
        // In state 1 a tap does nothing, so an upload already running is never started twice.
        if (uploadState == 0 || uploadState == 2) {
            startUpload(localPath);
            mButtonPause.setText("正在上传");
            setUploadButtonsEnabled(false);
        }
    }

    @Override
    public void initView() {
        // Announces that the upload page is open, through RxBus, before anything else is set up.
        RxBus.get().post(new UploadPageEvent());
        initAdapter(UploadVideoAdapter.class, false, false);
        ClickUtils.click(mButtonUpload, o -> onUploadClick(o));
        ClickUtils.click(mTryAgainButton, o -> onRecordClick(o));
        ClickUtils.click(mViewBack, o -> onBackClick(o));
        ClickUtils.click(mButtonPause, o -> onPauseClick(o));

        // The tips from the app config are parsed as HTML, so markup in them is rendered.
        mSuccessMessage.setText(Html.fromHtml(AppConfigManager.getInstance().getUploadSuccessTips()));
        mUploadTips.setText(Html.fromHtml(AppConfigManager.getInstance().getUploadTips()));
        // The video params and the OSS params are requested separately; ossParam stays null until
        // onOssParamLoaded arrives.
        mPresenter.loadVideoParams(examNum, "" + examType);
        mPresenter.loadOssParam(examNum);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_video;
    }

    @Override
    public void initData() {
        examNum = getIntent().getStringExtra("examNum");
        examType = getIntent().getIntExtra("examType", -1);
    }

    @Override
    public void initTitle() {
        mTvTitle.setText("上传视频");
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onVideoParamsLoaded(VideoParams result) {
        this.videoParams = result;
        // The record-again button shows only when record_enable is 1; a null result or missing
        // data hides it.
        boolean videoTryAgain = result != null && result.data != null && result.data.record_enable == 1;
        if (videoTryAgain) {
            mTryAgainButton.setVisibility(View.VISIBLE);
        } else {
            mTryAgainButton.setVisibility(View.GONE);
        }
        // Uploading is enabled only when is_upload is 1; the same flag is passed on to
        // loadLocalVideos.
        boolean canUpload = result != null && result.data != null && result.data.is_upload == 1;
        setUploadButtonsEnabled(canUpload);
        // The assignment overwrites videoParams.data.videoType with examType, where there is data,
        // before passing it on.
        mPresenter.loadLocalVideos(result != null && result.data != null ? result.data.exam_number : "", examNum, result != null && result.data != null ? (videoParams.data.videoType = examType) : examType, canUpload);
    }

    @Override
    public void onItemClick(int index) {
        // Unchecking every other row makes the list act like a radio group, so at most one item is
        // checked at a time.
        for (int i = 0; i < mAdapter.getAllData().size(); i++) {
            if (i != index) {
                mAdapter.getAllData().get(i).isChecked = false;
                mAdapter.notifyItemChanged(i);
            }
        }
        // Clicking the item that is already checked unchecks it, which leaves no item checked.
        mAdapter.getAllData().get(index).isChecked = !mAdapter.getAllData().get(index).isChecked;
        mAdapter.notifyItemChanged(index);
    }

    @Override
    public void onHistoryLoaded(HistoryVideoData videoData) {
        hideLoading();
        // The items are appended to whatever the adapter already holds.
        mAdapter.addAll(videoData.data);
    }

    @Override
    public void onOssParamLoaded(OssParam result) {
        this.ossParam = result;
    }

    @Override
    public void onError(Exception e) {
        // Any presenter error brings back the upload panel and re-enables the buttons; uploadState
        // is left unchanged.
        showOnly(mVUploadRootView);
        setUploadButtonsEnabled(true);
    }

    /**
     * Only mButtonUpload is really enabled or disabled; the pause button just changes colour, and
     * its taps are gated by uploadState instead.
     */
    public final void setUploadButtonsEnabled(boolean enable) {
        if (enable) {
            mButtonUpload.setEnabled(true);
            mButtonUpload.setBackgroundColor(getResources().getColor(R.color.s_app_color_green_1));
            mButtonPause.setBackgroundColor(getResources().getColor(R.color.s_app_color_green_1));
        } else {
            mButtonUpload.setEnabled(false);
            mButtonUpload.setBackgroundColor(getResources().getColor(R.color.yy_button_state_disable));
            mButtonPause.setBackgroundColor(getResources().getColor(R.color.yy_button_state_disable));
        }
    }

    @Override
    public void onOssNoticePosted(String body) {
        // The md5 is stored only after the notice post succeeds, not when the file upload
        // finishes.
        PreferenceUtil.setUploadedMd5str(mModuleBean.md5);
        RxBus.get().post(new VideoUploadEvent(examNum));
        showOnly(mVUploadSuccess);
    }

    public final void showOnly(ViewGroup root) {
        // Hiding all three panels first leaves exactly one visible, whichever panel is passed in.
        mVUploadRootView.setVisibility(View.GONE);
        mVUploadSuccess.setVisibility(View.GONE);
        mViewUploadProgress.setVisibility(View.GONE);
        root.setVisibility(View.VISIBLE);
    }
}
