/*
 * View callback that receives a loaded AppConfigData.
 */
package contract;

import com.lantarel.app.bean.AppConfigData;

import mvp.BaseViewRef;

public interface AppUpdateView extends BaseViewRef {
    void onConfigLoaded(AppConfigData appConfig);
}
