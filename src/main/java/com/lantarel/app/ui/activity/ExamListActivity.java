/*
 * Shows exam records in a refreshable list and looks up an exam's test centre name and phone on
 * demand. Every resume asks the presenter to upload pending records. When the presenter reports
 * completion through setUploadState, the list is reloaded, and showExamList either adds all items
 * on the first fill or diffs them against the current items. Tapping an item's query action shows
 * loading and asks the presenter for guide info; showExamResult or onError hides the loading
 * again.
 */
package com.lantarel.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lantarel.app.base.BaseRvActivity;
import com.lantarel.app.bean.ExamBean;
import com.lantarel.app.bean.ExamKaoDianRes;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.ui.adapter.ExamListAdapter;
import com.lantarel.app.utils.DataDiffUtil;
import com.lantarel.app.utils.DialogUtil;
import com.shengshiwp.kj.R;

import app.contract.presenter.ExamPresenter;

import contract.ExamListView;

import java.util.List;

public class ExamListActivity extends BaseRvActivity<ExamPresenter, ExamBean> implements ExamListView {


    public static void start(Context context) {
        Intent intent = new Intent(context, ExamListActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        initAdapter(ExamListAdapter.class, true, false);
        mRecyclerView.setItemDivider(ContextCompat.getColor(this, R.color.common_bg_grey), 4, 0, 0);
        // Pull-to-refresh calls loadData, which reloads without resetting the presenter's
        // retryCount, unlike resetAndLoad.
        mRecyclerView.setRefreshListener(this::loadData);
        ((ExamListAdapter) mAdapter).setListener(this::queryExam);
    }

    private void queryExam(String examId) {
        showLoading();
        // Loading stays shown until showExamResult or onError hides it.
        mPresenter.loadGuideInfo(examId);
    }

    @Override
    public void initData() {

    }

    private void loadData() {
        mPresenter.loadExamList();
    }

    @Override
    public void resetAndLoad(boolean refresh) {
        // The refresh flag is ignored, and the retry counter is zeroed before each reload.
        mPresenter.retryCount = 0;
        mPresenter.loadExamList();
    }

    @Override
    public void onPageChanged(int page) {
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_list;
    }

    @Override
    public void initTitle() {
        mTvTitle.setText("考级记录");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pending exam records are sent first on every resume; the list reloads once they are done.
        mPresenter.uploadPendingRecords();
    }

    @Override
    public void setUploadState(boolean finished) {
        // A false report leaves the current list in place.
        if (finished) {
            mPresenter.loadExamList();
        }
    }


    @Override
    public void showExamList(List<ExamBean> examList) {
        // A successful load resets the retry counter as well.
        mPresenter.retryCount = 0;
        hideLoading();
        mRecyclerView.setRefreshing(false);
        // A fill while the adapter is empty adds the list as it is; later loads go through
        // DataDiffUtil with the callbacks below.
        if (mAdapter.getCount() > 0) {
            DataDiffUtil.diffResult(mAdapter, examList, new DataDiffUtil.ItemSameCallBack<ExamBean>() {
                @Override
                public boolean isContentSame(ExamBean oldItem, ExamBean newItem) {
                    // Compares labels and buttons pairwise by flag and text, indexing the old
                    // lists by the new lists' positions, so it depends on the equal sizes that
                    // isItemSame checks.
                    for (int i = 0; i < newItem.label.size(); i++) {
                        if (newItem.label.get(i).flag != oldItem.label.get(i).flag ||
                                !TextUtils.equals(newItem.label.get(i).text, oldItem.label.get(i).text)) {
                            return false;
                        }
                    }
                    for (int i = 0; i < newItem.button.size(); i++) {
                        if (newItem.button.get(i).flag != oldItem.button.get(i).flag ||
                                !TextUtils.equals(newItem.button.get(i).text, oldItem.button.get(i).text)) {
                            return false;
                        }
                    }
                    return true;
                }

                @Override
                public boolean isItemSame(ExamBean oldItem, ExamBean newItem) {
                    // Two items count as the same when their label counts and button counts match;
                    // no id is compared. Two different exams with two labels and one button each
                    // therefore pass, and isContentSame is left to tell them apart.
                    return newItem.label != null && newItem.label.size() == oldItem.label.size()
                            && newItem.button != null && newItem.button.size() == oldItem.button.size();
                }
            });
        } else {
            mAdapter.addAll(examList);
        }
    }

    @Override
    public void onError(Exception e) {
        // Clears both the loading indicator and the pull-to-refresh spinner, since the failure may
        // come from a list load or from an exam query.
        hideLoading();
        mRecyclerView.setRefreshing(false);
    }


    @Override
    public void showExamResult(ExamKaoDianRes result) {
        hideLoading();
        // Shows the centre name and phone from the result in a message dialog whose confirm
        // callback does nothing.
        DialogUtil.showMessagePositiveDialog(this, "查询结果:", String.format("考点名称:%s\n考点电话:%s", result.channel_name, result.mobile), "", "确定"
                , (dialog, index) -> {

                });

    }
}
