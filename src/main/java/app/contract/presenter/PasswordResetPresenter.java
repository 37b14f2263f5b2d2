/*
 * Handles the forgotten-password flow in two requests. The first sends an SMS code to a mobile
 * number. The second resets the password with that code, an sms key and the new password, and on
 * success the account's stored phone is set to the mobile used.
 */
package app.contract.presenter;

import com.lantarel.app.base.BaseBean;
import com.lantarel.app.bean.VerifyCodeResult;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.RxUtil;
import com.lantarel.app.utils.mananger.AccountManager;

import observer.ApiObserver;

import contract.ForgetPasswordView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import mvp.BasePresenter;

public class PasswordResetPresenter extends BasePresenter<ForgetPasswordView> {
    public Api api;

    @Inject
    public PasswordResetPresenter(Api api) {
        this.api = api;
    }

    public void sendSmsCode(String mobile) {
        Map<String, String> param = new HashMap<>();
        param.put("mobile",mobile);
        // The type value tags this SMS request as the password one.
        param.put("type","password");
        addSubscribe(RxUtil.subscribe(api.sendSms(param), new ApiObserver<VerifyCodeResult>() {
            @Override
            public void onNext( VerifyCodeResult result) {
                mView.onSmsCodeSent(result);
            }
        }));
    }


    public void resetPassword(String idNumber,String mobile,String code,String smsKey,String password){
        Map<String, String> param = new HashMap<>();
        param.put("id_number",idNumber);
        param.put("mobile",mobile);
        param.put("sms_code",code);
        param.put("sms_key",smsKey);
        param.put("password",password);
        addSubscribe(RxUtil.subscribe(api.resetPassword(param), new ApiObserver<BaseBean>(mView) {
            @Override
            public void onNext( BaseBean result) {
                // The phone is updated only after the server accepts the reset, and before the
                // view is told.
                AccountManager.getInstance().setUserPhone(mobile);
                mView.onPasswordReset(result);
            }
        }));
    }
}
