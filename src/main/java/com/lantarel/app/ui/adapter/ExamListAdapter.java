/*
 * Shows a list of ExamBean items as cards and turns taps on their buttons into navigation. For
 * each row, CustomViewHolder.setData hides every info row and button, then walks the bean's label
 * and button lists, revealing and filling the ones whose flag it knows and styling them through
 * applyTextStyle and applyButtonStyle. A button tap calls handleNavigation with the label that
 * button was bound to. Depending on the label's type and target, it opens a web page, tells the
 * registered ExamIdListener, opens upload or playback screens, or asks for camera and microphone
 * permission before starting an exam.
 */
package com.lantarel.app.ui.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantarel.app.bean.ExamBean;
import com.lantarel.app.ui.activity.AudioTestActivity;
import com.lantarel.app.ui.activity.ImportantTipsActivity;
import com.lantarel.app.ui.activity.UploadVideoActivity;
import com.lantarel.app.ui.activity.VideoPlayerActivity;
import com.lantarel.app.ui.activity.WebViewActivity;
import com.lantarel.app.utils.DialogUtil;
import com.lantarel.app.utils.PermissionUtil;
import com.lantarel.app.view.recyclerview.adapter.BaseViewHolder;
import com.lantarel.app.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

import observer.SimpleObserver;

/**
 * Row data is the ExamBean list held by RecyclerArrayAdapter; its getContext() supplies every
 * resource lookup and activity start, and on the exam start path it is cast to FragmentActivity.
 */
public class ExamListAdapter extends RecyclerArrayAdapter<ExamBean> {
    /**
     * Receives the exam ID for a 'channelQuery' navigation target; while it is null, such a tap
     * does nothing. Set directly or through setListener.
     */
    public ExamIdListener listener;

