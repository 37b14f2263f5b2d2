/*
 * Supports changing the account's phone number. sendSms asks for a code for the new number,
 * checkSms checks a code together with its key, and changeMobile submits the switch. Each reply
 * goes to its own view callback, and every observer is given the view. Only a changeMobile
 * answered with code 200 updates the phone stored in AccountManager.
 */
package app.contract.presenter;

import com.lantarel.app.base.BaseBean;
import com.lantarel.app.bean.VerifyCodeResult;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.RxUtil;
import com.lantarel.app.utils.mananger.AccountManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import contract.ModifyPhoneView;

import observer.ApiObserver;
import mvp.BasePresenter;

public class SmsPresenter extends BasePresenter<ModifyPhoneView> {

    public Api api;

    @Inject
    public SmsPresenter(Api api) {
        this.api = api;
    }

    /**
     * Code and key both come from the caller; this class stores nothing between sendSms and
     * checkSms.
     */
    public void checkSms(String newPhoneNumber, String code, String key) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", newPhoneNumber);
        params.put("sms_code", code);
        params.put("sms_key", key);


        addSubscribe(RxUtil.subscribe(api.smsCheck(params), new ApiObserver<BaseBean>(mView) {
            @Override
            public void onNext(BaseBean bean) {
                mView.showCheckVerifyCodeResult(bean);
            }
        }));
    }

    public void sendSms(String newPhoneNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", newPhoneNumber);

        addSubscribe(RxUtil.subscribe(api.sendSms(params), new ApiObserver<VerifyCodeResult>(mView) {
            @Override
            public void onNext(VerifyCodeResult result) {
                mView.showSmsCode(result);
            }
        }));
    }

    public void changeMobile(String oldPhoneNumber, String newPhoneNumber, String code, String key) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", newPhoneNumber);
        // id_number and old_mobile are read from AccountManager at call time, not taken from the
        // arguments.
        params.put("id_number", AccountManager.getInstance().getUserIdNumber());
        params.put("old_mobile", AccountManager.getInstance().getUserPhone());
        params.put("sms_code", code);
        params.put("sms_key", key);

        addSubscribe(RxUtil.subscribe(api.changeMobile(params), new ApiObserver<BaseBean>(mView) {
            @Override
            public void onNext(BaseBean bean) {
                // Only code 200 stores the new number locally; any other code leaves the stored
                // phone as it was. The view is told in both cases.
                if (bean.getCode() == 200) {
                    AccountManager.getInstance().setUserPhone(newPhoneNumber);
                }
                mView.showChangePhoneResult(bean);
            }
        }));
    }
}
