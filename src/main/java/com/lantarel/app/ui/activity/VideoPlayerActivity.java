/*
 * Full-screen player for one video, given either a direct path or an exam id and type whose URL
 * the presenter looks up. initData creates the AliPlayer and wires up the seek bar, the tap
 * handlers and the surface callbacks. It then plays the path, or asks the presenter, whose
 * onExamVideoResult passes the URL to playUrl. Player callbacks drive the UI: prepare starts
 * playback, position info moves the clock and seek bar, completion pauses and shows the controls,
 * and errors close the screen. The playing flag is shared by these callbacks and the play button
 * to choose the icon.
 */
package com.lantarel.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.lantarel.app.base.BaseActivity;
import com.lantarel.app.bean.ExamVideoResult;
import com.lantarel.app.exception.ApiException;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.utils.ClickUtils;
import com.lantarel.app.utils.LogUtils;
import com.lantarel.app.utils.TimeTools;
import com.shengshiwp.kj.R;

import contract.ExamVideoView;

import app.contract.presenter.ExamVideoPresenter;

public class VideoPlayerActivity extends BaseActivity<ExamVideoPresenter>
        implements ExamVideoView {
    public String videoPath;
    public String examId;
    public int examType;
    public AliPlayer player;
    @BindView(R.id.start)
    ImageView mIvStart;
    @BindView(R.id.bottom_seek_progress)
    SeekBar mSeekBar;
    @BindView(R.id.current)
    TextView mTvCurrent;
    @BindView(R.id.total)
    TextView mTvTotal;
    @BindView(R.id.iv_back)
    View mVBack;
    @BindView(R.id.layout_bottom)
    View mVBottom;
    @BindView(R.id.start_layout)
    View mVStart;
    @BindView(R.id.surfaceView)
    SurfaceView mVideoView;
    /**
     * Set by onPrepared, togglePlayback, onCompletion and onPause, and read to choose between the
     * play and pause icons.
     */
    public boolean playing;

    public static void launchWithPath(Context context, String path) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    public static void launchWithExam(Context context, String examId, int examType) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("examId", examId);
        intent.putExtra("examType", examType);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        ClickUtils.click(mVBack, this::onBackClick);
        // The player has to exist before the listeners below are attached, because the seek and
        // surface callbacks call it directly.
        initPlayer();
        showLoading();
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // The bar runs from 0 to 100, so progress is a percentage of the duration: at
                    // 50 with a duration of 120000 the seek target is 60000. Only user drags seek,
                    // so updates from onPlayerInfo, which arrive with fromUser false, do not loop
                    // back.
                    player.seekTo(progress * player.getDuration() / 100);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mVideoView.setOnClickListener(this::toggleControls);
        mIvStart.setOnClickListener(this::togglePlayback);
        mVideoView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
                // The player draws only on an existing surface, so it is attached here and
                // detached when the surface is destroyed. A surface that is recreated gets
                // reattached.
                player.setSurface(surfaceHolder.getSurface());
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {
                player.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                player.setSurface(null);
            }
        });

        // A direct path takes priority over the exam lookup. With neither, the presenter receives
        // examId and examType as read, which are null and -1 when the extras are missing.
        if (!TextUtils.isEmpty(videoPath)) {
            playUrl(videoPath);
            return;
        }
        mPresenter.loadExamVideoUrl(examId, examType);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public void initParams() {
        videoPath = getIntent().getStringExtra("path");
        examId = getIntent().getStringExtra("examId");
        examType = getIntent().getIntExtra("examType", -1);
    }

    @Override
    public void initTitle() {
    }


    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onExamVideoResult(ExamVideoResult examVideoResult) {
        // Only a null data object counts as failure; a URL inside it is passed to playUrl without
        // checking.
        if (examVideoResult.getData() != null) {
            playUrl(examVideoResult.getData().getUrl());
        } else {
            showToast("视频地址获取失败");
        }
    }

    private void onBackClick(Object o) throws Exception {
        onBackPressed();
    }

    public final void initPlayer() {
        player = AliPlayerFactory.createAliPlayer(this);
        player.setOnErrorListener(this::onPlayerError);
        player.setOnPreparedListener(this::onPrepared);
        player.setOnCompletionListener(this::onCompletion);
        player.setOnInfoListener(this::onPlayerInfo);
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                showLoading();
            }

            @Override
            public void onLoadingEnd() {
                hideLoading();
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {
                // Shows buffering progress as text, so 42 becomes "42%".
                showLoadingProgress(percent + "%");
            }
        });
        // Autoplay is on and onPrepared also calls start, so playback begins as soon as
        // preparation finishes.
        player.setAutoPlay(true);
        player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
    }

    private void onPlayerInfo(InfoBean infoBean) {
        InfoCode infoCode = infoBean.getCode();
        if (infoCode == InfoCode.CurrentPosition) {
            long extraValue = infoBean.getExtraValue();
            // CurrentPosition info carries the position in extraValue. The seek bar gets it as a
            // percentage, so 30000 of 120000 sets progress 25.
            mTvCurrent.setText(TimeTools.getCountTimeMinSec(extraValue));
            mTvTotal.setText(TimeTools.getCountTimeMinSec(player.getDuration()));
            mSeekBar.setProgress((int) (extraValue * 100 / player.getDuration()));
        }
    }

    private void onCompletion() {
        // Completion pauses instead of stopping. The progress-100 check in togglePlayback can then
        // rewind and play again.
        player.pause();
        playing = false;
        mVBottom.setVisibility(View.VISIBLE);
        mVStart.setVisibility(View.VISIBLE);
        mIvStart.setImageResource(R.drawable.jz_click_play_selector);
    }

    private void onPrepared() {
        hideLoading();
        //开始播放
        player.start();
        playing = true;
    }

    private void onPlayerError(ErrorInfo errorInfo) {
        LogUtils.e(errorInfo.getMsg());
        showToast(errorInfo.getMsg());
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The fullscreen flag is added before super.onCreate runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is created in initData, and stop followed by release frees it after the base
        // teardown.
        player.stop();
        player.release();
    }


    private void toggleControls(View view) {
        // Tapping the video shows or hides the bottom bar and the centre button together. When it
        // shows them, it refreshes the icon from playing.
        if (mVBottom.getVisibility() == View.VISIBLE) {
            mVBottom.setVisibility(View.GONE);
            mVStart.setVisibility(View.GONE);
        } else {
            mVBottom.setVisibility(View.VISIBLE);
            mVStart.setVisibility(View.VISIBLE);
            if (!playing) {
                mIvStart.setImageResource(R.drawable.jz_click_play_selector);
            } else {
                mIvStart.setImageResource(R.drawable.jz_click_pause_selector);
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and resets the icon. onResume does not restart it, so
        // the user resumes with the play button.
        playing = false;
        mIvStart.setImageResource(R.drawable.jz_click_play_selector);
        player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void togglePlayback(View view) {
        if (playing) {
            player.pause();
            //切换播放图标
            mIvStart.setImageResource(R.drawable.jz_click_play_selector);
        } else {
            // A bar at 100 means the video reached the end, so it rewinds to 0 before starting
            // again.
            if (mSeekBar.getProgress() == 100) {
                player.seekTo(0);
            }
            player.start();
            mIvStart.setImageResource(R.drawable.jz_click_pause_selector);
        }
        // The flag flips after either branch, which keeps it in step with what the player was just
        // told to do.
        playing = !playing;
    }

    private void exitActivity() {
        finish();
    }

    @Override
    public void onError(Exception e) {
        // Only a "not found" message closes the screen; other errors are shown and the screen stays.
        if (e.getMessage() != null && e.getMessage().contains("不存在")) {
            //视频不存在
            hideLoading();
            showToast(e.getMessage());
            // Closing waits 300 ms through a post on a view, so the toast is queued before the
            // screen finishes.
            mIvStart.postDelayed(this::exitActivity, 300);
        } else {
            hideLoading();
            // ApiException supplies its own error message; other exceptions fall back to
            // getMessage, which can be null.
            showToast(e instanceof ApiException ? ((ApiException) e).getErrorMessage() : e.getMessage());
        }
    }

    public final void playUrl(String url) {
        // Each call builds a new source and prepares it. onPrepared then hides loading and starts
        // playback, and a failure goes to onPlayerError, which closes the screen.
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        player.setDataSource(urlSource);
        player.prepare();
    }
}
