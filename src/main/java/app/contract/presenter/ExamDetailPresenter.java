/*
 * Loads an exam's detail, a specialty and an exam video address for the order-history detail
 * screen, but only while an account is logged in. Each method builds one Api request and registers
 * its subscription through addSubscribe. On a result, the method passes it straight to the
 * matching view callback. None of the observers here is given the view.
 */
package app.contract.presenter;

import com.lantarel.app.bean.ExamVideoResult;
import com.lantarel.app.bean.OrderDetailData;
import com.lantarel.app.bean.SpecialtyResult;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.RxUtil;
import com.lantarel.app.utils.mananger.AccountManager;

import java.util.HashMap;

import javax.inject.Inject;

import contract.OrderHistoryDetailView;

import observer.ApiObserver;
import mvp.BasePresenter;

@Deprecated
public class ExamDetailPresenter extends BasePresenter<OrderHistoryDetailView> {
    public Api api;

    @Inject
    public ExamDetailPresenter(Api api) {
        this.api = api;
    }

    /**
     * 获取考试信息
     */
    public void loadExamDetail(String idNumber, String examNumber) {
        // When logged out, the method returns before any request, so the view gets no callback and
        // stays as it was.
        if (!AccountManager.getInstance().isLogin()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id_number", idNumber);
        params.put("exam_number", examNumber);
        // extract_flag is "1" here, while ScoreDetailPresenter sends "0" to the same getDetail
        // call with otherwise identical keys.
        params.put("extract_flag", "1");
        addSubscribe(RxUtil.subscribe(api.getDetail(params), new ApiObserver<OrderDetailData>() {

            @Override
            public void onNext(OrderDetailData bean) {
                mView.onOrderDetailLoaded(bean);
            }

        }));
    }

    /**
     * 专业名称
     */
    public void loadSpecialty(String specialtyCode) {
        // The same login gate applies: no account means no getSpecialty request.
        if (!AccountManager.getInstance().isLogin()) {
            return;
        }
        addSubscribe(RxUtil.subscribe(api.getSpecialty(specialtyCode), new ApiObserver<SpecialtyResult>() {
            @Override
            public void onNext(SpecialtyResult result) {
                mView.setSpecialty(result);
            }
        }));
    }

    /**
     * examType goes to getExamVideoUrl as an int, unlike the string exam type that the video
     * parameter calls take.
     */
    public void loadExamVideoUrl(String examId, int examType) {
        if (!AccountManager.getInstance().isLogin()) {
            return;
        }
        addSubscribe(RxUtil.subscribe(api.getExamVideoUrl(examId, examType), new ApiObserver<ExamVideoResult>() {
            @Override
            public void onNext(ExamVideoResult result) {
                mView.onExamVideoLoaded(result);
            }
        }));
    }
}
