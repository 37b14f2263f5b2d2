/*
 * Each method sends one Api request through RxUtil.subscribe and handles the reply with an
 * ApiObserver. The parameters and start-record requests are registered with addSubscribe, built
 * with mView, and hand their replies to the view. The stop request is not registered, its observer
 * gets no view, and its reply is dropped.
 */
package app.contract.presenter;

import com.lantarel.app.base.BaseBean;
import com.lantarel.app.bean.StartRtcRecordResult;
import com.lantarel.app.bean.VideoParams;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.RxUtil;

import java.util.Map;

import javax.inject.Inject;

import contract.AudioTestView;

import observer.ApiObserver;
import mvp.BasePresenter;

/**
 * Audio exam device test: the RTC parameters, then a test recording started and stopped.
 */
public class AudioTestPresenter extends BasePresenter<AudioTestView> {
    /**
     * Set once by the injecting constructor and used by all three requests.
     */
    public Api api;

    @Inject
    public AudioTestPresenter(Api api) {
        this.api = api;
    }

    public void getVideoParams(String examId, String examType) {
        addSubscribe(RxUtil.subscribe(api.getVideoParam(examId, examType), new ApiObserver<VideoParams>(mView) {
            @Override
            public void onNext(VideoParams videoParams) {
                mView.onVideoParams(videoParams);
            }
        }));
    }

    public void startRtcRecord(Map<String, String> params) {
        // params goes to the Api unchanged; the task_id in the reply is left to the view to keep.
        addSubscribe(RxUtil.subscribe(api.startRTCRecord(params), new ApiObserver<StartRtcRecordResult>(mView) {
            @Override
            public void onNext(StartRtcRecordResult result) {
                mView.onRecordResult(result);
            }
        }));
    }

    /**
     * Sent as the screen closes, so it is not cleared with the view.
     */
    public void stopRtcRecord(Map<String, String> params) {
        // onNext is empty, so nothing reads the reply body.
        RxUtil.subscribe(api.stopRTCRecord(params), new ApiObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean result) {
            }
        });
    }
}