    public ExamListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item_exam_list layout; viewType is ignored.
        return new CustomViewHolder(parent, R.layout.item_exam_list);
    }

    /**
     * Callback for the 'channelQuery' target, leaving it to the screen that owns the adapter what
     * to do with the exam ID.
     */
    public interface ExamIdListener {
        void onExamIdSelected(String examId);
    }

    /**
     * A recycled holder keeps the visibility, text and listeners from its last bean. This is why
     * setData hides everything before applying the new bean.
     */
    public class CustomViewHolder extends BaseViewHolder<ExamBean> {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_exam_number_title)
        TextView mTvExamNumberTitle;
        @BindView(R.id.tv_exam_number)
        TextView mTvExamNumber;
        @BindView(R.id.ll_exam_number)
        View mLlExamNumber;
        @BindView(R.id.tv_limit_time_title)
        TextView mTvLimitTimeTitle;
        @BindView(R.id.tv_limit_time)
        TextView mTvLimitTime;
        @BindView(R.id.ll_limit_time)
        View mLlLimitTime;
        @BindView(R.id.tv_status_tip_title)
        TextView mTvStatusTipTitle;
        @BindView(R.id.tv_status_tip)
        TextView mTvStatusTip;
        @BindView(R.id.ll_status_tip)
        View mLlStatusTip;
        @BindView(R.id.tv_expired_tip_title)
        TextView mTvExpiredTipTitle;
        @BindView(R.id.tv_expired_tip)
        TextView mTvExpiredTip;
        @BindView(R.id.ll_expired_tip)
        View mLlExpiredTip;
        @BindView(R.id.tv_video_rate_tip_title)
        TextView mTvVideoRateTipTitle;
        @BindView(R.id.tv_video_rate_tip)
        TextView mTvVideoRateTip;
        @BindView(R.id.ll_video_rate_tip)
        View mLlVideoRateTip;
        @BindView(R.id.tv_upload_tip_title)
        TextView mTvUploadTipTitle;
        @BindView(R.id.tv_upload_tip)
        TextView mTvUploadTip;
        @BindView(R.id.ll_upload_tip)
        View mLlUploadTip;
        @BindView(R.id.tv_sign_time_title)
        TextView mTvSignTimeTitle;
        @BindView(R.id.tv_sign_time)
        TextView mTvSignTime;
        @BindView(R.id.ll_sign_time)
        View mLlSignTime;
        @BindView(R.id.button_detail)
        QMUIRoundButton mButtonDetail;
        @BindView(R.id.button_play_video)
        QMUIRoundButton mButtonPlayVideo;
        @BindView(R.id.button_score_query)
        QMUIRoundButton mButtonScoreQuery;
        @BindView(R.id.button_perfect_info)
        QMUIRoundButton mButtonPerfectInfo;
        @BindView(R.id.button_exam_point_query)
        QMUIRoundButton mButtonExamPointQuery;
        @BindView(R.id.button_update)
        QMUIRoundButton mButtonUpdate;
        @BindView(R.id.button_record)
        QMUIRoundButton mButtonRecord;

        public CustomViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            // Fills the @BindView fields through the generated binding class. It must run before
            // setData, or every view field is still null.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each click handler ignores the tapped button and passes the row's itemView on, so a
         * delayed dialog re-show is posted on the row view. The label is the one captured when
         * setData set this listener.
         */
        private void onDetailClick(ExamBean.Label label, View view) {
            handleNavigation(label, itemView);
        }

        private void onPlayVideoClick(ExamBean.Label label, View view) {
            handleNavigation(label, itemView);
        }

        private void onScoreQueryClick(ExamBean.Label label, View view) {
            handleNavigation(label, itemView);
        }

        private void onPerfectInfoClick(ExamBean.Label label, View view) {
            handleNavigation(label, itemView);
        }

        private void onExamPointQueryClick(ExamBean.Label label, View view) {
            handleNavigation(label, itemView);
        }

        private void onUpdateClick(ExamBean.Label label, View view) {
            handleNavigation(label, itemView);
        }

        private void onRecordClick(ExamBean.Label label, View view) {
            handleNavigation(label, itemView);
        }

        @Override
        public void setData(ExamBean bean) {
            // After the base call, the row is rebuilt entirely from this bean; the seven info rows
            // start hidden so only rows named by this bean's labels show.
            super.setData(bean);
            mLlExamNumber.setVisibility(View.GONE);
            mLlLimitTime.setVisibility(View.GONE);
            mLlStatusTip.setVisibility(View.GONE);
            mLlExpiredTip.setVisibility(View.GONE);
            mLlVideoRateTip.setVisibility(View.GONE);
            mLlUploadTip.setVisibility(View.GONE);
            mLlSignTime.setVisibility(View.GONE);

            // A null or empty label list leaves all rows hidden and the title empty.
            mTvTitle.setText("");
            // Labels are applied in list order and each flag owns one row, so a repeated flag
            // overwrites the earlier text and an unknown flag is skipped. Example: labels with
            // flags 1 and 4 set the title and show only the status row; the other six rows stay
            // hidden.
            if (bean.label != null && bean.label.size() > 0) {
                for (ExamBean.Label label : bean.label) {
                    switch (label.flag) {
                        // Flag 1 is the only one that sets the title; it has no row to reveal, and
                        // its text field is not read.
                        case 1:
                            mTvTitle.setText(label.label);
                            break;
                        case 2://考号、准考证
                            mLlExamNumber.setVisibility(View.VISIBLE);
                            mTvExamNumberTitle.setText(label.label);
                            mTvExamNumber.setText(label.text);
                            applyTextStyle(mTvExamNumber, label);
                            break;
                        case 3://有效期至
                            mLlLimitTime.setVisibility(View.VISIBLE);
                            mTvLimitTimeTitle.setText(label.label);
                            mTvLimitTime.setText(label.text);
                            applyTextStyle(mTvLimitTime, label);
                            break;
                        case 4://状态tip
                            mLlStatusTip.setVisibility(View.VISIBLE);
                            mTvStatusTipTitle.setText(label.label);
                            mTvStatusTip.setText(label.text);
                            applyTextStyle(mTvStatusTip, label);
                            break;
                        case 5://过期考试tip
                            mLlExpiredTip.setVisibility(View.VISIBLE);
                            mTvExpiredTipTitle.setText(label.label);
                            mTvExpiredTip.setText(label.text);
                            applyTextStyle(mTvExpiredTip, label);
                            break;
                        case 6:
                            mLlVideoRateTip.setVisibility(View.VISIBLE);
                            mTvVideoRateTipTitle.setText(label.label);
                            mTvVideoRateTip.setText(label.text);
                            applyTextStyle(mTvVideoRateTip, label);
                            break;
                        case 7://提醒上传视频tip
                            mLlUploadTip.setVisibility(View.VISIBLE);
                            mTvUploadTipTitle.setText(label.label);
                            mTvUploadTip.setText(label.text);
                            applyTextStyle(mTvUploadTip, label);
                            break;
                        case 8://离报名结束时间
                            mLlSignTime.setVisibility(View.VISIBLE);
                            mTvSignTimeTitle.setText(label.label);
                            mTvSignTime.setText(label.text);
                            applyTextStyle(mTvSignTime, label);
                            break;
                    }
                }
            }

            // Buttons are reset the same way. Their click listeners are not cleared, but a GONE
            // button cannot be tapped, and every button shown below gets a new listener.
            mButtonDetail.setVisibility(View.GONE);
            mButtonPlayVideo.setVisibility(View.GONE);
            mButtonScoreQuery.setVisibility(View.GONE);
            mButtonPerfectInfo.setVisibility(View.GONE);
            mButtonExamPointQuery.setVisibility(View.GONE);
            mButtonUpdate.setVisibility(View.GONE);
            mButtonRecord.setVisibility(View.GONE);

            // Button flags run from 20 to 26, one per button. Each lambda captures its own label,
            // so a later tap navigates with the label from the bean bound at that time; a repeated
            // flag replaces the earlier text and listener.
            if (bean.button != null && bean.button.size() > 0) {
                for (ExamBean.Label label : bean.button) {
                    switch (label.flag) {
                        case 20://详情
                            mButtonDetail.setVisibility(View.VISIBLE);
                            mButtonDetail.setText(label.label);
                            mButtonDetail.setOnClickListener(view -> onDetailClick(label, view));
                            applyButtonStyle(mButtonDetail, label);
                            break;
                        case 21://回放视频
                            mButtonPlayVideo.setVisibility(View.VISIBLE);
                            mButtonPlayVideo.setText(label.label);
                            mButtonPlayVideo.setOnClickListener(view-> onPlayVideoClick(label, view));
                            applyButtonStyle(mButtonPlayVideo, label);
                            break;
                        case 22://查询成绩
                            mButtonScoreQuery.setVisibility(View.VISIBLE);
                            mButtonScoreQuery.setText(label.label);
                            mButtonScoreQuery.setOnClickListener(view-> onScoreQueryClick(label, view));
                            applyButtonStyle(mButtonScoreQuery, label);
                            break;
                        case 23://完善信息
                            mButtonPerfectInfo.setVisibility(View.VISIBLE);
                            mButtonPerfectInfo.setText(label.label);
                            mButtonPerfectInfo.setOnClickListener(view-> onPerfectInfoClick(label, view));
                            applyButtonStyle(mButtonPerfectInfo, label);
                            break;
                        case 24://考点查询
                            mButtonExamPointQuery.setVisibility(View.VISIBLE);
                            mButtonExamPointQuery.setText(label.label);
                            mButtonExamPointQuery.setOnClickListener(view-> onExamPointQueryClick(label, view));
                            applyButtonStyle(mButtonExamPointQuery, label);
                            break;
                        case 25://更新
                            mButtonUpdate.setVisibility(View.VISIBLE);
                            mButtonUpdate.setText(label.label);
                            mButtonUpdate.setOnClickListener(view-> onUpdateClick(label, view));
                            applyButtonStyle(mButtonUpdate, label);
                            break;
                        case 26://开始录音（试听）
                            mButtonRecord.setVisibility(View.VISIBLE);
                            mButtonRecord.setText(label.label);
                            mButtonRecord.setOnClickListener(view-> onRecordClick(label, view));
                            applyButtonStyle(mButtonRecord, label);
                            break;
                    }
                }
            }
        }
    }

    /**
     * 处理点击事件
     */
    public void handleNavigation(ExamBean.Label label, View parentView) {
        // Dispatches on label.type: 'h5_link' opens label.target as a URL in WebViewActivity,
        // 'navigation' switches on label.target, and any other type, including null, does nothing,
        // since TextUtils.equals accepts null.
        if (TextUtils.equals(label.type, "h5_link")) {
            WebViewActivity.startWithUrl(getContext(), label.target);
        } else if (TextUtils.equals("navigation", label.type)) {
            // Targets not listed below are ignored. The listed targets read their IDs from
            // label.args; 'channelQuery' uses only exam_id, the others also pass exam_type.
            switch (label.target) {
                case "channelQuery":
                    // Copied to a local so the null check and the call use the same reference.
                    ExamIdListener listener = this.listener;
                    if (listener != null) {
                        listener.onExamIdSelected(label.args.exam_id);
                    }
                    break;
                case "videoUpload":
                    UploadVideoActivity.startWithExamNumAndType(getContext(), label.args.exam_id, label.args.exam_type);
                    break;
                // 'startRecord' has no body of its own and falls through, so it runs exactly the
                // 'startExam' path.
                case "startRecord":
                case "startExam"://开始考试
                    // The cast means this path needs the adapter to be built with a
                    // FragmentActivity context; any other Context throws ClassCastException here.
                    String desc = getContext().getResources().getString(R.string.exam_permission);
                    PermissionUtil.requestPermissionWithDialog((FragmentActivity) getContext(), desc, new SimpleObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean granted) {
                            // On a false result the user is sent to the app's permission page and
                            // the exam does not start; CAMERA and RECORD_AUDIO are the permissions
                            // requested.
                            if (!granted) {//需要去系统设置页面允许权限
                                PermissionUtil.jumpPermissionPage(getContext());
                                return;
                            }
                            //在这里弹窗再考
                            if (label.args.exam_type == 1) {
                                // For exam_type 1 the important tips screen opens directly.
                                ImportantTipsActivity.start(getContext(), label.args.exam_id, label.args.exam_type);
                            } else {
                                // Any other exam_type, for example 2, first shows the audio
                                // settings dialog; its start button then opens AudioTestActivity
                                // instead of the tips screen.
                                showAudioSettingsDialog(label, parentView);
                            }
                        }
                    }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
                    break;

                // Playback goes through no permission request, unlike the exam start path.
                case "videoPlay":
                    VideoPlayerActivity.launchWithExam(getContext(), label.args.exam_id, label.args.exam_type);
                    break;
            }
        }
    }

    /**
     * 设置按钮样式
     */
    public final void applyButtonStyle(QMUIRoundButton button, ExamBean.Label label) {
        // 'btn-normal' gives grey text on white with a grey stroke; any other style, including
        // null, gives white text on the red primary colour with a red stroke. Both branches set
        // text colour, background and stroke, so a recycled button does not keep the previous
        // bean's look.
        if (TextUtils.equals(label.style, "btn-normal")) {
            button.setTextColor(getContext().getResources().getColor(R.color.text_color_66));
            button.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            // In a ColorStateList the first matching state wins, so the pressed entry is listed
            // before the empty default; here both entries hold the same colour, so pressing leaves
            // the stroke unchanged.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{},
            };
            int[] colors = new int[]{
                    getContext().getResources().getColor(R.color.color_border_grey),
                    getContext().getResources().getColor(R.color.color_border_grey),
            };
            button.setStrokeColors(new ColorStateList(states, colors));
        } else {
            button.setTextColor(getContext().getResources().getColor(R.color.white));
            button.setBackgroundColor(getContext().getResources().getColor(R.color.color_primary_red));
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{},
            };
            int[] colors = new int[]{
                    getContext().getResources().getColor(R.color.color_primary_red),
                    getContext().getResources().getColor(R.color.color_primary_red),
            };
            button.setStrokeColors(new ColorStateList(states, colors));
        }
    }

    /**
     * 设置文字样式
     */
    public final void applyTextStyle(TextView textView, ExamBean.Label label) {
        // Only the colour depends on bold: true gives text_color_33, false gives text_color_99.
        // Both branches set a colour, so a recycled TextView is overwritten; title TextViews are
        // not passed here and keep their colour.
        if (label.bold) {
            textView.setTextColor(getContext().getResources().getColor(R.color.text_color_33));
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.text_color_99));
        }
    }

    /**
     * Replaces any earlier listener; passing null turns 'channelQuery' taps into no-ops.
     */
    public void setListener(ExamIdListener listener) {
        this.listener = listener;
    }

    /**
     * 显示音量设置提示弹窗
     */
    public final void showAudioSettingsDialog(ExamBean.Label label, View parentView) {
        // The settings button opens the system sound settings and re-shows this same dialog, while
        // the start button launches the audio test. Both callbacks keep the label, so exam_id and
        // exam_type reach the next screen.
        DialogUtil.showMessagePositiveDialog(getContext(),
                "提示",
                "因部分机型在考试页面调整音量无效,建议您考试前将以下音量设置为最大:\n1.音乐、视频、游戏音量\n2.通话音量",
                "去设置",
                (dialog, which) -> {
                    openSoundSettings(parentView, label, dialog, which);
                },
                "开始考试",
                (dialog, which) -> {
                    startExamFromDialog(label, dialog, which);
                }, true, true);
    }

    /**
     * 打开声音相关设置页面
     */
    private void openSoundSettings(View parentView, ExamBean.Label label, QMUIDialog dialog, int which) {
        // Opens the system sound settings page through the standard Settings.ACTION_SOUND_SETTINGS
        // intent.
        Intent intent = new Intent(Settings.ACTION_SOUND_SETTINGS);
        getContext().startActivity(intent);
        // 延迟500毫秒再次显示弹窗
        parentView.postDelayed(() -> {
            // The re-show is posted on the row view with a 500 ms delay rather than run at once,
            // and it reuses the same label, so on return from settings the prompt is there again
            // for the same exam.
            showAudioSettingsDialog(label, parentView);
        }, 500);
    }

    /**
     * 开始考试
     *
     * @param label  考试条目
     * @param dialog 相关弹窗
     * @param which  点击的按钮
     */
    private void startExamFromDialog(ExamBean.Label label, QMUIDialog dialog, int which) {
        // Starts the audio test with the label's exam_id and exam_type, the same pair
        // ImportantTipsActivity receives for exam_type 1.
        AudioTestActivity.Launcher.start(getContext(), label.args.exam_id, label.args.exam_type);
    }

}
