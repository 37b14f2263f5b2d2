/*
 * Handles the login screen's server calls: checking whether an id number is registered, fetching
 * an image code, logging in and loading the user's basic info. Login and basic-info results update
 * the shared AccountManager state, and basic info also posts a LoginEvent on RxBus. Every observer
 * here is given the view.
 */
package app.contract.presenter;

import com.hwangjr.rxbus.RxBus;
import com.lantarel.app.bean.CheckRegData;
import com.lantarel.app.bean.ImageCode;
import com.lantarel.app.bean.UserBaicInfo;
import com.lantarel.app.bean.UserData;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.ActionUtil;
import com.lantarel.app.utils.RxUtil;
import com.lantarel.app.utils.mananger.AccountManager;

import contract.LoginView;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import observer.ApiObserver;
import mvp.BasePresenter;
import event.LoginEvent;

public class UserPresenter extends BasePresenter<LoginView> {
    public Api api;

    @Inject
    public UserPresenter(Api api) {
        this.api = api;
    }

    public void checkUserReg(String idcard) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("id_number", idcard);
        addSubscribe(RxUtil.subscribe(api.checkUserReg(dataMap), new ApiObserver<CheckRegData>(mView) {
            @Override
            public void onNext(CheckRegData result) {
                mView.showCheckIdResult(result);
            }
        }));
    }

    public void loadUserBasicInfo() {
        // The id number is read from AccountManager, so the request uses whatever account login
        // stored last.
        Observable<UserBaicInfo> observable = api.getUserBasicInfo(AccountManager.getInstance().getUserIdNumber());
        addSubscribe(RxUtil.subscribe(observable, new ApiObserver<UserBaicInfo>(mView) {

            @Override
            public void onNext(UserBaicInfo basicInfo) {
                mView.showUserInfo(basicInfo);
                // The view is shown the info before it is stored and before LoginEvent is posted.
                // Anything read from AccountManager inside showUserInfo still sees the previous
                // info.
                AccountManager.getInstance().setBasicInfo(basicInfo);
                RxBus.get().post(new LoginEvent());
            }
        }));
    }

    public void loadImageCode(String size) {
        HashMap<String, String> params = new HashMap<>();
        params.put("size", size);
        addSubscribe(RxUtil.subscribe(api.getImageCode(params), new ApiObserver<ImageCode>(mView) {

            @Override
            public void onNext(ImageCode data) {
                mView.showImageCodeResult(data);
            }
        }));
    }

    public void login(final String idcard, String password, String code, String key) {
        // An initial capacity of 4 matches the most keys this map can hold.
        HashMap<String, String> dataMap = new HashMap<>(4);
        dataMap.put("id_number", idcard);
        dataMap.put("password", password);
        // The image-code pair is sent only when both key and code are non-null; if either is null,
        // neither is sent.
        if (key != null && code != null) {
            dataMap.put("key", key);
            dataMap.put("code", code);
        }
        addSubscribe(RxUtil.subscribe(api.getLoginData(dataMap), new ApiObserver<UserData>(mView) {
            @Override
            public void onNext(UserData userData) {
                if (userData.getCode() == 200) {
                    // The id number typed at login overwrites that field of the response before it
                    // is stored.
                    userData.data.id_number = idcard;
                    AccountManager.getInstance().setUser(userData);
                    // doCall runs only on code 200 and only after the user is stored, while
                    // showLoginResult runs for every code.
                    ActionUtil.doCall();
                }
                mView.showLoginResult(userData);
            }
        }));
    }
}
