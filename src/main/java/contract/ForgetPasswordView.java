/*
 * Callbacks for the password-reset screen: one when the SMS code request returns, one when the
 * reset itself returns.
 */
package contract;

import com.lantarel.app.base.BaseBean;
import com.lantarel.app.bean.VerifyCodeResult;

import mvp.BaseViewRef;

public interface ForgetPasswordView extends BaseViewRef {
    void onSmsCodeSent(VerifyCodeResult verifyCode);

    void onPasswordReset(BaseBean baseBean);
}
