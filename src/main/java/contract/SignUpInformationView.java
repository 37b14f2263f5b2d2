/*
 * Callback that hands the sign-up information screen an order's detail data.
 */
package contract;

import com.lantarel.app.bean.OrderDetailData;

import mvp.BaseViewRef;

public interface SignUpInformationView extends BaseViewRef {
    void showOrderDetail(OrderDetailData data);
}
