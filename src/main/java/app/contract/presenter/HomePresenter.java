/*
 * Gives the home screen the home info already held in AppConfigManager.
 */
package app.contract.presenter;

import com.lantarel.app.network.Api;
import com.lantarel.app.utils.mananger.AppConfigManager;

import contract.HomeView;

import javax.inject.Inject;

import mvp.BasePresenter;

public class HomePresenter extends BasePresenter<HomeView> {
    public Api api;

    @Inject
    public HomePresenter(Api api) {
        this.api = api;
    }

    public void loadHomeInfo() {
        // No request is made; the view gets whatever the manager holds at call time.
        mView.onDataLoaded(AppConfigManager.getInstance().getHomeInfo());
    }

}
