/*
 * Loads the logged-in user's order history and passes it to the view, and sends nothing when no
 * account is logged in. The id number comes from AccountManager, not from the caller.
 */
package app.contract.presenter;

import com.lantarel.app.bean.OrderHistoryData;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.RxUtil;
import com.lantarel.app.utils.mananger.AccountManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import contract.OrderHistoryView;

import observer.ApiObserver;
import mvp.BasePresenter;

@Deprecated
public class OrderHistoryPresenter extends BasePresenter<OrderHistoryView> {
    public Api  api;

    @Inject
    public OrderHistoryPresenter(Api api) {
        this.api = api;
    }


    public void loadOrderHistory() {
        // The gate returns silently, so a logged-out screen gets no onDataLoaded and no error.
        if (!AccountManager.getInstance().isLogin()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id_number", AccountManager.getInstance().getUserIdNumber());
        // The observer receives mView, unlike the observers in ExamDetailPresenter.
        addSubscribe(RxUtil.subscribe(api.getOrderHistory(params),new ApiObserver<OrderHistoryData>(mView) {
            @Override
            public void onNext(OrderHistoryData data) {
                mView.onDataLoaded(data);
            }

        }));
    }
}
