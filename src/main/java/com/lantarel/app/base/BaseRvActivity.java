package com.lantarel.app.base;

import com.lantarel.app.view.recyclerview.EasyRecyclerView;
import com.lantarel.app.view.recyclerview.adapter.RecyclerArrayAdapter;

import mvp.BasePresenter;

/**
 * List screen: an EasyRecyclerView (id recyclerView) showing a RecyclerArrayAdapter.
 */
public abstract class BaseRvActivity<P extends BasePresenter, T> extends BaseActivity<P> {
    /**
     * Bound by BaseRvActivity_ViewBinding, so the layout must hold a recyclerView view.
     */
    protected EasyRecyclerView mRecyclerView;
    protected RecyclerArrayAdapter<T> mAdapter;

    /**
     * Makes the adapter from its (Context) constructor and shows it; refreshable lists call
     * onRefresh on a pull. No list loads more pages.
     */
    protected void initAdapter(Class<? extends RecyclerArrayAdapter<T>> clazz, boolean refreshable, boolean loadMore) {
        // Uses mRecyclerView, so call it after binding, from initData or later.
        mAdapter = RecyclerArrayAdapter.create(clazz, this);
        mAdapter.setOnItemClickListener(this::onItemClick);
        mRecyclerView.setAdapter(mAdapter);
        if (refreshable) {
            mRecyclerView.setRefreshListener(this::onRefresh);
        }
    }

    public void onRefresh() {
    }

    public void onItemClick(int position) {
    }

    public void onPageChanged(int page) {
    }

    public void resetAndLoad(boolean refresh) {
    }
}
