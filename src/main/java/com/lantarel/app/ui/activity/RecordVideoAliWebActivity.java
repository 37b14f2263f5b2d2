/*
 * Runs the face-verification step before an exam: it joins a real-time video channel shown full
 * screen, counts down, takes three screenshots of the preview and sends them one at a time for
 * face comparison. A passing comparison shrinks the preview to a draggable thumbnail and offers a
 * button that asks the server to start recording; on success the exam web page is loaded into the
 * web view, which was hidden until then. A failure after all three uploads, a request error, or no
 * pass within five seconds of the last capture shows a deny panel; its retry closes the page, and
 * onDestroy then reopens the preparation page because examFinished is set. examState, the capture
 * flags, capturedPaths, uploadIndex, faceCheckPending and faceDenied carry this flow between
 * timer, capture and presenter callbacks. Media volume is raised to maximum at start, when
 * recording begins and after Bluetooth state or connection broadcasts.
 */
package com.lantarel.app.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.lantarel.app.AppApplication;
import com.lantarel.app.base.BaseActivity;
import com.lantarel.app.bean.CompareFaceResult;
import com.lantarel.app.bean.StartRtcRecordResult;
import com.lantarel.app.bean.VideoParams;
import com.lantarel.app.exception.ApiException;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.utils.AppUtils;
import com.lantarel.app.utils.ClickUtils;
import com.lantarel.app.utils.Constant;
import com.lantarel.app.utils.DialogUtil;
import com.lantarel.app.utils.DisplayUtil;
import com.lantarel.app.utils.LogUtils;
import com.lantarel.app.utils.MyCountTimer;
import com.lantarel.app.utils.image.ImageUtil;
import com.lantarel.app.utils.mananger.AccountManager;
import com.lantarel.app.utils.mananger.AppConfigManager;
import com.lantarel.app.utils.webview.CookieUtil;
import com.lantarel.app.utils.webview.JsInterface;
import com.lantarel.app.view.DragAliCallView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

import contract.FaceRecordContact;

import app.contract.presenter.FaceRecordPresenter;


import capture.CaptureResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import event.CloseEvent;
import event.LoginEvent;

public class RecordVideoAliWebActivity extends BaseWebViewActivity<FaceRecordPresenter> implements FaceRecordContact.IFaceRecordView {

    /**
     * Video preview and channel client, looked up by id in initView rather than bound, and sized
     * and positioned by setPreviewFullScreen.
     */
    public DragAliCallView callView;


