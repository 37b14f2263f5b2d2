/*
 * Callbacks for the home screen: the loaded section list, and a click on an action given by its
 * id.
 */
package contract;

import com.lantarel.app.bean.HomeFragmentResult;

import java.util.List;

import mvp.BaseViewRef;

public interface HomeView extends BaseViewRef {
    void onDataLoaded(List<HomeFragmentResult> list);

    void onActionClick(int actionId);
}
