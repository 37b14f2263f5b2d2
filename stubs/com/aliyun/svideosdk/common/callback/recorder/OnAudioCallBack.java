// Stand-in for the Aliyun short-video SDK's audio data callback (not served by Maven Central); the stand-in never calls it.
package com.aliyun.svideosdk.common.callback.recorder;

public interface OnAudioCallBack {
    void onAudioDataBack(byte[] data, int size);

    void onAudioDataBackInPreview(byte[] data, int size);
}
