/*
 * Fetches the tips for one exam and exam type and hands the list inside the response to the view.
 * No login check is made before the request.
 */
package app.contract.presenter;

import com.lantarel.app.bean.ExamTipsRes;
import com.lantarel.app.bean.NetResponse;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.RxUtil;

import contract.ImportantTipsView;

import observer.ApiObserver;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import mvp.BasePresenter;

public class ExamTipsPresenter extends BasePresenter<ImportantTipsView> {

    public final Api api;

    @Inject
    public ExamTipsPresenter(Api api) {
        this.api = api;
    }

    public void loadExamTips(String examId, int examType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("exam_id", examId);
        // exam_type travels as text, so an examType of 2 is sent as "2".
        params.put("exam_type", String.valueOf(examType));
        // The observer is built without the view, so errors are handled by ApiObserver's defaults
        // alone.
        addSubscribe(RxUtil.subscribe(api.getExamTips(params), new ApiObserver<NetResponse<List<ExamTipsRes>>>() {
            @Override
            public void onNext(NetResponse<List<ExamTipsRes>> response) {
                // Only response.data reaches the view and the rest of the NetResponse wrapper is
                // dropped; a null data is passed on as it is.
                mView.showExamTips(response.data);
            }
        }));
    }
}