    @BindView(R.id.tv_tips)
    TextView mTvTopTips;
    @BindView(R.id.rr_bottom_container)
    View mViewBottomContainer;
    @BindView(R.id.ll_guide_outline)
    View mVOutline;
    @BindView(R.id.iv_guide_outline)
    ImageView mIvOutline;
    @BindView(R.id.button_capture)
    QMUIRoundButton buttonCapture;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.tv_prepare_time)
    TextView mTvPrepareTime;
    @BindView(R.id.tv_cancel)
    View mViewCancel;
    @BindView(R.id.view_top_bar)
    View mViewTopBar;

    @BindView(R.id.exam_photo_pass)
    View examPhotoPass;
    @BindView(R.id.tv_face_pass_info)
    TextView mTvFacePassInfo;
    @BindView(R.id.button_capture_start)
    View btnStartExam;

    @BindView(R.id.tv_deny_info)
    TextView tvDenyInfo;
    @BindView(R.id.button_assess_retry)
    View btnRetryExam;
    @BindView(R.id.exam_photo_deny)
    View examPhotoDeny;
    /**
     * 预准准备完成的状态
     * 0.开始准备人脸识别
     * 1.人脸识别准备
     * 2.识别中
     * 4.识别完成
     */
    public int examState = 0;
    public MyCountTimer prepareTimer;
    /**
     * 人脸识别是否尚未通过
     */
    public boolean faceCheckPending = true;
    /**
     * Set once the deny panel is shown; from then on onCompareFace ignores late results and the
     * five-second fallback after the third capture does nothing.
     */
    public boolean faceDenied;
    /**
     * Each of these three flags guards one screenshot in onCountdownTick, so a tick value that
     * repeats cannot capture twice.
     */
    public boolean captureOneDone;
    public boolean captureTwoDone;
    public boolean captureThreeDone;

    /**
     * Read from the intent in readIntentUrl; the page finishes at once when it is missing, and
     * most later steps read its ids and RTC parameters.
     */
    public VideoParams.VideoParam videoParam;

    /**
     * Screenshot file paths in the order the captures succeeded, read by uploadCapturedImage by
     * position.
     */
    public final List<String> capturedPaths = new ArrayList<>();

    /**
     * Number of images already sent for comparison, from 0 up to the number of stored paths.
     */
    public int uploadIndex;

    /**
     * Passes the parameters under "data" and their exam URL under "url"; readIntentUrl reads them
     * back, and atNo stays null on this path.
     */
    public static void launch(BaseActivity activity, VideoParams.VideoParam videoParam) {
        Intent intent = new Intent(activity, RecordVideoAliWebActivity.class);
        intent.putExtra("data", videoParam);
        intent.putExtra("url", videoParam.examUrl);
        activity.startActivityWithAnim(intent, R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Same as launch but also passes atNo, which is later used for the page cookie and for the
     * return to the preparation page.
     */
    public static void launchWithAtNo(BaseActivity activity, VideoParams.VideoParam videoParam, String atNo) {
        Intent intent = new Intent(activity, RecordVideoAliWebActivity.class);
        intent.putExtra("data", videoParam);
        intent.putExtra("url", videoParam.examUrl);
        intent.putExtra("atNo", atNo);
        activity.startActivityWithAnim(intent, R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Keeps the screen on while the camera is live, and the full-screen flag hides the status
        // bar behind the preview.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }


    @Override
    public void readIntentUrl() {
        showLoading();
        super.readIntentUrl();
        // atNo is read before the null check, so it is set even when the page finishes because no
        // video parameters arrived.
        atNo = getIntent().getStringExtra("atNo");
        videoParam = (VideoParams.VideoParam) getIntent().getSerializableExtra("data");
        if (videoParam == null) {
            finish();
            return;
        }
        // Created only when videoParam is present; onDestroy checks for null before cancelling it.
        prepareTimer = new MyCountTimer(5000, 1);
    }

    /**
     * Makes only the bracketed agreement title clickable, opening the configured privacy article
     * in a web page.
     */
    public final void setupAgreementText() {
        String text = "点击按钮表示您已阅读并同意《用户隐私协议》";
        SpannableString span = new SpannableString(text);
        ClickableSpan link = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                WebViewActivity.startWithUrl(mActivity, AppConfigManager.getInstance().getUrl("ss_h5_article_privacy"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mActivity.getResources().getColor(R.color.main_blue));
                ds.setUnderlineText(false);
            }
        };
        // Index 13 is the opening bracket 《 of the 21-character text, so the link covers 《用户隐私协议》,
        // indexes 13 to 20.
        span.setSpan(link, 13, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        //不关闭高亮 点击的时候是灰色的背景色 此处关闭高亮
        mTvAgreement.setHighlightColor(Color.TRANSPARENT);
        mTvAgreement.setText(span);
    }

    @Override
    public void initView() {
        super.initView();

        examPhotoPass.setVisibility(View.GONE);
        examPhotoDeny.setVisibility(View.GONE);
        setupAgreementText();
        callView = findViewById(R.id.gl_surface_view);
        // The web view stays hidden until onStartRtcRecord, so the camera preview owns the screen
        // during face checks.
        webView.setVisibility(View.GONE);
        setPreviewFullScreen(true);
        ViewGroup.LayoutParams layoutParams = callView.getLayoutParams();
        layoutParams.height = DisplayUtil.getScreenSize(mActivity)[1];
        layoutParams.width = DisplayUtil.getScreenSize(mActivity)[0];
        callView.setLayoutParams(layoutParams);
        // Joining is deferred 500 ms on the preview's own queue, after its full-screen size has
        // been applied above.
        callView.postDelayed(() -> joinRtcChannel(),
                500);

        // Shows the stored face picture as the guide outline before any step starts; updateStepUi
        // shows it again at step 1.
        if (videoParam.video_face != null) {
            showFaceImage(videoParam.video_face, 0);
        }

        ClickUtils.click(mViewCancel, this::finishOnCancel);
        ClickUtils.click(buttonCapture, this::onCaptureButtonClick);
        // Countdown wiring: each tick drives the captures in onCountdownTick and the end moves to
        // state 4.
        prepareTimer.setEndListener(this::onPrepareCountdownEnd);

        // Initial label before the timer starts, with the number 5 shown in red.
        mTvPrepareTime.setText(Html.fromHtml("<font color='#CC1010'>5</font> 秒倒计时"));
        prepareTimer.setOnChangeListener(this::onCountdownTick);
        hideLoading();
        maximizeVolume();
        BluetoothAdapter.getDefaultAdapter();
        IntentFilter bluetoothFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // The same receiver is registered under three filters; the single unregisterReceiver call
        // in onDestroy removes all three registrations.
        registerReceiver(bluetoothReceiver, bluetoothFilter);
        IntentFilter connectedFilter = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
        registerReceiver(bluetoothReceiver, connectedFilter);
        IntentFilter disconnectedFilter = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(bluetoothReceiver, disconnectedFilter);
    }


    /**
     * Restores full media volume after Bluetooth audio routes change; each case delays the call,
     * 500 ms for adapter-off and disconnect and 3000 ms for a new connection.
     */
    public final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null)
                return;

            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    // Only the switch to off matters; turning on and intermediate states are
                    // ignored.
                    if (state == BluetoothAdapter.STATE_OFF) {
                        if (handler != null) {
                            //延迟后再把媒体音量调到最大
                            handler.postDelayed(this::onBluetoothStateOff, 500);
                        }
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    if (handler != null) {
                        //延迟后再把媒体音量调到最大
                        handler.postDelayed(this::onAclConnected, 3000);
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    if (handler != null) {
                        //延迟后再把媒体音量调到最大
                        handler.postDelayed(this::onAclDisconnected, 500);
                    }
                    break;
                default:
                    break;
            }
        }

        private void onAclConnected() {
            maximizeVolume();
        }

        private void onAclDisconnected() {
            maximizeVolume();
        }

        private void onBluetoothStateOff() {
            maximizeVolume();
        }
    };

    /**
     * Cancel closes the page without setting examFinished, so onDestroy does not reopen the
     * preparation page.
     */
    private void finishOnCancel(Object obj) throws Exception {
        finish();
    }

    /**
     * Each click advances examState one step; from 0 it starts the five-second countdown, and at 6
     * it either asks to confirm ending the exam when an exam_id exists or just closes the page.
     */
    private void onCaptureButtonClick(Object obj) throws Exception {
        if (examState == 0) {
            examState = 1;
            // Starting the timer hands control to onCountdownTick and onPrepareCountdownEnd, which
            // set examState themselves.
            prepareTimer.start();
        } else if (examState == 1) {
            examState = 2;
        } else if (examState == 2) {
            examState = 3;
        } else if (examState == 3) {
            examState = 4;
        } else if (examState == 4) {
            examState = 6;
        } else if (examState == 6) {
            // With an exam_id the dialog offers continue or end; the end button goes to
            // onEndExamDialogClick.
            if (!TextUtils.isEmpty(videoParam.exam_id)) {
                DialogUtil.showMessagePositiveDialog(mActivity,
                        "提示",
                        "请确认是否结束本次考试?",
                        "继续考试",
                        null, "结束考试",
                        (qmuiDialog, i) -> onEndExamDialogClick(qmuiDialog, i),
                        false);
            } else {
                finish();
            }
        }
        // Refreshes the UI for the new state; updateStepUi has branches only for states 0, 1 and
        // 2.
        updateStepUi(examState);

    }

    /**
     * Moves straight to state 4 and hides the countdown label; the captures and uploads run on
     * their own callbacks.
     */
    private void onPrepareCountdownEnd() {
        examState = 4;
        mTvPrepareTime.setVisibility(View.GONE);
        updateStepUi(examState);
    }

    /**
     * second - 5 equals -1, -2 and -3 when the tick value is 4, 3 and 2, so the three screenshots
     * are taken at those ticks, each named by the current time in milliseconds.
     */
    private void onCountdownTick(int second) {
        mTvPrepareTime.setText(Html.fromHtml("开始人脸识别<font color='#CC1010'>" + second + "</font>秒"));
        // Every tick forces state 2 and its tip text, whatever the button flow set before.
        examState = 2;
        updateStepUi(2);
        if (second - 5 == -1 && !captureOneDone) {
            captureScreenshot(System.currentTimeMillis() + ".jpg", 1);
            captureOneDone = true;
        }

        if (second - 5 == -2 && !captureTwoDone) {
            captureScreenshot(System.currentTimeMillis() + ".jpg", 2);
            captureTwoDone = true;
        }

        if (second - 5 == -3 && !captureThreeDone) {
            captureScreenshot(System.currentTimeMillis() + ".jpg", 3);
            captureThreeDone = true;
        }
    }


    /**
     * Runs on the UI thread; only a successful join is passed on to the preview, and a failed one
     * changes nothing here.
     */
    private void handleJoinResult(boolean joined) {
        if (joined) {
            callView.onJoinChannelResult();
        }
    }


    /**
     * Sends the channel id and exam id to the presenter with the loading indicator shown;
     * onStartRtcRecord and onApiError both hide it again.
     */
    private void startRtcRecord(Object obj) throws Exception {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("channel_id", videoParam.ali_rtc_param.channel_id);
        params.put("exam_id", videoParam.exam_id);
        mPresenter.startRecord(params);
    }


    /**
     * 重新验证人脸
     */
    private void onRetryClick(Object obj) throws Exception {
        // Retry does not capture again on this page; it closes it and onDestroy opens the
        // preparation page.
        endExam();
    }


    /**
     * 结束考试按钮的回调
     */
    public static void onEndExamDialogClick(QMUIDialog qmuiDialog, int which) {

    }

    /**
     * 关闭当前页面，销毁时返回准备页
     */
    public final void endExam() {
        // The flag must be set before the close, because onDestroy reads it to decide whether to
        // launch the preparation page.
        examFinished = true;
        onCloseEvent(new CloseEvent());
    }

    /**
     * The "返回" choice in the error dialog closes the page without returning to the preparation
     * page.
     */
    private void onExitDialogConfirm(QMUIDialog qmuiDialog, int which) {
        finish();
    }

    /**
     * The "重新进入" choice in the error dialog re-enters through the preparation page via endExam.
     */
    private void onRetryDialogConfirm(QMUIDialog qmuiDialog, int which) {
        endExam();
    }


    /**
     * Takes the state as a parameter, which shadows the field, so callers may pass a value that
     * differs from examState.
     */
    public final void updateStepUi(int examState) {
        if (examState == 0) {
            buttonCapture.setVisibility(View.VISIBLE);
            buttonCapture.setText("开始身份认证");
        } else if (examState == 1) {
            mTvTopTips.setText("准备摄录考生正面像");
            if (videoParam != null && !TextUtils.isEmpty(videoParam.video_face)) {
                showFaceImage(videoParam.video_face, 0);
            }
            // INVISIBLE keeps the button's space in the layout, and disabling both views blocks
            // further clicks during the countdown.
            buttonCapture.setVisibility(View.INVISIBLE);
            mTvAgreement.setVisibility(View.INVISIBLE);
            buttonCapture.setEnabled(false);
            mTvAgreement.setEnabled(false);
        } else if (examState == 2) {
            mTvTopTips.setText("请摄录考生正面像5秒");
        }
    }

    /**
     * Full screen fills the display at the top and cannot be dragged; otherwise the preview
     * becomes a 51 by 90 dp thumbnail placed 50 dp from the top that can be dragged.
     */
    public final void setPreviewFullScreen(boolean fullScreen) {
        ViewGroup.LayoutParams layoutParams = callView.getLayoutParams();
        callView.setDragAble(!fullScreen);
        if (fullScreen) {
            layoutParams.height = DisplayUtil.getScreenSize(mActivity)[1];
            layoutParams.width = DisplayUtil.getScreenSize(mActivity)[0];
            callView.setY(DisplayUtil.dip2px(mActivity, 0));
        } else {
            layoutParams.height = DisplayUtil.dip2px(mActivity, 90);
            layoutParams.width = DisplayUtil.dip2px(mActivity, 51);
            callView.setY(DisplayUtil.dip2px(mActivity, 50));
        }
        callView.setLayoutParams(layoutParams);
    }

    @Override
    public int getWebViewId() {
        return R.id.web_view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ali_record_video_web;
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadUrlWithParams() {

    }

    @Override
    public void initTitle() {

    }

    /**
     * Joins with the RTC parameters from videoParam and the logged-in user name, then turns on the
     * speakerphone; videoParam.ali_rtc_param must be non-null here.
     */
    public final void joinRtcChannel() {
        boolean joined = callView.joinChannel(videoParam.ali_rtc_param.user_id,
                AccountManager.getInstance().getUserName(),
                videoParam.ali_rtc_param.app_id,
                videoParam.ali_rtc_param.token,
                videoParam.ali_rtc_param.channel_id,
                videoParam.ali_rtc_param.gslb);
        // The join result is posted through runOnUiThread so the preview is updated on the UI
        // thread.
        runOnUiThread(() -> handleJoinResult(joined));
        callView.enableSpeakerphone(true);
    }


    /**
     * Set only by endExam; onDestroy reads it, launches the preparation page and clears it.
     */
    public boolean examFinished;

    /**
     * Sets the login cookie for the exam URL and rewrites the url field with platform and app
     * version parameters before loading it.
     */
    public final void loadExamPage() {
        if (AccountManager.getInstance().isLogin()) {
            if (!TextUtils.isEmpty(atNo)) {
                // With an atNo the cookie is set with it; otherwise the plain cookie is used.
                // Nothing is set when no one is logged in.
                CookieUtil.getInstance().setCookie(url, atNo);
            } else {
                CookieUtil.getInstance().setCookie(url);
            }
        }
        // Picks the separator by whether a query exists: "…/exam" becomes
        // "…/exam?system=android&version=v<name>", and "…/exam?id=1" becomes
        // "…/exam?id=1&system=android&version=v<name>".
        if (url.contains("?")) {
            url += "&";
        } else {
            url += "?";
        }
        url = url + "system=android";
        url = url + "&version=v" + AppUtils.getAppVersionName(AppApplication.getInstance());
        webView.loadUrl(url);
    }


    /**
     * Skipped while the page is finishing; flag 0 sets the music stream to its maximum without
     * showing the system volume panel.
     */
    public final void maximizeVolume() {
        if (isFinishing())
            return;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // 获得最大音量
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 设置媒体音量
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
    }


    /**
     * Hides the face guide and tips, shrinks the preview to the thumbnail, and binds the start
     * button to startRtcRecord.
     */
    public final void showFacePassed() {
        examPhotoPass.setVisibility(View.VISIBLE);
        mIvOutline.setVisibility(View.GONE);
        mVOutline.setVisibility(View.GONE);
        mTvTopTips.setVisibility(View.GONE);
        mTvFacePassInfo.setText(AppConfigManager.getInstance().getYinjiConfirmMessage());
        setPreviewFullScreen(false);
        mViewBottomContainer.setVisibility(View.GONE);
        ClickUtils.click(btnStartExam, this::startRtcRecord);
    }

    /**
     * Marks the check as denied, hides the preview and pass panel, shows the reason, and binds
     * retry to onRetryClick.
     */
    public final void showDenyInfo(String message) {
        faceDenied = true;
        tvDenyInfo.setText(message);
        mTvTopTips.setText("");
        mTvPrepareTime.setVisibility(View.GONE);
        examPhotoDeny.setVisibility(View.VISIBLE);
        callView.setVisibility(View.GONE);
        examPhotoPass.setVisibility(View.GONE);
        ClickUtils.click(btnRetryExam, this::onRetryClick);
    }

    /**
     * Does nothing once a pass has arrived; otherwise sends the image at index and counts it.
     * Example with three stored paths: uploads 0, 1 and 2 raise uploadIndex to 3, and a third
     * failure then shows the deny panel.
     */
    public final void uploadCapturedImage(int index) {
        if (!faceCheckPending) {
            return;
        }
        // The size check uses uploadIndex, while the path comes from index; in the onCompareFace
        // chain both are equal. With only two stored paths, the call after two failures sends
        // nothing and leaves the five-second fallback to show the deny panel.
        if (capturedPaths != null && capturedPaths.size() > uploadIndex) {
            String imgPath = capturedPaths.get(index);
            mPresenter.compareFace(imgPath, videoParam.exam_id, videoParam.videoType + "");
            // Counts images already sent; onCompareFace treats 3 as all captures used up.
            uploadIndex += 1;
        }
    }

    /**
     * Takes nothing when no one is logged in or videoParam is missing; step says which of the
     * three countdown captures this is.
     */
    public final void captureScreenshot(String filename, final int step) {
        if (!AccountManager.getInstance().isLogin() || videoParam == null) {
            //验证没有登录或者没有视频信息
            return;
        }
        // Saves the frame under Constant.IMG_PATH with the given file name and reports the path
        // through the listener.
        callView.captureScreen(Constant.IMG_PATH, filename, new CaptureResultListener() {
            @Override
            public void onCaptureSuccess(String path) {
                LogUtils.e(tag, "path==" + path);
                // Paths are stored in the order captures succeed, so index 0 is the first
                // successful one, whatever its step.
                capturedPaths.add(path);
                // Only the third capture starts uploading, so all three paths are normally in
                // capturedPaths before the first comparison; uploads then chain through
                // onCompareFace one at a time.
                if (step == 3) {
                    uploadCapturedImage(0);
                    // If no passing result has arrived 5 seconds after the third capture, the page
                    // shows the deny panel; a pass sets faceCheckPending to false and an earlier
                    // deny sets faceDenied, and either one suppresses this fallback.
                    buttonCapture.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!faceDenied && faceCheckPending) {
                                showDenyInfo("身份验证未通过，可能原因：照片不合格、光线太暗、背景过于复杂、距离太远等");
                            }

                        }
                    }, 5000);
                }
            }

            @Override
            public void onCaptureFailed(String path, String errorMessage) {
                LogUtils.e(tag, "path==" + path + "  errormsg" + errorMessage);
            }
        });
    }

    /**
     * Loads the image into the guide outline view, with defaultImg as the placeholder resource.
     */
    public final void showFaceImage(String url, int defaultImg) {
        ImageUtil.setImage(mActivity, url, mIvOutline, defaultImg);
    }


    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }


    /**
     * Back first steps through the exam page's web history and closes the page only when there is
     * none.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void login(LoginEvent loginEvent) {
        // After a login, the cookie for the current page is refreshed before reloading, so the
        // reload carries the new session.
        if (AccountManager.getInstance().isLogin()) {
            CookieUtil.getInstance().setCookie(webView.getUrl());
        }
        webView.reload();
    }

    /**
     * Leaves the channel before finishing; endExam and the web page's end and cancel actions also
     * come here.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onCloseEvent(CloseEvent event) {
        callView.leaveChannel();
        hideLoading();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Leaves the channel again on destroy, so a close that did not pass through onCloseEvent
        // also leaves it.
        callView.leaveChannel();
        if (examFinished) {
            // Reopens the preparation page with the same exam id, video type and atNo, and clears
            // the flag right after.
            RecordPrepareActivity.startWithAtNo(
                    mActivity,
                    videoParam.exam_id,
                    videoParam.videoType,
                    atNo
            );
            examFinished = false;
        }
        super.onDestroy();
        // Cancelling stops pending ticks and the end callback from reaching views that are being
        // destroyed.
        if (prepareTimer != null) {
            prepareTimer.cancel();
            prepareTimer = null;
        }
        //取消注册广播
        if (bluetoothReceiver != null) {
            unregisterReceiver(bluetoothReceiver);
        }


    }


    @Override
    public void finish() {
        hideLoading();
        super.finish();
    }

    @Override
    public void handleAction(int action) {
        super.handleAction(action);
        // The exam's end and cancel actions from the web page close this page the same way as a
        // close event, leaving the channel first.
        if (action == JsInterface.MSG_EXAM_END
                || action == JsInterface.MSG_EXAM_CANCEL
        ) {
            onCloseEvent(new CloseEvent());
        }
    }

    @Override
    public void onStartRtcRecord(StartRtcRecordResult startRtcRecordResult) {
        hideLoading();
        loadExamPage();
        examPhotoPass.setVisibility(View.GONE);
        mViewTopBar.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        maximizeVolume();
    }

    @Override
    public void onCompareFace(CompareFaceResult compareFaceResult) {
        // Results that come after the deny panel, for example after the five-second fallback, are
        // dropped.
        if (faceDenied) return;
        if (compareFaceResult.getCode() == 200) {
            faceCheckPending = false;
            showFacePassed();
        } else {
            faceCheckPending = true;
            // uploadIndex counts images already sent, so 3 means every capture failed; below 3 the
            // next stored image is sent.
            if (uploadIndex == 3) {
                showDenyInfo(compareFaceResult.getMessages());
            } else {
                uploadCapturedImage(uploadIndex);
            }
        }
    }

    @Override
    public void onError(Exception e) {
        // Any request error shows the deny panel, with the server message for API errors and a
        // generic retry-later text otherwise.
        if (e instanceof ApiException) {
            showDenyInfo(((ApiException) e).getErrorMessage());
        } else {
            showDenyInfo("服务器请求错误,请稍后再试");
        }
    }

    @Override
    public void onApiError(ApiException e) {
        hideLoading();
        // A non-200 code shows a dialog whose two buttons either close the page or return to the
        // preparation page through endExam; a 200 code only hides the loading indicator.
        if (e.getCode() != 200) {
            DialogUtil.showMessagePositiveDialog(mActivity,
                    "错误提醒",
                    e.getErrorMessage(),
                    "返回",
                    this::onExitDialogConfirm,
                    "重新进入",
                    this::onRetryDialogConfirm,
                    false,
                    false);
        }
    }

}
