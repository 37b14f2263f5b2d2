/*
 * Shows the progress of one exam entry passed in the intent extra "data": info filled, video
 * recorded, video uploaded and score. initData reads the entry and requests its specialty.
 * initView fills fixed text and wires the buttons when the entry is present, and each onResume
 * requests the server detail. onOrderDetailLoaded stores that detail, asks for the playable video
 * URL, and redraws the record, upload and score rows. Recording progress combines the server's
 * video_record and video_rate with the number of files in two local folders per exam number, and
 * bus events start recording preparation or mark the upload done.
 */
package com.lantarel.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.lantarel.app.base.BaseActivity;
import com.lantarel.app.bean.ExamVideoResult;
import com.lantarel.app.bean.OrderDetailData;
import com.lantarel.app.bean.OrderHistoryData;
import com.lantarel.app.bean.RecordVideoBean;
import com.lantarel.app.bean.SpecialtyResult;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.utils.ClickUtils;
import com.lantarel.app.utils.Constant;
import com.lantarel.app.utils.FileUtils;
import com.lantarel.app.utils.FillContentUtil;
import com.lantarel.app.utils.ToastUtil;
import com.lantarel.app.utils.mananger.AppConfigManager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

import contract.OrderHistoryDetailView;

import app.contract.presenter.ExamDetailPresenter;

import java.io.File;

import event.AgreeTipsEvent;
import event.VideoUploadEvent;

/**
 * @Desc: 订单详情页
 */

@Deprecated
public class OrderHistoryDetailActivity extends BaseActivity<ExamDetailPresenter> implements OrderHistoryDetailView {


    @BindView(R.id.tv_input_exam_info_state)
    TextView mTvInputExamInfoState;
    @BindView(R.id.view_edit_user_info)
    QMUIRoundButton mButtonEditUserInfo;
    @BindView(R.id.tv_record_video_state)
    TextView mTvRecordVideoState;
    @BindView(R.id.view_button_record)
    QMUIRoundButton mButtonRecord;
    @BindView(R.id.tv_upload_video_state)
    TextView mTvUploadVideoState;
    @BindView(R.id.view_button_upload)
    QMUIRoundButton mButtonUpload;
    @BindView(R.id.tv_record_left_times)
    TextView mTvRecordTimes;
    @BindView(R.id.root_video_play)
    View mRootPlay;
    @BindView(R.id.view_button_video_play)
    View mButtonVideoDetail;

    @BindView(R.id.ll_exam_score)
    View mViewScoreRoot;
    @BindView(R.id.tv_exam_score)
    TextView mTvScore;
    @BindView(R.id.tv_exam_remarks)
    TextView mTvRemarks;
    @BindView(R.id.tv_exam_number)
    TextView mTvExamNumber;
    @BindView(R.id.tv_exam_major)
    TextView mTvExamMajor;
    @BindView(R.id.tv_exam_level)
    TextView mTvExamLevel;
    @BindView(R.id.tv_record_require)
    TextView mTvRequire;
    @BindView(R.id.ib_exam_result)
    ImageButton mIbResult;


    /**
     * Entry passed in by start() and set in initData; most handlers read it and assume it is
     * non-null.
     */
    public OrderHistoryData.ModuleBean historyBean;
    /**
     * Server detail for the entry; it is null until onOrderDetailLoaded runs and stays null if the
     * response has no data.
     */
    public OrderDetailData.ModuleBean detailBean;
    /**
     * Set by setSpecialty; agreeTips refuses to go on while this field or its data is null.
     */
    public SpecialtyResult specialtyResult;

    /**
     * This is 0 until updateRecordState runs with a non-null app config, which sets it to 1000.
     * While it is 0, agreeTips with a loaded detail always refuses, because 0 > video_record fails
     * for any video_record of 0 or more.
     */
    public int maxRecordCount;
    /**
     * Set only when onExamVideoLoaded shows the play area.
     */
    public String videoUrl;

    public static void start(Context context, OrderHistoryData.ModuleBean inputBean) {
        Intent intent = new Intent(context, OrderHistoryDetailActivity.class);
        // A null entry returns before anything is started, so this path never opens the screen
        // without data.
        if (inputBean == null) {
            return;
        }
        intent.putExtra("data", inputBean);
        context.startActivity(intent);
    }

