/*
 * Handles the result of saving one face frame. Each saved path is added to the activity's image
 * list. When frame 3 is saved, it starts face comparison and schedules a check five seconds later.
 */
package com.lantarel.app.ui.activity;

import capture.CaptureResultListener;

public class BitmapSaveCallback implements CaptureResultListener {
    public final SurfaceCaptureCallback callback;

    public BitmapSaveCallback(SurfaceCaptureCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCaptureSuccess(String imagePath) {
        callback.activity.capturedImages.add(imagePath);
        if (callback.frameIndex == 3) {
            callback.activity.uploadCapturedImage(0);
            callback.activity.buttonCapture.postDelayed(this::showIdentityFailTip, 5000L);
        }
    }

    @Override
    public void onCaptureFailed(String filePath, String errorMessage) {
        // no-op
    }

    private void showIdentityFailTip() {
        // Shows the generic failure dialog only if no error dialog has appeared and no comparison
        // has passed in those five seconds.
        if (!callback.activity.errorShown && callback.activity.faceCheckFailed) {
            callback.activity.showVerifyErrorDialog("身份验证未通过，可能原因：照片不合格、光线太暗、背景过于复杂、距离太远等");
        }
    }
}
