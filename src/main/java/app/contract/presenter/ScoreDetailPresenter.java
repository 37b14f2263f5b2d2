/*
 * Fetches one exam's detail by id number and exam number and shows it on the sign-up information
 * view. No login check is made, and the observer is built without the view.
 */
package app.contract.presenter;

import com.lantarel.app.bean.OrderDetailData;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.RxUtil;

import java.util.HashMap;

import javax.inject.Inject;

import contract.SignUpInformationView;

import observer.ApiObserver;
import mvp.BasePresenter;

public class ScoreDetailPresenter extends BasePresenter<SignUpInformationView> {
    
    public Api api;

    @Inject
    public ScoreDetailPresenter(Api api) {
        this.api = api;
    }

    /**
     * 获取考试信息
     */
    public void loadExamDetail(String idNumber, String examNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id_number", idNumber);
        params.put("exam_number", examNumber);
        // extract_flag "0" is the only difference from ExamDetailPresenter's otherwise identical
        // getDetail request, which sends "1".
        params.put("extract_flag", "0");
        addSubscribe(RxUtil.subscribe(api.getDetail(params), new ApiObserver<OrderDetailData>() {
            @Override
            public void onNext(OrderDetailData data) {
                mView.showOrderDetail(data);
            }
        }));
    }
}