    private void openScoreH5(Object o) throws Exception {
        // %1s/%2s/%3s are minimum widths, which change nothing here, and the arguments are used in
        // order; a null id_number or exam_number appears as the text "null".
        String url = String.format("%1s?id_number=%2s&exam_number=%3s", AppConfigManager.getInstance().getUrl("ss_score_h5_url"), historyBean.id_number, historyBean.exam_number);
        WebViewActivity.startWithUrl(mContext, url);
    }

    @Override
    public void initView() {
        // The indicator is hidden by onOrderDetailLoaded or onError, which are the outcomes of the
        // detail request made in onResume.
        showLoading();
        if (historyBean != null) {
            mTvExamNumber.setText(historyBean.exam_number);
            mTvExamMajor.setText(historyBean.specialty_name);
            mTvExamLevel.setText(historyBean.grade_name);
            mTvRequire.setText(historyBean.video_remain);

            // Click handlers are wired only when an entry is present, so each handler can read
            // historyBean without a null check.
            ClickUtils.click(mIbResult, this::openScoreH5);
            ClickUtils.click(mButtonEditUserInfo, this::openEditUserInfo);
            ClickUtils.click(mButtonRecord, this::onRecordClick);
            ClickUtils.click(mButtonUpload, this::onUploadClick);
            ClickUtils.click(mButtonVideoDetail, this::onVideoPlayClick);
            updateInputExamInfoState();
        }
    }

    private void openEditUserInfo(Object o) throws Exception {
        // Concatenating with "" turns a null exam_number into the text "null".
        SignUpInformationActivity.start(mContext, historyBean.exam_number + "");
    }

    private void onRecordClick(Object o) throws Exception {
        // Any file already in the local folders sends the user to the video list; with none, the
        // important-tips screen opens instead.
        int videoCount = getRecordedVideoCount();
        if (videoCount > 0) {
            if (detailBean == null || detailBean.video_rate != 3) {
                // 结果未被使用：已录制过时总是进入视频列表
                if (getRecordedVideoCount() < maxRecordCount) {
                }
            }
            //  进入视频列表
            VideoListActivity.launch(mContext, historyBean.exam_number, historyBean.exam_type);
        } else {
            ImportantTipsActivity.start(mContext,
                    historyBean.exam_number, historyBean.exam_type);
        }
    }

    private void onUploadClick(Object o) throws Exception {
        UploadVideoActivity.startWithExamNum(mContext, historyBean.exam_number);
    }

    private void onVideoPlayClick(Object o) throws Exception {
        VideoPlayerActivity.launchWithPath(mContext, videoUrl);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_history_detail;
    }

    @Override
    public void initData() {
        // Without an entry the specialty is not requested, so specialtyResult stays null.
        historyBean = (OrderHistoryData.ModuleBean) getIntent().getSerializableExtra("data");
        if (historyBean == null) {
            return;
        }
        // specialty_code is passed as text, and the result arrives through setSpecialty.
        mPresenter.loadSpecialty(historyBean.specialty_code + "");
    }

    @Override
    public void initTitle() {
        mTvTitle.setText("考级进度");
    }

    @Override
    public void injectComponent(AppComponent component) {
        component.inject(this);
    }

