/*
 * Deprecated screen with a recycler view, a create-new-exam link and a path label. Clicking the
 * path label opens the file at filePath in an external viewer and then starts VideoPlayerActivity
 * with the same path. The create link and the initData, injectComponent and agreeTips callbacks
 * have empty bodies.
 */
package com.lantarel.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.lantarel.app.base.BaseActivity;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.utils.ClickUtils;
import com.lantarel.app.utils.FileUtils;
import com.lantarel.app.utils.ToastUtil;
import com.lantarel.app.view.recyclerview.EasyRecyclerView;
import com.shengshiwp.kj.R;

import java.io.File;

import event.AgreeTipsEvent;
import event.RecordStateChangeEvent;

/**
 * 未完成的考级
 */

@Deprecated
public class CreatedExamActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    EasyRecyclerView mRecyclerView;

    @BindView(R.id.tv_create_new_exam)
    TextView mTvCreateNewExam;

    @BindView(R.id.tv_location)
    TextView mTvPath;


    /**
     * Starts empty and is not assigned in this class; the path click passes it to both the
     * external viewer and the video player.
     */
    public String filePath = "";
    public Double amount = 0.0;


    public static void start(Context context) {
        Intent intent = new Intent(context, CreatedExamActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The create handler is a static method reference and the path handler an instance one,
        // both bound through ClickUtils.
        ClickUtils.click(mTvCreateNewExam, CreatedExamActivity::onCreateNewExamClick);
        ClickUtils.click(mTvPath, this::onPathClick);
    }

    private void onPathClick(Object o) throws Exception {
        // The external viewer is started first and the in-app player right after it, so both are
        // launched for one click.
        openFile(new File(filePath));
        VideoPlayerActivity.launchWithPath(mContext, filePath);
    }


    /**
     * Builds a view intent from a file Uri and the MIME type that FileUtils derives from the file.
     * Any exception while starting it, such as no app handling that type, ends in a toast instead.
     */
    public final void openFile(File file) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            String type = FileUtils.getMIMEType(file);
            intent.setDataAndType(Uri.fromFile(file), type);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.Companion.showToast(mContext, R.string.dont_have_app_to_open_file);
        }

    }

    public static void onCreateNewExamClick(Object o) throws Exception {
    }

    @Override
    public void initData() {
    }


    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_created_exam;
    }

    @Override
    public void initTitle() {
        mTvTitle.setText("未完成的考级");
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void recordStateChangeEvent(RecordStateChangeEvent event) {
        throw null;
    }


    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void agreeTips(AgreeTipsEvent event) {
    }
}
