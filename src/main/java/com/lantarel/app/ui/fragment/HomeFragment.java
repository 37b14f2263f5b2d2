/*
 * Drives the home screen list of HomeFragmentResult sections from HomePresenter. The home info is
 * loaded when the view is set up, again when an AppConfigChangedEvent arrives, and on every
 * pull-to-refresh. A refresh also posts a RefreshEvent on RxBus so other subscribers update too.
 * Results come back through onDataLoaded: the first batch is added as is, and later batches are
 * diffed against the adapter's current items with a type-and-size identity check and a
 * target-and-icon content check.
 */
package com.lantarel.app.ui.fragment;

import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.lantarel.app.base.BaseRVFragment;
import com.lantarel.app.bean.HomeFragmentResult;
import com.lantarel.app.bean.HomeItemData;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.ui.adapter.HomeFragmentAdapter;
import com.lantarel.app.utils.DataDiffUtil;
import com.shengshiwp.kj.R;

import contract.HomeView;

import app.contract.presenter.HomePresenter;

import java.util.List;

import event.AppConfigChangedEvent;
import event.RefreshEvent;


/**
 * des:主页
 */
public class HomeFragment extends BaseRVFragment<HomePresenter, HomeFragmentResult> implements HomeView {
    @Override
    public void initView() {
        // Loading starts in initView right after the adapter exists, so onDataLoaded can add items
        // without waiting for the fragment to become visible.
        initAdapter(HomeFragmentAdapter.class, true, false, false);
        mPresenter.loadHomeInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onActionClick(int actionId) {
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onAppConfigChanged(AppConfigChangedEvent event) {
        // A config change reloads the sections; the result arrives through onDataLoaded like any
        // other load.
        mPresenter.loadHomeInfo();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPresenter.loadHomeInfo();
        // The event carries an empty string and is posted after the own reload has started, not
        // after it finishes.
        RxBus.get().post(new RefreshEvent(""));
    }

    @Override
    public void onError(Exception e) {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onDataLoaded(List<HomeFragmentResult> list) {
        mRecyclerView.setRefreshing(false);
        // An empty adapter takes the list directly. Once it holds items, new data goes through the
        // diff so unchanged sections are not rebuilt.
        if (mAdapter.getCount() > 0) {
            DataDiffUtil.diffResult(mAdapter, list, new DataDiffUtil.ItemSameCallBack<HomeFragmentResult>() {
                @Override
                public boolean isContentSame(HomeFragmentResult oldData, HomeFragmentResult newData) {
                    // same only when every position has equal, non-null target and icon
                    for (int position = 0; position < oldData.data.size(); position++) {
                        // The index walk assumes newData.data is at least as long as oldData.data,
                        // and that neither is null; isItemSame passes only equal, non-null sizes.
                        HomeItemData newItem = newData.data.get(position);
                        HomeItemData oldItem = oldData.data.get(position);
                        // Null counts as a change even when both sides are null. For example, old
                        // and new targets both "x" with both icons null returns false, so that
                        // section is treated as changed.
                        if (!(newItem.target != null && oldItem.target != null
                                && TextUtils.equals(newItem.target, oldItem.target)
                                && newItem.icon != null && oldItem.icon != null
                                && TextUtils.equals(newItem.icon, oldItem.icon))) {
                            return false;
                        }
                    }
                    return true;
                }

                @Override
                public boolean isItemSame(HomeFragmentResult oldItem, HomeFragmentResult newItem) {
                    // TextUtils.equals treats two null types as equal, so two untyped sections can
                    // still match.
                    if (!TextUtils.equals(oldItem.type, newItem.type)) {
                        return false;
                    }
                    // Sections with null data never match, and neither do sections whose item
                    // counts differ, for example 4 against 5.
                    if (oldItem.data == null || newItem.data == null || oldItem.data.size() != newItem.data.size()) {
                        return false;
                    } else {
                        return true;

                    }

                }
            });
        } else {
            mAdapter.addAll(list);
        }

    }
}
