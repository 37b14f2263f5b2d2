/*
 * Supports the video upload screen. It lists the exam's recorded mp4 files on disk, fetches OSS
 * upload parameters and recording parameters, uploads a file through OssUploadManager and posts a
 * notice to the server. loadLocalVideos runs its scan on the io scheduler and delivers on the main
 * thread, while the other requests go through RxUtil.subscribe and addSubscribe. Upload progress,
 * success and errors go straight to view callbacks. uploadVideo needs an OssParam, which
 * loadOssParam delivers to the view.
 */
package app.contract.presenter;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.lantarel.app.bean.HistoryVideoData;
import com.lantarel.app.bean.NetResponse;
import com.lantarel.app.bean.OssParam;
import com.lantarel.app.bean.VideoParams;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.Constant;
import com.lantarel.app.utils.FileUtils;
import com.lantarel.app.utils.RxUtil;
import com.lantarel.app.utils.encript.MD5Util;
import com.lantarel.app.utils.upload.OssUploadManager;
import com.lantarel.app.utils.upload.UploadCallbacks;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import contract.UploadVideoView;

import observer.ApiObserver;
import mvp.BasePresenter;

public class VideoUploadPresenter extends BasePresenter<UploadVideoView> {

    public final Api api;

    @Inject
    public VideoUploadPresenter(Api api) {
        this.api = api;
    }
    /**
     * Scans three folders under the exam id on a background thread and emits one list with every
     * match. A file found in more than one folder is listed once for each.
     */
    public void loadLocalVideos(String examNo, String examId, int examType, boolean canUpload) {
        // The emitter sends exactly one HistoryVideoData and completes; the list is empty when
        // none of the folders exist or none hold matches.
        addSubscribe(Observable.create((ObservableOnSubscribe<HistoryVideoData>) emitter -> {
            HistoryVideoData historyVideoData = new HistoryVideoData();
            historyVideoData.data = new ArrayList<>();
            // Folder 1 is VIDEO_PATH plus examId and a separator; for examId "E1" the path ends in
            // "E1/".
            File videoDir = new File(Constant.VIDEO_PATH + examId + File.separator);
            if (videoDir.isDirectory()) {
                // listFiles is used only for its filter. Each entry is handled inside the
                // callback, and the returned array is discarded.
                videoDir.listFiles(file -> {
                    // A subfolder named after the exam is accepted but never opened, so its files
                    // are not listed.
                    if (file.isDirectory() && file.getName().equals(examId)) {
                        return true;
                    }
                    //只读取该考生的视频
                    if (file.getName().endsWith(".mp4")) {
                        HistoryVideoData.ModuleBean bean = new HistoryVideoData.ModuleBean();
                        bean.name = file.getName();
                        // Duration and MD5 are computed for each file on the io thread, so the
                        // scan time grows with the number and size of the files.
                        bean.length = FileUtils.getLocalVideoDuration(file.getAbsolutePath());
                        bean.size = file.length();
                        bean.md5 = MD5Util.getFileMD5(file);
                        bean.lastModified = file.lastModified();
                        bean.localPath = file.getAbsolutePath();
                        bean.examId = examId;
                        bean.examNum = examNo;
                        bean.canUpload = canUpload;
                        historyVideoData.data.add(bean);
                    }
                    // Returning false keeps the entry out of the discarded array; the bean has
                    // already been added.
                    return false;
                });
            }

            // Folder 2 is MOVIE_PATH plus examId, scanned by the same rules as folder 1.
            File movieDir = new File(Constant.MOVIE_PATH + examId + File.separator);

            if (movieDir.isDirectory()) {
                movieDir.listFiles(file -> {
                    if (file.isDirectory() && file.getName().equals(examId)) {
                        return true;
                    }
                    //只读取该考生的视频
                    if (file.getName().endsWith(".mp4")) {
                        HistoryVideoData.ModuleBean bean = new HistoryVideoData.ModuleBean();
                        bean.name = file.getName();
                        bean.md5 = MD5Util.getFileMD5(file);
                        bean.length = FileUtils.getLocalVideoDuration(file.getAbsolutePath());
                        bean.size = file.length();
                        bean.lastModified = file.lastModified();
                        bean.localPath = file.getAbsolutePath();
                        bean.examId = examId;
                        bean.examNum = examNo;
                        bean.canUpload = canUpload;
                        historyVideoData.data.add(bean);
                    }
                    return false;
                });
            }

            // Folder 3 sits inside folder 2: for examId "E1" and examType 2 the path ends in
            // "E1/2/". listFiles does not descend into subfolders, so files here are found only by
            // this scan.
            File examTypeDir = new File(Constant.MOVIE_PATH + examId + File.separator + examType + File.separator);
            if (examTypeDir.isDirectory()) {
                examTypeDir.listFiles(file -> {
                    if (file.isDirectory() && file.getName().equals(examId)) {
                        return true;
                    }
                    //只读取未分割的整个视频
                    if (file.getName().endsWith(".mp4") && !file.getName().contains("_")) {
                        HistoryVideoData.ModuleBean bean = new HistoryVideoData.ModuleBean();
                        bean.name = file.getName();
                        bean.length = FileUtils.getLocalVideoDuration(file.getAbsolutePath());
                        bean.size = file.length();
                        bean.md5 = MD5Util.getFileMD5(file);
                        bean.lastModified = file.lastModified();
                        bean.localPath = file.getAbsolutePath();
                        bean.examId = examId;
                        bean.examNum = examNo;
                        bean.canUpload = canUpload;
                        historyVideoData.data.add(bean);
                    }
                    return false;
                });
            }
            // The list is emitted only after all three scans finish, so the view gets the whole
            // list in one callback.
            emitter.onNext(historyVideoData);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<HistoryVideoData>() {
                    @Override
                    public void onNext(@NonNull HistoryVideoData historyVideoData) {
                        // mView is checked because the scan can finish on the main thread after
                        // the view is gone.
                        if (mView != null) {
                            mView.onHistoryLoaded(historyVideoData);
                        }
                    }
                }));
    }

    public void loadOssParam(String examId) {
        addSubscribe(RxUtil.subscribe(api.getOssParam(examId), new ApiObserver<NetResponse<OssParam>>(mView) {
            @Override
            public void onNext(@NonNull NetResponse<OssParam> response) {
                // Only the OssParam inside the response reaches the view.
                mView.onOssParamLoaded(response.data);
            }
        }));
    }

    /**
     * 网络上获取视频拍摄参数
     */
    public void loadVideoParams(String examId, String examType) {
        // Same request as VideoParamsPresenter.loadVideoParams, delivered to onVideoParamsLoaded
        // instead.
        addSubscribe(RxUtil.subscribe(api.getVideoParam(examId, examType), new ApiObserver<VideoParams>(mView) {
            @Override
            public void onNext(@NonNull VideoParams videoParams) {
                mView.onVideoParamsLoaded(videoParams);
            }
        }));
    }

    public void postOssNotice(Map<String, String> params) {
        addSubscribe(RxUtil.subscribe(api.postOssNotice(params), new ApiObserver<NetResponse<String>>(mView) {
            @Override
            public void onNext(@NonNull NetResponse<String> response) {
                 // The server's reply text is ignored, and the view gets the fixed success message
                 // for every result that arrives.
                 mView.onOssNoticePosted("上传成功");
            }
        }));
    }

    public void uploadVideo(OkHttpClient okHttpClient, OssParam ossParam, String localVideoUrl) {

        try {
            // Each callback forwards to the view, and errors carry the same failure prefix as the
            // catch below.
            OssUploadManager.upload(ossParam, localVideoUrl, new UploadCallbacks() {
                @Override
                public void onProgressUpdate(int percent) {
                    // No thread switch is made before calling the view.
                    mView.onProgress(percent);
                }

                @Override
                public void onStart(String uploadId) {

                }

                @Override
                public void onSuccess(String callbackBody, String objectKey, String bucketName) {
                    mView.onUploadSuccess(callbackBody, objectKey, bucketName);
                }

                @Override
                public void onError(String msg) {
                    mView.onUploadError("视频上传失败:" + msg);
                }
            });
        } catch (UnsupportedEncodingException | ServiceException | ClientException e) {
            // Exceptions thrown while starting the upload reach the same onUploadError callback
            // with the same prefix, so the view gets one kind of failure message.
            e.printStackTrace();
            mView.onUploadError("视频上传失败:" + e.getMessage());
        }
    }
}
