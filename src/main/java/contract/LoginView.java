/*
 * Callbacks for the login flow, one per server reply: the ID check, the user's basic info, an
 * image code and the login result.
 */
package contract;

import com.lantarel.app.bean.CheckRegData;
import com.lantarel.app.bean.ImageCode;
import com.lantarel.app.bean.UserBaicInfo;
import com.lantarel.app.bean.UserData;

import mvp.BaseViewRef;

public interface LoginView extends BaseViewRef {
    void showCheckIdResult(CheckRegData result);

    void showUserInfo(UserBaicInfo userInfo);

    void showImageCodeResult(ImageCode imageCode);

    void showLoginResult(UserData userData);
}
