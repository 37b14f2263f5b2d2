/*
 * Lists the user's sign-up history and opens the detail screen for a tapped entry. Each onResume
 * calls onRefresh, which shows the refresh indicator and asks the presenter to load the history.
 * Results arrive through onDataLoaded or onError, and both stop the indicator. onDataLoaded diffs
 * new data into a list that already has rows, fills an empty list directly, and sets an
 * empty-state hint when nothing came back. The title bar's right-hand text opens a web page whose
 * URL is fetched by key from the app configuration.
 */
package com.lantarel.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;

import com.lantarel.app.base.BaseRvActivity;
import com.lantarel.app.bean.OrderHistoryData;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.ui.adapter.OrderHistoryAdapter;
import com.lantarel.app.utils.ActionUtil;
import com.lantarel.app.utils.ClickUtils;
import com.lantarel.app.utils.DataDiffUtil;
import com.lantarel.app.utils.mananger.AppConfigManager;
import com.shengshiwp.kj.R;

import contract.OrderHistoryView;

import app.contract.presenter.OrderHistoryPresenter;

import java.util.List;

/**
 * @Desc: 报名历史
 */
@Deprecated
public class OrderHistoryActivity extends BaseRvActivity<OrderHistoryPresenter, OrderHistoryData.ModuleBean> implements OrderHistoryView {

    /**
     * The activity is launched from the callback handed to ActionUtil.checkLogin, so whether it
     * opens depends on that login check.
     */
    public static void start(Context context) {
        ActionUtil.checkLogin(context, () -> {
            Intent intent = new Intent(context, OrderHistoryActivity.class);
            context.startActivity(intent);
        });
    }

    @Override
    public void initView() {
        initAdapter(OrderHistoryAdapter.class, true, false);
        ClickUtils.click(mTvRight, this::openRegisterGuide);
    }

    private void openRegisterGuide(Object o) throws Exception {
        String url = AppConfigManager.getInstance().getUrl("ss_h5_article_reg");
        WebViewActivity.startWithUrl(mContext, url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_history;
    }

    /**
     * Nothing is loaded here because data is requested in onResume through onRefresh, so every
     * return to this screen reloads the list.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {
        mTvTitle.setText(getResources().getString(R.string.me_order));
        mTvRight.setText("去报名");
    }

    @Override
    public void injectComponent(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the adapter's full data list, so the bean handed to the detail screen
        // is the one the tapped row shows.
        List<OrderHistoryData.ModuleBean> moduleList = mAdapter.getAllData();
        OrderHistoryData.ModuleBean historyBean = moduleList.get(position);
        OrderHistoryDetailActivity.start(mContext, historyBean);
    }

    @Override
    public void onDataLoaded(OrderHistoryData historyData) {
        mRecyclerView.setRefreshing(false);
        // With rows already shown, the new list is diffed against them so only changed rows
        // update; on the first load the rows are simply added.
        if (mAdapter.getCount() > 0) {
            DataDiffUtil.diffResult(mAdapter, historyData.data, new DataDiffUtil.ItemSameCallBack<OrderHistoryData.ModuleBean>() {
                @Override
                public boolean isItemSame(OrderHistoryData.ModuleBean oldItem, OrderHistoryData.ModuleBean newItem) {
                    // Rows count as the same entry only when their exam_number values are equal; a
                    // null bean or null exam_number on either side makes them different.
                    if (oldItem == null || newItem == null
                            || oldItem.exam_number == null || newItem.exam_number == null) {
                        return false;
                    }
                    return oldItem.exam_number.equals(newItem.exam_number);
                }

                @Override
                public boolean isContentSame(OrderHistoryData.ModuleBean oldItem, OrderHistoryData.ModuleBean newItem) {
                    // Content is unchanged only when video_remain, video_flag and video_rate all
                    // match; a null video_remain on either side counts as changed.
                    if (oldItem.video_remain == null || newItem.video_remain == null) {
                        return false;
                    }
                    return oldItem.video_remain.equals(newItem.video_remain)
                            && oldItem.video_flag == newItem.video_flag
                            && oldItem.video_rate == newItem.video_rate;
                }
            });
        } else {
            mAdapter.addAll(historyData.data);
        }

        // The hint is set whenever the response has no entries; its red part points at the
        // right-hand 去报名 action set in initTitle.
        if (historyData.data == null || historyData.data.size() == 0) {
            mRecyclerView.setEmptyViewText(Html.fromHtml(
                    "<font color='#333333'>您还未报名,请点击右上角</font>" +
                            "<font color='#ff0000'>\"去报名\"</font><br/>" +
                            "<font color='#333333'>查看报名方法</font>"
            ));
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mRecyclerView.setRefreshing(true);
        mPresenter.loadOrderHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * Only the indicator is stopped; rows from an earlier load stay on screen.
     */
    @Override
    public void onError(Exception e) {
        mRecyclerView.setRefreshing(false);
    }
}
