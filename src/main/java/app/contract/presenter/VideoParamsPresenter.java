/*
 * A single-request presenter: loadVideoParams calls getVideoParam with the exam id and exam type
 * as strings and forwards the result to onVideoParams. The observer is given the view, and no
 * login check is made.
 */
package app.contract.presenter;

import androidx.annotation.NonNull;

import com.lantarel.app.bean.VideoParams;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.RxUtil;

import javax.inject.Inject;

import contract.VideoParamsView;

import observer.ApiObserver;
import mvp.BasePresenter;

/**
 * Fetches the recording parameters for one exam and exam type and passes them to the view
 * unchanged.
 */
public class VideoParamsPresenter extends BasePresenter<VideoParamsView> {
    public Api api;

    @Inject
    public VideoParamsPresenter(Api api) {
        this.api = api;
    }

    public void loadVideoParams(String examId, String examType) {
        // VideoUploadPresenter sends the same request but delivers the result to a different
        // callback.
        addSubscribe(RxUtil.subscribe(api.getVideoParam(examId, examType), new ApiObserver<VideoParams>(mView) {
            @Override
            public void onNext(@NonNull VideoParams videoParams) {
                mView.onVideoParams(videoParams);
            }
        }));
    }
}
