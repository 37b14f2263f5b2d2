/*
 * Reads the signed-in user's id number from AccountManager, sends it to the Api and hands the
 * reply to showUserInfo. The request is registered with addSubscribe and observed by an
 * ApiObserver built on mView.
 */
package app.contract.presenter;

import com.lantarel.app.bean.UserBaicInfo;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.RxUtil;
import com.lantarel.app.utils.mananger.AccountManager;

import javax.inject.Inject;

import contract.UserBasicInfoView;

import observer.ApiObserver;
import mvp.BasePresenter;

/**
 * Loads the signed-in user's basic info for the view.
 */
public class UserBasicInfoPresenter extends BasePresenter<UserBasicInfoView> {
    public Api api;

    @Inject
    public UserBasicInfoPresenter(Api api) {
        this.api = api;
    }

    public void getUserInfo() {
        // The id number is read when getUserInfo is called, not when the presenter is made.
        addSubscribe(RxUtil.subscribe(api.getUserBasicInfo(AccountManager.getInstance().getUserIdNumber()), new ApiObserver<UserBaicInfo>(mView) {
            @Override
            public void onNext(UserBaicInfo userInfo) {
                mView.showUserInfo(userInfo);
            }
        }));
    }
}