    /**
     * @param agree AgreeTipsEvent
     * @Desc: 重点提示点击事件：进入准备界面
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void agreeTips(AgreeTipsEvent agree) {
        // With a detail loaded, recording needs maxRecordCount to be above video_record. With 1000
        // and 3 it proceeds; with 1000 and 1000 it shows the no-attempts toast. Without a detail,
        // the count check is skipped.
        if (detailBean != null) {
            if (!(maxRecordCount > detailBean.video_record)) {
                ToastUtil.Companion.showToast(mContext, "录制次数不足,无法录制");
                return;
            }
        }

        // Error -1000 means there is no specialty data yet; -1001 means buildRecordVideoBean found
        // no specialty entry to use.
        if (specialtyResult != null && specialtyResult.data != null) {
            RecordVideoBean recordVideoBean = buildRecordVideoBean();
            if (recordVideoBean != null) {
                RecordPrepareActivity.start(
                        mContext, historyBean.exam_id, historyBean.exam_type);
            } else {
                ToastUtil.Companion.showToast(mContext, "服务器开小差了~\n[专业编码错误 -1001]");
            }
        } else {
            ToastUtil.Companion.showToast(mContext, "服务器开小差了~\n[无法获取曲目详情 -1000]");
        }
    }

    @Override
    public void setSpecialty(SpecialtyResult specialtyResult) {
        // The result is only stored; nothing is redrawn until a later handler reads it.
        this.specialtyResult = specialtyResult;
    }

    @Override
    public void onExamVideoLoaded(ExamVideoResult videoResult) {
        // The play area stays hidden unless the response is valid with a non-empty URL and the
        // current detail has a non-empty oss_video. The detailBean checked here is the one set
        // just before this request in onOrderDetailLoaded.
        if (videoResult == null || videoResult.isCodeInvalid() || videoResult.getData() == null ||
                TextUtils.isEmpty(videoResult.getData().getUrl()) || detailBean == null || TextUtils.isEmpty(detailBean.oss_video)) {
            mRootPlay.setVisibility(View.GONE);
        } else {
            videoUrl = videoResult.getData().getUrl();
            mRootPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新录制状态
     *
     * @param state 录制状态
     */
    public final void updateRecordState(int state) {

        // Without app config nothing is updated, and maxRecordCount keeps its previous value.
        if (AppConfigManager.getInstance().getAppConfig() != null) {
            maxRecordCount = 1000;
            // The server count is used when a detail exists; the local file count is used only
            // without one. Example: video_record 3 gives leftCount 1000 - 3 = 997.
            int recordCount = detailBean != null ? detailBean.video_record : getRecordedVideoCount();
            int leftCount = maxRecordCount - recordCount;

            //录制次数受限或已完成
            boolean recordHasLimit = ((detailBean != null && detailBean.video_record >= maxRecordCount)
                    || (state == 2) || (getRecordedVideoCount() == 0 && state == 3));
            if (recordHasLimit) {
                mButtonRecord.setEnabled(false);
                mButtonRecord.setBackgroundColor(getResources().getColor(R.color.yy_button_state_disable));
            } else {
                if (getRecordedVideoCount() > 0) {
                    mButtonRecord.setText("查看详情");
                    mButtonRecord.setBackgroundColor(getResources().getColor(R.color.yy_button_state_finished));
                } else if (getRecordedVideoCount() == 0) {
                    mButtonRecord.setText("去拍摄");
                    mButtonRecord.setBackgroundColor(getResources().getColor(R.color.yy_button_state_unfinished));
                }
            }

            //剩余录制
            if (state != 3) {
                mTvRecordTimes.setText(String.format("(还可录制%s次)", (leftCount > 0) ? leftCount : 0));
            } else {
                mTvRecordTimes.setVisibility(View.GONE);
            }

            //录制状态
            //已完成
            if (state == 2 || leftCount == 0) {
                mTvRecordTimes.setVisibility(View.GONE);
                setStateText(mTvRecordVideoState, state, "已完成");
            } else {
                if (getRecordedVideoCount() > 0) {
                    // Local files force state 1, so the label reads 已完成 even when the server still
                    // reports 0. 未录制 appears only for state 0 with no local files.
                    state = 1;
                }
                setStateText(mTvRecordVideoState, state, state == 0 ? "未录制" : "已完成");
            }

        }
    }

    public final void updateScoreState(OrderDetailData.ModuleBean bean) {
        // Callers pass only a non-null detail; the score button shows only when score_flag is 1.
        if (bean.score_flag == 1) {
            mIbResult.setVisibility(View.VISIBLE);
        } else {
            mIbResult.setVisibility(View.GONE);
        }
    }

    /**
     * 更新填写信息状态
     */
    public final void updateInputExamInfoState() {
        // Info filling is always shown as done, whatever the detail says.
        setStateText(mTvInputExamInfoState, 1, "已完成");
        mButtonEditUserInfo.setBackgroundColor(getResources().getColor(R.color.yy_button_state_finished));
        mButtonEditUserInfo.setText("查看详情");
    }

