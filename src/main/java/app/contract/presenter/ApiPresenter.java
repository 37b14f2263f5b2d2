/*
 * Holds the injected Api for screens that need no typed view; it makes no requests itself.
 */
package app.contract.presenter;

import com.lantarel.app.network.Api;

import javax.inject.Inject;

import mvp.BasePresenter;

public class ApiPresenter extends BasePresenter<Object> {
    public Api api;

    @Inject
    public ApiPresenter(Api api) {
        this.api = api;
    }
}
