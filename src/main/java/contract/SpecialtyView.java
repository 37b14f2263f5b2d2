/*
 * Callback that hands a screen its loaded specialty result, once it arrives.
 */
package contract;

import com.lantarel.app.bean.SpecialtyResult;

import mvp.BaseViewRef;

public interface SpecialtyView extends BaseViewRef {
    void onSpecialtyLoaded(SpecialtyResult specialtyResult);
}