    /**
     * 更新上传状态
     *
     * @param state 视频状态
     */
    public final void updateUploadState(int state) {
        mButtonUpload.setText("去上传");
        //状态为2或3、或没有已录制视频时不能点击
        if (state == 3 || state == 2 || getRecordedVideoCount() == 0) {
            mButtonUpload.setEnabled(false);
            mButtonUpload.setClickable(false);
            mButtonUpload.setBackgroundColor(getResources().getColor(R.color.yy_button_state_disable));
        } else {
            mButtonUpload.setEnabled(true);
            mButtonUpload.setClickable(true);
            mButtonUpload.setBackgroundColor(getResources().getColor(R.color.yy_button_state_unfinished));
        }

        if (state == 2) {
            setStateText(mTvUploadVideoState, 1, "已完成");
        } else {
            setStateText(mTvUploadVideoState, 0, "未完成");
        }
    }

    public final void setStateText(TextView view, int state, String text) {
        // State 0 sets only the text colour; any other state also adds the completion icon to the
        // left of the text.
        if (state == 0) {
            view.setTextColor(getResources().getColor(R.color.main));
        } else {
            view.setTextColor(getResources().getColor(R.color.color_feedback_button_bg));
            FillContentUtil.setDrawableLeft(mContext, view, R.drawable.icon_complete, 10);
        }
        view.setText(text);
    }

    public final RecordVideoBean buildRecordVideoBean() {
        RecordVideoBean video = null;
        // Only the first specialty entry is used, and detailBean is passed as it is, whether null
        // or not.
        if (specialtyResult != null && specialtyResult.data != null &&
                specialtyResult.data.specialty != null && specialtyResult.data.specialty.size() > 0) {
            video = new RecordVideoBean(detailBean, specialtyResult.data.specialty.get(0));
        }
        return video;
    }

    public final int getRecordedVideoCount() {
        // The count is the sum of the child counts FileUtils reports for VIDEO_PATH/<exam_number>/
        // and MOVIE_PATH/<exam_number>/. Every call rescans the disk, and historyBean must be
        // non-null.
        String videoFolder = Constant.VIDEO_PATH + historyBean.exam_number + "/";
        String movieFolder = Constant.MOVIE_PATH + historyBean.exam_number + "/";
        return FileUtils.getFileChildCount(new File(videoFolder)) + FileUtils.getFileChildCount(new File(movieFolder));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail is requested on every resume, so progress redraws after the user returns from
        // the record or upload screens.
        if (historyBean != null) {
            mPresenter.loadExamDetail(historyBean.id_number, historyBean.exam_number);
        }
    }

    /**
     * 视频上传完自动刷新状态
     *
     * @param event 视频上传Event
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onVideoUploaded(VideoUploadEvent event) {
        //模拟，视频上传完毕，手动修改数据
        if (historyBean != null) {
            historyBean.video_rate = 2;
            // Views refresh only for the matching exam number. With state 2, both buttons lock and
            // both rows read 已完成.
            if (event.getExamNumber().equals(historyBean.exam_number)) {
                updateUploadState(historyBean.video_rate);
                updateRecordState(historyBean.video_rate);
            }
        }
    }

    @Override
    public void onError(Exception e) {
        // Only the indicator is hidden; the rows keep whatever state they last showed.
        hideLoading();
    }

    @Override
    public void onOrderDetailLoaded(OrderDetailData detailData) {
        hideLoading();
        detailBean = detailData.data;
        // The video URL is requested after detailBean is set, so onExamVideoLoaded checks the
        // oss_video of this detail.
        mPresenter.loadExamVideoUrl(historyBean.exam_id, historyBean.exam_type);
        // Local files with a server video_rate other than 2 or 3 count as recorded. For example,
        // two files with video_rate 0 give updateRecordState(1), so the button reads 查看详情 and the
        // label reads 已完成.
        if (getRecordedVideoCount() > 0 && detailBean != null && detailBean.video_rate != 2 && detailBean.video_rate != 3) {
            updateRecordState(1);
        } else {
            if (detailBean != null) {
                updateRecordState(detailBean.video_rate);
            } else {
                updateRecordState(0);
            }
        }
        // The upload and score rows change only when a detail has arrived; otherwise they keep
        // their previous state.
        if (detailBean != null) {
            updateUploadState(detailBean.video_rate);
            updateScoreState(detailBean);
        }
    }
}
