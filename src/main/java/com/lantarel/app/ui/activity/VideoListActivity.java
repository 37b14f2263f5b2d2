/*
 * Lists the videos for one exam and offers buttons to record again or to upload. initParams reads
 * the exam number, type and atNo from the intent. initData then asks the presenter for recording
 * parameters and for local videos. The presenter answers through onVideoParamsLoaded, which turns
 * the record button on or off, and through showVideoList, which fills the adapter. Each button
 * opens another screen and then finishes this one.
 */
package com.lantarel.app.ui.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.lantarel.app.base.BaseRvActivity;
import com.lantarel.app.bean.HistoryVideoData;
import com.lantarel.app.bean.VideoParams;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.ui.adapter.VideoListAdapter;
import com.lantarel.app.utils.ClickUtils;
import com.lantarel.app.utils.ToastUtil;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

import contract.VideoListView;

import app.contract.presenter.VideoListPresenter;

@Deprecated
public class VideoListActivity extends BaseRvActivity<VideoListPresenter, HistoryVideoData.ModuleBean>
    implements VideoListView {

  public String examNumber;
  @BindView(R.id.view_video_list_button_record)
  QMUIRoundButton mTryAgainButton;
  @BindView(R.id.view_video_list_button_upload)
  QMUIRoundButton mUploadButton;
  public int examType;
  public VideoParams videoParams;
  public String atNo;

  public static void launch(Context context, String examNumber, int examType) {
    Intent intent = new Intent(context, VideoListActivity.class);
    intent.putExtra("exam_number", examNumber);
    intent.putExtra("examType", examType);
    context.startActivity(intent);
  }

  @Override
  public void initData() {
    showLoading();
    initAdapter(VideoListAdapter.class, false, false);
    // examType goes to this call as its decimal string, so 2 becomes "2", while loadLocalVideos
    // below gets the int.
    mPresenter.loadVideoParams(examNumber, examType + "");
    // Recording starts disabled; onVideoParamsLoaded enables it once parameters that allow it arrive.
    mTryAgainButton.setEnabled(false);
    mTryAgainButton.setBackgroundColor(getResources().getColor(R.color.yy_button_state_disable));
    ClickUtils.click(mTryAgainButton, this::startRecord);
    ClickUtils.click(mUploadButton, this::startUpload);
    mPresenter.loadLocalVideos(examNumber, examType);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_video_list;
  }

  @Override
  public void initParams() {
    examNumber = getIntent().getStringExtra("exam_number");
    // -1 means the examType extra is missing, and the check below then shows a toast and finishes
    // the screen.
    examType = getIntent().getIntExtra("examType", -1);
    atNo = getIntent().getStringExtra("atNo");
    if (examType == -1) {
      ToastUtil.Companion.showToast(mContext, "视频类型未知");
      this.finish();
    }
  }

  @Override
  public void initTitle() {
    mTvTitle.setText("视频列表");
  }

  @Override
  public void injectComponent(AppComponent appComponent) {
    appComponent.inject(this);
  }

  @Override
  public void onVideoParamsLoaded(VideoParams videoParams) {
    hideLoading();
    this.videoParams = videoParams;
    // The button is enabled only when the params and their data are present and record_enable
    // equals 1. Any other value, such as 0, or a null reply keeps it disabled.
    if (this.videoParams != null && videoParams.data != null && videoParams.data.record_enable == 1) {
      mTryAgainButton.setEnabled(true);
      mTryAgainButton.setBackgroundColor(getResources().getColor(R.color.s_app_color_green_1));
    } else {
      mTryAgainButton.setEnabled(false);
      mTryAgainButton.setBackgroundColor(getResources().getColor(R.color.yy_button_state_disable));
    }

  }

  @Override
  public void showVideoList(HistoryVideoData videoList) {
    // addAll appends, so a second delivery adds to the items already shown instead of replacing
    // them.
    mAdapter.addAll(videoList.data);
  }

  @Override
  public void onPageChanged(int pageIndex) {

  }

  @Override
  public void onError(Exception e) {
    hideLoading();
  }


  private void startRecord(Object o) throws Exception {
    // Reached only once onVideoParamsLoaded has enabled the button with non-null params.
    VideoParams.VideoParam params = videoParams.data;
    // The exam type replaces whatever videoType the parameters carried, so type 3 picks the web
    // recorder, which also receives atNo.
    params.videoType = examType;
    if (params.videoType == 3) {
      RecordVideoAliWebActivity.launchWithAtNo(mContext, params, atNo);
    } else {
      RecordVideoAliActivity.launch(mContext, params);
    }
    // Called right after the recorder is started, so that transition has no enter animation and
    // uses fade_in as the exit animation.
    overridePendingTransition(0, R.anim.fade_in);

    // Finishing means back from the recorder does not return to this list.
    finish();
  }

  private void startUpload(Object o) throws Exception {
    UploadVideoActivity.startWithExamNumAndType(mContext, examNumber, examType);
    finish();
  }
}
