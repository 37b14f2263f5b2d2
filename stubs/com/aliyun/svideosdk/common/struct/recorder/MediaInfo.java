// Stand-in for the Aliyun short-video SDK's MediaInfo (encoder settings; not served by Maven Central).
// The stand-in recorder does not encode, so the settings are only kept.
package com.aliyun.svideosdk.common.struct.recorder;

import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;

public class MediaInfo {
    private int fps, gop, videoBitrate, videoWidth, videoHeight;
    private VideoCodecs videoCodec;
    private VideoQuality videoQuality;

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setGop(int gop) {
        this.gop = gop;
    }

    public void setVideoCodec(VideoCodecs videoCodec) {
        this.videoCodec = videoCodec;
    }

    public void setVideoQuality(VideoQuality videoQuality) {
        this.videoQuality = videoQuality;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }
}
