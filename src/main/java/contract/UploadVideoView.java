/*
 * Callbacks for the video-upload flow: loaded history, OSS parameters and video parameters, a
 * posted OSS notice, upload progress, and the upload's success (callback body, object, bucket) or
 * its error message.
 */
package contract;

import com.lantarel.app.bean.HistoryVideoData;
import com.lantarel.app.bean.OssParam;
import com.lantarel.app.bean.VideoParams;

import mvp.BaseViewRef;

public interface UploadVideoView extends BaseViewRef {
    void onHistoryLoaded(HistoryVideoData videoData);

    void onOssParamLoaded(OssParam ossParam);

    void onVideoParamsLoaded(VideoParams videoParams);

    void onOssNoticePosted(String body);

    void onProgress(int progress);

    void onUploadSuccess(String callbackBody, String object, String bucket);

    void onUploadError(String msg);
}
