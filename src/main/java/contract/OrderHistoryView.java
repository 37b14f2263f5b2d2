/*
 * Callback that hands the order-history screen its loaded history data.
 */
package contract;

import com.lantarel.app.bean.OrderHistoryData;

import mvp.BaseViewRef;

public interface OrderHistoryView extends BaseViewRef {
    void onDataLoaded(OrderHistoryData historyData);
}
