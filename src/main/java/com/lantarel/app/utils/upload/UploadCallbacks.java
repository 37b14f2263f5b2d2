/*
 * Listener for one OSS upload: onStart with the upload id, then integer percent progress, then
 * onSuccess or onError.
 */
package com.lantarel.app.utils.upload;

public interface UploadCallbacks {
    void onStart(String uploadId);

    void onError(String errorMsg);

    void onProgressUpdate(int progress);

    void onSuccess(String serverCallbackReturnBody, String objectKey, String bucketName);
}
