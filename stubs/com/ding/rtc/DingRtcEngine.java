// Stand-in for the DingRtc SDK's engine (not served by Maven Central). No media leaves the device:
// it keeps the channel, publishing, speaker, external audio and preview state, answers join and
// leave through the event listener on the main looper, and renders the local camera as a plain
// SurfaceView (what a screen capture of it shows).
package com.ding.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;

public class DingRtcEngine {
    public enum DingRtcVideoStreamType {DingRtcVideoStreamTypeFHD}

    public enum DingRtcRenderMode {DingRtcRenderModeCrop}

    public enum DingRtcVideoTrack {DingRtcVideoTrackCamera}

    public enum DingRtcAudioTrack {
    }

    public enum DingRtcUserOfflineReason {
    }

    public static class DingRtcStats {
    }

    public static class DingRtcVideoCanvas {
        public View view;
        public DingRtcRenderMode renderMode;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DingRtcEngineEventListener listener;
    // Kept state, readable by tests.
    public String channelId;
    public String userId;
    public boolean publishAudio;
    public boolean publishVideo;
    public boolean speakerphone;
    public boolean externalAudioSource;
    public int externalSampleRate;
    public int externalChannels;
    public boolean previewing;

    public static DingRtcEngine create(Context context, String extras) {
        return new DingRtcEngine();
    }

    public void setRtcEngineEventListener(DingRtcEngineEventListener listener) {
        this.listener = listener;
    }

    public void subscribeAllRemoteAudioStreams(boolean sub) {
    }

    public void subscribeAllRemoteVideoStreams(boolean sub) {
    }

    public void setRemoteDefaultVideoStreamType(DingRtcVideoStreamType type) {
    }

    /** Returns 0 when the request is accepted; the result follows through onJoinChannelResult. */
    public int joinChannel(DingRtcAuthInfo info, String userName) {
        // Checks only that these ids are set and always reports result 0; the token is never
        // checked, unlike the SDK, which authenticates with it.
        if (info.appId == null || info.channelId == null || info.userId == null) {
            return -1;
        }
        channelId = info.channelId;
        userId = info.userId;
        long start = SystemClock.uptimeMillis();
        handler.post(() -> listener.onJoinChannelResult(0, info.channelId, info.userId, (int) (SystemClock.uptimeMillis() - start)));
        return 0;
    }

    public void leaveChannel() {
        if (channelId != null) {
            channelId = null;
            userId = null;
            handler.post(() -> listener.onLeaveChannelResult(0, new DingRtcStats()));
        }
    }

    public void publishLocalAudioStream(boolean enable) {
        publishAudio = enable;
    }

    public void publishLocalVideoStream(boolean enable) {
        publishVideo = enable;
    }

    public void enableSpeakerphone(boolean enable) {
        speakerphone = enable;
    }

    public void setExternalAudioSource(boolean enable, int sampleRate, int channels) {
        externalAudioSource = enable;
        externalSampleRate = sampleRate;
        externalChannels = channels;
    }

    public SurfaceView createRenderSurfaceView(Context context) {
        return new SurfaceView(context);
    }

    public void setLocalViewConfig(DingRtcVideoCanvas canvas, DingRtcVideoTrack track) {
    }

    public void startPreview() {
        previewing = true;
    }

    public void stopPreview() {
        previewing = false;
    }

    public void destroy() {
        leaveChannel();
    }
}
