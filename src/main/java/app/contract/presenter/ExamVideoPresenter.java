/*
 * Fetches the video address for one exam and exam type for a logged-in user and hands it to the
 * view; a reply carrying an invalid code becomes an error instead.
 */
package app.contract.presenter;

import com.lantarel.app.bean.ExamVideoResult;
import com.lantarel.app.exception.ApiCodeException;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.RxUtil;
import com.lantarel.app.utils.mananger.AccountManager;

import observer.ApiObserver;

import contract.ExamVideoView;

import javax.inject.Inject;

import mvp.BasePresenter;

public class ExamVideoPresenter extends BasePresenter<ExamVideoView> {
    public Api api;

    @Inject
    public ExamVideoPresenter(Api api) {
        this.api = api;
    }

    public void loadExamVideoUrl(String examId, int examType) {

        // Without a login nothing is requested and the view gets no callback.
        if (!AccountManager.getInstance().isLogin()) {
            return;
        }
        addSubscribe(RxUtil.subscribe(api.getExamVideoUrl(examId, examType), new ApiObserver<ExamVideoResult>(mView) {
            @Override
            public void onNext( ExamVideoResult examResult) {
                // A reply with an invalid code goes to onError as an ApiCodeException with its
                // code and messages, so the view handles it like a failed request.
                if (examResult.isCodeInvalid()) {
                    mView.onError(new ApiCodeException(examResult.getCode(), examResult.getMessages()));
                    return;
                }
                mView.onExamVideoResult(examResult);
            }
        }));
    }
}
