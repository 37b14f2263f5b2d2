/*
 * Looks up the list view before the base setup so that the hooks can use it. Subclasses build the
 * adapter through initAdapter and receive refresh and visibility calls. onResume and onPause are
 * turned into onVisibilityChanged(true) and onVisibilityChanged(false).
 */
package com.lantarel.app.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantarel.app.view.recyclerview.EasyRecyclerView;
import com.lantarel.app.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.shengshiwp.kj.R;

import mvp.BasePresenter;

/**
 * List fragment: an EasyRecyclerView (id recyclerView) showing a RecyclerArrayAdapter.
 */
public abstract class BaseRVFragment<P extends BasePresenter, T> extends BaseFragment<P> {
    protected EasyRecyclerView mRecyclerView;
    protected RecyclerArrayAdapter<T> mAdapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super.onViewCreated runs initData and initView, which may call initAdapter, so
        // mRecyclerView must already be set.
        mRecyclerView = view.findViewById(R.id.recyclerView);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * As {@link BaseRvActivity#initAdapter}; no list loads more pages.
     */
    protected void initAdapter(Class<? extends RecyclerArrayAdapter<T>> clazz, boolean refreshable, boolean loadMore, boolean notifyOnVisible) {
        // Built from clazz with getContext(); a refreshable list calls onRefresh on a pull, and
        // unlike the activity version no item click listener is set.
        mAdapter = RecyclerArrayAdapter.create(clazz, getContext());
        mRecyclerView.setAdapter(mAdapter);
        if (refreshable) {
            mRecyclerView.setRefreshListener(this::onRefresh);
        }
    }

    public void onRefresh() {
    }

    /**
     * Called with true when the page comes on screen and false when it leaves.
     */
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, so the fragment is already resumed when subclasses react.
        onVisibilityChanged(true);
    }

    @Override
    public void onPause() {
        // Runs before super.onPause, so subclasses act while the fragment is still resumed.
        onVisibilityChanged(false);
        super.onPause();
    }
}
