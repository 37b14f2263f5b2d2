/*
 * A FrameLayout that wraps the app-wide RTC engine for a video call: building it inflates its
 * layout, gets the shared engine and starts a local camera preview into a new surface placed in
 * the big container. Callers join a channel with joinChannel, then call onJoinChannelResult to
 * start publishing local audio and video. leaveChannel stops the preview and publishing before
 * leaving. captureScreen reads the current preview surface into a bitmap and hands it to a save
 * task.
 */
package com.lantarel.app.utils.dingRtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ding.rtc.DingRtcAuthInfo;
import com.ding.rtc.DingRtcEngine;
import com.lantarel.app.AppApplication;
import com.lantarel.app.utils.LogUtils;
import com.shengshiwp.kj.R;

import capture.BitmapSaveTask;
import capture.SurfaceBitmapCapture;
import capture.CaptureResultListener;

/**
 * 视频通话ui封装
 */

public class DingVideoCallView extends FrameLayout {

    private DingRtcEngine mRtcEngine;
    /**
     * Replaced on every startPreview; its view is the surface that captureScreen reads.
     */
    private DingRtcEngine.DingRtcVideoCanvas mVideoCanvas;
    private FrameLayout mBigVideoViewContainer;

    public DingVideoCallView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DingVideoCallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DingVideoCallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mRtcEngine = AppApplication.getInstance().getRtcEngine();
        LayoutInflater.from(context).inflate(R.layout.aliyun_video_call_view, this, true);
        mBigVideoViewContainer = findViewById(R.id.big_surface_container);
        // The preview starts as soon as the view is built, so the container must already have been
        // looked up above.
        startPreview();
    }

    public void captureScreen(final String imgPath, final String imageName, final CaptureResultListener captureResultListener) {
        // The cast relies on startPreview having put a SurfaceView into the canvas.
        SurfaceBitmapCapture.capture((SurfaceView) mVideoCanvas.view, new SurfaceBitmapCapture.SurfaceBitmapCallback() {
            @Override
            public void onSurfaceBitmapReady(Bitmap bitmap) {
                new BitmapSaveTask(getContext(), bitmap, imgPath, imageName, 70, captureResultListener).execute();
            }

            @Override
            public void onSurfaceBitmapError(String errorMessage) {
                // On a capture error nothing is saved, and the listener gets the target path with
                // the message.
                captureResultListener.onCaptureFailed(imgPath, errorMessage);
            }
        });
    }

    /**
     * 启用或关闭扬声器
     *
     * @param enabled true 启用
     */
    public void enableSpeakerphone(boolean enabled) {
        mRtcEngine.enableSpeakerphone(enabled);
    }

    public boolean joinChannel(String userId, String userName, String appId, String token, String channelId, String gslbServer) {
        DingRtcAuthInfo info = new DingRtcAuthInfo();
        info.userId = userId;
        info.token = token;
        info.appId = appId;
        info.channelId = channelId;
        info.gslbServer = gslbServer;
        // A nonzero return code counts as failure and is logged. Joining does not publish
        // anything; onJoinChannelResult must be called for that.
        int result = AppApplication.getInstance().getRtcEngine().joinChannel(info, userName);

        if (result != 0) {
            LogUtils.e("joinChannel failed, result=" + result);
            return false;
        }
        return true;
    }

    public void leaveChannel() {
        // The preview is stopped and both local streams are unpublished before leaving the
        // channel.
        stopPreview();
        mRtcEngine.publishLocalAudioStream(false);
        mRtcEngine.publishLocalVideoStream(false);
        mRtcEngine.leaveChannel();
    }

    public void onJoinChannelResult() {
        mRtcEngine.publishLocalAudioStream(true);
        mRtcEngine.publishLocalVideoStream(true);
    }

    public void setExternalAudioSource(boolean enable, int sampleRate, int channels) {
        mRtcEngine.setExternalAudioSource(enable, sampleRate, channels);
    }

    public void startPreview() {
        // Each call makes a new canvas and surface, and clears the container first so only the
        // newest surface is shown.
        mVideoCanvas = new DingRtcEngine.DingRtcVideoCanvas();
        SurfaceView surfaceView = mRtcEngine.createRenderSurfaceView(getContext());
        mVideoCanvas.view = surfaceView;
        mVideoCanvas.renderMode = DingRtcEngine.DingRtcRenderMode.DingRtcRenderModeCrop;
        mBigVideoViewContainer.removeAllViews();
        mBigVideoViewContainer.addView(surfaceView);
        // The canvas is bound to the camera track before the preview starts.
        mRtcEngine.setLocalViewConfig(mVideoCanvas, DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackCamera);
        mRtcEngine.startPreview();
    }

    public void stopPreview() {
        mRtcEngine.stopPreview();
    }

}
