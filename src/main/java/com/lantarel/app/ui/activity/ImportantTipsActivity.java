/*
 * Shows the list of exam tips for one exam and lets the user go on to recording once they have
 * read them. The exam number and type come in as intent extras in initData, and initView, the tip
 * loader and the launched activity all use them. Tips arrive from the presenter through
 * showExamTips or onError, and both stop the pull-to-refresh spinner. Tapping the agree button
 * opens RecordPrepareActivity for a result, and a RESULT_OK reply closes this screen. The exam
 * type also picks the button labels and which info page the "view more" link opens.
 */
package com.lantarel.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lantarel.app.base.BaseRvActivity;
import com.lantarel.app.bean.ExamTipsRes;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.ui.adapter.ImportantTipsAdapter;
import com.lantarel.app.utils.ClickUtils;
import com.lantarel.app.utils.mananger.AppConfigManager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

import contract.ImportantTipsView;

import app.contract.presenter.ExamTipsPresenter;

import java.util.List;

public class ImportantTipsActivity extends BaseRvActivity<ExamTipsPresenter, ExamTipsRes> implements ImportantTipsView {
    /**
     * Registered in the instance initializer because AndroidX only accepts result registrations
     * made before the activity reaches STARTED, so it cannot be created lazily in a click handler.
     */
    public final ActivityResultLauncher<Integer> launcher;
    @BindView(R.id.view_agree)
    QMUIRoundButton mViewAgree;
    @BindView(R.id.tv_tips_view_more)
    TextView mTvViewMore;
    public String examNumber;
    public int examType;

    {
        // The contract maps an Integer input to the intent that starts recording and hands the raw
        // result code back to onRecordResult.
        launcher = registerForActivityResult(new ActivityResultContract<Integer, Integer>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Integer input) {
                // The extras are read from the fields when launch is called, not when the contract
                // is registered, so this sees the values set later in initData.
                Intent intent = new Intent(context, RecordPrepareActivity.class);
                intent.putExtra("exam_number", examNumber);
                intent.putExtra("exam_type", examType);
                return intent;
            }

            @Override
            public Integer parseResult(int resultCode, @Nullable Intent intent) {
                // Only the result code is kept; any data in the returned intent is dropped.
                return resultCode;
            }
        }, this::onRecordResult);
    }

    private void loadExamTips() {
        // Used as the pull-to-refresh callback; each call re-requests the whole list, and
        // showExamTips replaces it.
        mPresenter.loadExamTips(examNumber, examType);
    }

    private void onAgreeClick(Object o) throws Exception {
        // The Integer input is never read by createIntent, so 0 is only a placeholder argument.
        launcher.launch(0);
    }

    private void onViewMoreClick(Object o) throws Exception {
        // An exam type of 1 opens the page under key ss_h5_101_url, and every other type,
        // including 3 and the default 0, opens ss_h5_yinji_url.
        WebViewActivity.startWithTitle(mActivity, "考级须知", examType == 1 ? AppConfigManager.getInstance().getUrl("ss_h5_101_url") : AppConfigManager.getInstance().getUrl("ss_h5_yinji_url"));
    }

    private void onRecordResult(Integer result) {
        // Any other code, such as RESULT_CANCELED when the user backs out, leaves this screen open
        // so recording can be retried.
        if (result == Activity.RESULT_OK) {
            this.finish();
        }
    }


    @Override
    public void showExamTips(List<ExamTipsRes> items) {
        // The spinner is stopped before the data changes, so it also stops on a refresh that
        // returns an empty list.
        mRecyclerView.setRefreshing(false);
        // The list is cleared before adding, so a refresh replaces the old tips instead of
        // appending duplicates.
        mAdapter.clear();
        mAdapter.addAll(items);
    }

    @Override
    public void onError(Exception e) {
        // The error is not shown; the only effect is that the refresh spinner stops and the
        // current list stays.
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showIdentifiedType(int identifiedType) {
    }


    public static void start(Context context, String examNumber, int examType) {
        Intent intent = new Intent(context, ImportantTipsActivity.class);
        intent.putExtra("exam_number", examNumber);
        intent.putExtra("exam_type", examType);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        initAdapter(ImportantTipsAdapter.class, true, false);
        mRecyclerView.setRefreshListener(this::loadExamTips);
        mRecyclerView.setItemDivider(ContextCompat.getColor(this, R.color.common_bg_grey), 4, (int) getResources().getDimension(R.dimen.common_margin_large),
                (int) getResources().getDimension(R.dimen.common_margin_large));
        // Only types 1 and 3 get their own labels; any other type keeps the texts set in the
        // layout.
        if (examType == 1) {
            mTvViewMore.setText("《考级说明》");
            mViewAgree.setText("我已阅读，开始录制");
        } else if (examType == 3) {
            mTvViewMore.setText("《音基考级操作说明》");
            mViewAgree.setText("我已阅读，开始考试");
        }
        ClickUtils.click(mViewAgree, this::onAgreeClick);
        ClickUtils.click(mTvViewMore, this::onViewMoreClick);

        // Starts the first load directly rather than through the refresh listener.
        mPresenter.loadExamTips(examNumber, examType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_important_tips;
    }

    @Override
    public void initData() {
        // initView reads examType and the launcher reads both fields, so initData has to run
        // before either of them.
        examNumber = getIntent().getStringExtra("exam_number");
        // A missing exam_type extra becomes 0, which gets neither label branch in initView.
        examType = getIntent().getIntExtra("exam_type", 0);
    }

    @Override
    public void initTitle() {
        mTvTitle.setText("重要提示");
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

}
