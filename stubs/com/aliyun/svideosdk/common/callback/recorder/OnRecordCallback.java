// Stand-in for the Aliyun short-video SDK's recorder callback (not served by Maven Central).
package com.aliyun.svideosdk.common.callback.recorder;

public interface OnRecordCallback {
    void onInitReady();

    void onClipComplete(boolean validClip, long clipDuration);

    void onMaxDuration();

    void onError(int errorCode);

    void onFinish(String outputPath);

    void onProgress(long duration);
}
