/*
 * Drives the server side of a face-checked recording. It starts the remote recording with up to
 * three attempts, ends or cancels it, compares a face photo and uploads device logs. Start, end
 * and compare results reach the view through their own callbacks, while cancel and log uploads
 * ignore their replies. retryCount is the only state kept across calls and links the retries of
 * startRecord. It is not tied to one params map, so overlapping startRecord calls share a single
 * count.
 */
package app.contract.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lantarel.app.AppApplication;
import com.lantarel.app.base.BaseBean;
import com.lantarel.app.bean.CompareFaceResult;
import com.lantarel.app.bean.NetResponse;
import com.lantarel.app.bean.StartRtcRecordResult;
import com.lantarel.app.exception.ApiException;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.AppUtils;
import com.lantarel.app.utils.DeviceUtil;
import com.lantarel.app.utils.LogUtils;
import com.lantarel.app.utils.RxUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import contract.FaceRecordView;
import com.lantarel.app.data.ExamUploadHelper;

import observer.ApiObserver;
import mvp.BasePresenter;

public class FaceRecordPresenter extends BasePresenter<FaceRecordView> {
    /**
     * Counts startRecord attempts for the current recording; reset on an answer or on the final
     * failure.
     */
    public int retryCount;
    public Api api;


    @Inject
    public FaceRecordPresenter(Api api) {
        this.api = api;
    }

    /**
     * The reply is ignored and the observer has no view, so the screen hears nothing of the
     * result.
     */
    public void uploadAndroidLog(Map<String, String> params) {

        addSubscribe(RxUtil.subscribe(api.androidLog(params), new ApiObserver<NetResponse<Object>>() {
            @Override
            public void onNext(@NonNull NetResponse<Object> result) {
            }
        }));
    }

    /**
     * 取消录制
     */
    public void cancelRecord(Map<String, String> params) {
        // Like the log upload, the reply is dropped and the observer is built without the view.
        addSubscribe(RxUtil.subscribe(api.cancelRecord(params), new ApiObserver<BaseBean>() {

            @Override
            public void onNext(@NonNull BaseBean result) {
                // do nothing
            }
        }));
    }


    /**
     * 结束录制
     */
    public void endRecord(Map<String, String> params) {
        // On success the view is told to finish. On failure it is told to finish only when
        // save_status is "1", after the params have been stored through
        // ExamUploadHelper.insertFromMap.
        addSubscribe(RxUtil.subscribe(api.endRecord(params), new ApiObserver<BaseBean>() {

            @Override
            public void onError(ApiException ex) {
                // The default error handling runs first, and the branch below only adds saving and
                // finishing on top of it.
                super.onError(ex);
                //保存时失败[不考虑取消时失败情况]
                if (TextUtils.equals(params.get("save_status"), "1")) {
                    // Any other save_status, including a missing one, leaves the view without a
                    // finish call after an error.
                    ExamUploadHelper.insertFromMap(params);
                    mView.onFinishRequested();
                }
            }

            @Override
            public void onNext(@NonNull BaseBean result) {
                mView.onFinishRequested();
            }
        }));
    }

    /**
     * 开始录制
     */
    public void startRecord(Map<String, String> params) {
        // Raised before each attempt, so the first call makes it 1 and retries stop once it
        // reaches 3; an answer or the final failure sets it back for the next recording.
        retryCount++;
        addSubscribe(RxUtil.subscribe(api.startRTCRecord(params), new ApiObserver<StartRtcRecordResult>() {

            @Override
            public void onError(ApiException ex) {
                // isDisposed stops both the retry and the view call once the subscription is
                // disposed. Trace: the first call sets retryCount to 1, a failure retries with 2,
                // another failure retries with 3, and a third failure reaches the else branch, so
                // at most three requests go out.
                if (!isDisposed() && retryCount < 3) {
                    // The retry reuses the same params map and registers a fresh subscription
                    // through addSubscribe.
                    startRecord(params);
                } else {
                    retryCount = 0;
                    // When disposed, the count is still reset but the error is dropped without
                    // reaching the view.
                    if (!isDisposed()) {
                        mView.onApiError(ex);
                    }
                }
            }

            @Override
            public void onNext(@NonNull StartRtcRecordResult result) {
                retryCount = 0;
                mView.onStartRtcRecord(result);
            }
        }));
    }

    public void compareFace(String filePath, String examId, String examType) {

        // A null or empty path logs and returns, with no request and no view callback.
        if (TextUtils.isEmpty(filePath)) {
            LogUtils.e("111111", "上传图片不存在呢");
            return;
        }

        List<MultipartBody.Part> params = new ArrayList<>();

        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part filePart = MultipartBody.Part.
                createFormData("file1", file.getName(), requestBody);



        MultipartBody.Part exam = MultipartBody.Part.createFormData("exam_id", examId);

        MultipartBody.Part type = MultipartBody.Part.createFormData("exam_type", examType);

        MultipartBody.Part system = MultipartBody.Part.createFormData("system", "android");

        // The version is the app's version name prefixed with "v", and client_type is the device
        // model.
        MultipartBody.Part versionPart = MultipartBody.Part.createFormData("version", "v" + AppUtils.getAppVersionName(AppApplication.getInstance()));
        MultipartBody.Part clientTypePart = MultipartBody.Part.createFormData("client_type", DeviceUtil.getDeviceModel());

        // Parts are added in this order: photo, exam_type, exam_id, system, version, client_type.
        params.add(filePart);
        params.add(type);
        params.add(exam);
        params.add(system);
        params.add(versionPart);
        params.add(clientTypePart);
        // This observer is given mView, unlike the ones in startRecord, endRecord, cancelRecord
        // and uploadAndroidLog.
        addSubscribe(RxUtil.subscribe(api.compareFace(params), new ApiObserver<CompareFaceResult>(mView) {
            @Override
            public void onNext(@NonNull CompareFaceResult result) {
                mView.onCompareFace(result);
            }
        }));
    }

}
