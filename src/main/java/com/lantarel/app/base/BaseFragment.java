/*
 * Ties the same setup as the activity shell to the fragment's view. onAttach records the context
 * and host. onCreateView inflates getLayoutId, and onViewCreated binds, reads params, injects,
 * attaches the presenter, registers on the bus and then runs initData and initView. onDestroyView
 * undoes this, so a view rebuilt from the back stack is set up again.
 */
package com.lantarel.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hwangjr.rxbus.RxBus;
import com.lantarel.app.AppApplication;
import com.lantarel.app.network.AppComponent;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import mvp.BasePresenter;

/**
 * Fragment shell, the same as {@link BaseActivity}: layout, binding, injection, the presenter's
 * view and the bus.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    public P mPresenter;
    protected Activity mActivity;
    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // Set at attach time, so mActivity is ready before any view hook runs.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds to the inflated view, since a fragment has no content view of its own; unlike the
        // activity, initParams runs after binding.
        mUnbinder = ButterKnife.bind(this, view);
        initParams();
        injectComponent(AppApplication.getInstance().getAppComponent());
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        RxBus.get().register(this);
        initData();
        initView();
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        RxBus.get().unregister(this);
        mUnbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Must name a real layout; unlike the activity, there is no case for 0.
     */
    public abstract int getLayoutId();

    public void initParams() {
    }

    public void initData() {
    }

    public void initView() {
    }

    public void injectComponent(AppComponent appComponent) {
    }
}
