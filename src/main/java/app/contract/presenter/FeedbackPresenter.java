/*
 * Sends a feedback message with a contact mobile to the server, tagged with the logged-in user's
 * id number, and passes the server's reply to the view.
 */
package app.contract.presenter;

import com.lantarel.app.base.BaseBean;
import com.lantarel.app.network.Api;
import com.lantarel.app.network.ApiConstant;
import com.lantarel.app.utils.RxUtil;
import com.lantarel.app.utils.mananger.AccountManager;

import observer.ApiObserver;

import contract.FeedbackView;

import java.util.HashMap;

import javax.inject.Inject;

import mvp.BasePresenter;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {
    public Api api;

    @Inject
    public FeedbackPresenter(Api api) {
        this.api = api;
    }

    public void sendFeedback(String mobile, String content) {
        HashMap<String, String> param = new HashMap<>();
        // The id number comes from the current account, not the caller, so it reflects whoever is
        // logged in when the message is sent.
        param.put(ApiConstant.ID_NUMBER, AccountManager.getInstance().getUserIdNumber());
        param.put(ApiConstant.MOBILE, mobile);
        param.put(ApiConstant.CONTENT, content);
        addSubscribe(RxUtil.subscribe(api.sendFeedBackInfo(param), new ApiObserver<BaseBean>(mView) {
            @Override
            public void onNext(BaseBean result) {
              mView.onFeedbackSent(result);
            }
        }));
    }
}
