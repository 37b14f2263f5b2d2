/*
 * Callbacks for the phone-change screen: an issued SMS code, the result of checking a code, and
 * the result of the change.
 */
package contract;

import com.lantarel.app.base.BaseBean;
import com.lantarel.app.bean.VerifyCodeResult;

import mvp.BaseViewRef;

public interface ModifyPhoneView extends BaseViewRef {
    void showSmsCode(VerifyCodeResult verifyCode);

    void showCheckVerifyCodeResult(BaseBean baseBean);

    void showChangePhoneResult(BaseBean baseBean);
}
