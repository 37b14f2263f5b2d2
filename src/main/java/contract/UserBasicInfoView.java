/*
 * Callback that hands a screen the user's basic info once it loads.
 */
package contract;

import com.lantarel.app.bean.UserBaicInfo;

import mvp.BaseViewRef;

public interface UserBasicInfoView extends BaseViewRef {
    void showUserInfo(UserBaicInfo userInfo);
}
