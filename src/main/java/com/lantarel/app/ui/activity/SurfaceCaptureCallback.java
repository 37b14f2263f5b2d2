/*
 * Saves a captured surface bitmap under Constant.IMG_PATH with the given name through
 * BitmapSaveTask. The save result goes to a BitmapSaveCallback that reads this object's activity
 * and frame index; capture errors are ignored.
 */
package com.lantarel.app.ui.activity;

import android.graphics.Bitmap;

import com.lantarel.app.utils.Constant;

import capture.BitmapSaveTask;
import capture.SurfaceBitmapCapture;

public class SurfaceCaptureCallback implements SurfaceBitmapCapture.SurfaceBitmapCallback {
    public final RecordVideoAliActivity activity;
    public final String fileName;
    /**
     * Set to 1, 2 or 3 by captureFrame; BitmapSaveCallback starts comparison when frame 3 is
     * saved.
     */
    public final int frameIndex;

    public SurfaceCaptureCallback(RecordVideoAliActivity activity, String fileName, int frameIndex) {
        this.activity = activity;
        this.fileName = fileName;
        this.frameIndex = frameIndex;
    }

    @Override
    public void onSurfaceBitmapReady(Bitmap bitmap) {
        new BitmapSaveTask(
                activity.mActivity,
                bitmap,
                Constant.IMG_PATH,
                fileName,
                70,
                new BitmapSaveCallback(this)
        ).execute();
    }

    @Override
    public void onSurfaceBitmapError(String errorMessage) {
        // no-op
    }
}
