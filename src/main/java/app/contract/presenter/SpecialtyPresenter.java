/*
 * Requests the specialty list for code "0" and hands the result to the view unchanged. No login
 * check is made, and the observer is built without the view.
 */
package app.contract.presenter;

import com.lantarel.app.bean.SpecialtyResult;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.RxUtil;

import javax.inject.Inject;

import contract.SpecialtyView;

import observer.ApiObserver;
import mvp.BasePresenter;

public class SpecialtyPresenter extends BasePresenter<SpecialtyView> {
    public Api api;

    @Inject
    public SpecialtyPresenter(Api api) {
        this.api = api;
    }

    /**
     * 默认参数[默认专业]
     */
    public void loadDefaultSpecialty() {
        // Passes "0" as the specialty code to ask for the default specialty list.
        addSubscribe(RxUtil.subscribe(api.getSpecialty("0"), new ApiObserver<SpecialtyResult>() {


            @Override
            public void onNext(SpecialtyResult result) {
                // ExamDetailPresenter calls the same getSpecialty endpoint, but with a code given
                // by its caller.
                mView.onSpecialtyLoaded(result);
            }

        }));
    }

}
