/*
 * Lists exam guide items in a refreshable list filtered by a type taken from the fragment's
 * arguments. initData reads the type. Later, the first time the fragment becomes visible with an
 * empty list, it calls onRefresh, and onRefresh asks the presenter to load items for that type.
 * The presenter reports back through onExaminationLoaded or onError, which both stop the refresh
 * spinner.
 */
package com.lantarel.app.ui.fragment;

import com.lantarel.app.base.BaseRVFragment;
import com.lantarel.app.bean.ExaminationResult;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.ui.activity.CreatedExamActivity;
import com.lantarel.app.ui.activity.PracticeActivity;
import com.lantarel.app.ui.adapter.ExaminationFragmentAdapter;
import com.shengshiwp.kj.R;

import contract.ExamGuideView;

import app.contract.presenter.ExamGuidePresenter;

public class ExaminationFragment extends BaseRVFragment<ExamGuidePresenter, ExaminationResult.ModuleBean> implements ExamGuideView {

    /**
     * Read from the "type" argument. It stays 0 when no arguments are set and is passed to every
     * load.
     */
    public int type;

    @Override
    public void initView() {
        initAdapter(ExaminationFragmentAdapter.class, true, false, true);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // getInt returns 0 if the bundle has no "type" key.
            type = getArguments().getInt("type");
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Loads lazily, only when shown with an empty list. Coming back to a filled list does not
        // reload, so a refresh then needs an explicit pull.
        if (mAdapter.getCount() == 0 && visible) {
            onRefresh();
        }
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onActionClick(int actionId) {
        // Action 2 starts practice mode; any other action id, including unknown ones, opens exam
        // creation.
        if (actionId == 2) {
            PracticeActivity.start(mContext);
        } else {
            CreatedExamActivity.start(mContext);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPresenter.loadGuideItems(type);

    }

    @Override
    public void onExaminationLoaded(ExaminationResult response) {
        mRecyclerView.setRefreshing(false);
        // Clearing before adding makes each result replace the list instead of appending to it.
        mAdapter.clear();
        mAdapter.addAll(response.data);
    }

    @Override
    public void onError(Exception e) {
        // On failure only the spinner stops; the rows already shown stay as they were.
        mRecyclerView.setRefreshing(false);
    }
}
