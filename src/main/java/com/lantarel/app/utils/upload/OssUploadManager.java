/*
 * Uploads one local file to an Aliyun OSS bucket with temporary STS credentials and reports its
 * progress through UploadCallbacks. upload reads the bucket, key, endpoint and credentials from
 * OssParam. It then builds the client and request inside an RxJava Observable that runs on the io
 * scheduler. There it initiates a multipart upload only to get an upload id for onStart, then
 * sends the whole file with one asynchronous put whose server callback parameters carry the exam
 * fields. Progress, success and failure come from OSS SDK callbacks; only exceptions thrown while
 * building the request travel the Rx chain to onError on the main thread.
 */
package com.lantarel.app.utils.upload;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.aliyun.vod.common.utils.FileUtils;
import com.lantarel.app.AppApplication;
import com.lantarel.app.bean.OssParam;
import com.lantarel.app.utils.LogUtils;
import com.lantarel.app.utils.mananger.AppConfigManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.HashMap;

public class OssUploadManager {

    public static void upload(OssParam ossInfo, String uploadFilePath, UploadCallbacks callbacks) throws ServiceException,
            ClientException, UnsupportedEncodingException {
        String bucket = ossInfo.bucketName;
        String objectKey = ossInfo.object;
        String endPoint = ossInfo.endPoint;
        String ak = ossInfo.accessKeyId;
        String sk = ossInfo.accessKeySecret;
        String token = ossInfo.securityToken;
        // SDK logging is switched on only when the app's log flag is set, and it is never switched
        // off here.
        if (AppApplication.isLogEnabled) {
            OSSLog.enableLog();
        }

        // The lambda runs on an io thread because initMultipartUpload is a blocking network call;
        // any exception it or the request setup throws reaches the Observer's onError below.
        Observable.<String>create(emitter -> {
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ak, sk, token);
            ClientConfiguration conf = new ClientConfiguration();
            OSSClient oss = new OSSClient(AppApplication.getInstance(), endPoint, credentialProvider, conf);

            // 创建上传请求
            InitiateMultipartUploadRequest initRequest = new InitiateMultipartUploadRequest(ossInfo.bucketName, ossInfo.object);
            // This is a blocking request, and its upload id is used only for the onStart report,
            // since the file itself goes up through the single put below.
            InitiateMultipartUploadResult initResult = oss.initMultipartUpload(initRequest);
            String uploadId = initResult.getUploadId();

            if (callbacks != null) {
                callbacks.onStart(uploadId);
            }
            AppConfigManager.getInstance().getChunkSize();

            // The header asks OSS to store the object as publicly readable.
            ObjectMetadata meta = new ObjectMetadata();
            // 可以在上传文件时设置元数据和文件HTTP头。
            meta.setHeader("x-oss-object-acl", "public-read");
            // 创建上传请求
            PutObjectRequest putRequest = new PutObjectRequest(bucket, objectKey, uploadFilePath, meta);
            // The percentage is computed in long arithmetic before the cast, so 512 of 2048 bytes
            // gives 512*100/2048 = 25. These callbacks come straight from the SDK, not through the
            // Rx chain, so observeOn does not move them to the main thread.
            putRequest.setProgressCallback((request, currentSize, totalSize) -> {
                OSSLog.logDebug("[testUpload] - " + currentSize + " " + totalSize, false);
                if (callbacks != null) {
                    callbacks.onProgressUpdate((int) (currentSize * 100 / totalSize));
                }
            });

            // This is double-brace initialisation: the block is an instance initialiser of an
            // anonymous HashMap subclass, so the callback body, including the file length, is
            // computed when the request is built. After storing the object, OSS posts callbackBody
            // to callbackUrl, and that server's reply becomes the server callback return body.
            putRequest.setCallbackParam(new HashMap<String, String>() {
                {
                    put("callbackUrl", ossInfo.callBack.callbackUrl);
                    put("callbackHost", ossInfo.callBack.callbackHost);
                    put("callbackBodyType", ossInfo.callBack.callbackBodyType);
                    CallbackBody callbackBody = new CallbackBody();
                    callbackBody.bucket = bucket;
                    callbackBody.object = objectKey;
                    callbackBody.etag = "";
                    // File.length() gives 0 for a missing file; the size goes out as a decimal
                    // string such as "1048576".
                    callbackBody.size = new File(uploadFilePath).length() + "";
                    callbackBody.mimeType = FileUtils.getMimeType(uploadFilePath);
                    String imageInfoFormat = "1";
                    callbackBody.examType = "1";
                    callbackBody.examId = ossInfo.callBack.callbackVars.exam_id;
                    callbackBody.dataType = ossInfo.callBack.callbackVars.data_type;
                    // The values fill the placeholders in order, so with bucket b, object o, an
                    // empty etag and size 1024 the text begins bucket=b&object=o&etag=&size=1024.
                    // The values are inserted exactly as they are.
                    String callbackBodyText = MessageFormat.format(
                            "bucket={0}&object={1}&etag={2}&size={3}&mimeType={4}&imageInfo.format={5}&exam_id={6}&data_type={7}",
                            callbackBody.bucket, callbackBody.object, callbackBody.etag, callbackBody.size,
                            callbackBody.mimeType, imageInfoFormat, callbackBody.examId, callbackBody.dataType);
                    LogUtils.w("callbackBody", callbackBodyText);
                    put("callbackBody", callbackBodyText);
                }
            });


            // 异步上传
            oss.asyncPutObject(putRequest, new
                    OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            LogUtils.e("PutObject", "UploadSuccess");
                            // This holds the reply from callbackUrl, which is passed to onSuccess
                            // together with the request's key and bucket.
                            String serverCallbackReturnBody = result.getServerCallbackReturnBody();
                            LogUtils.e("serverCallback", serverCallbackReturnBody);
                            if (callbacks != null) {
                                callbacks.onSuccess(serverCallbackReturnBody, request.getObjectKey(), request.getBucketName());
                            }

                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException error,
                                              ServiceException serviceException) {
                            LogUtils.e("PutObject", "UploadFailure");
                            // The server's raw message wins; otherwise the client error's message
                            // is used, or null when neither exception is present.
                            if (callbacks != null) {
                                // 客户端异常时serviceException为空
                                callbacks.onError(serviceException != null ? serviceException.getRawMessage()
                                        : (error != null ? error.getMessage() : null));
                            }
                        }
                    });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // This receives exceptions thrown inside the create lambda, such as a
                        // failed initMultipartUpload, on the main thread.
                        if (callbacks != null) {
                            callbacks.onError(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * A plain holder for the values that are formatted into the OSS callback body; every field is
     * a string, including size.
     */
    public static class CallbackBody {
        public String bucket;
        public String object;
        public String etag;
        public String size;
        public String mimeType;
        public String imageInfoFormat;
        public String examId;
        public String dataType;
        public String examType;
    }
}
