/*
 * Runs an audio device test screen that shows a web page and joins a real-time call. When a camera
 * is present, initView asks for camera and microphone permission, and a grant makes the presenter
 * fetch video parameters. onVideoParams joins the channel with those parameters, turns on the
 * speaker, raises music volume to maximum, enables external audio and asks the presenter to start
 * recording. onRecordResult keeps the record result so that onDestroy can stop recording by task
 * id before leaving the channel.
 */
package com.lantarel.app.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.view.View
import callback.PermissionCallback
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread
import com.lantarel.app.base.BaseActivity
import com.lantarel.app.bean.StartRtcRecordResult
import com.lantarel.app.bean.VideoParams
import com.lantarel.app.network.AppComponent
import com.lantarel.app.utils.DeviceUtil
import com.lantarel.app.utils.DialogUtil
import com.lantarel.app.utils.PermissionUtil
import com.lantarel.app.utils.mananger.AccountManager
import com.lantarel.app.utils.mananger.AppConfigManager
import com.lantarel.app.view.DragAliCallView
import com.shengshiwp.kj.R
import com.tencent.smtt.sdk.WebView
import contract.AudioTestView
import event.LoginEvent
import app.contract.presenter.AudioTestPresenter

class AudioTestActivity : BaseWebViewActivity<AudioTestPresenter>(), AudioTestView {

    override fun getLayoutId(): Int = R.layout.activity_audio_test
    private var cancelView: View? = null
    private var buttonView: View? = null
    private var bottomLayout: View? = null
    private var backView: View? = null
    /**
     * Filled from the launching intent in readIntentUrl; examType falls back to 0 when the extra
     * is absent.
     */
    private var examNumber: String? = null
    private var examType: Int? = null
    private var recordResult: StartRtcRecordResult? = null

    override fun initView() {
        super.initView()
        cancelView = findViewById(R.id.cancel)
        buttonView = findViewById(R.id.button)
        bottomLayout = findViewById(R.id.llBottom)
        backView = findViewById(R.id.ivBack)
        callView = findViewById(R.id.gl_surface_view)
        // Without a camera, the dialog's button finishes the screen and the early return skips the
        // listeners and the permission request, so no channel is joined.
        if (!DeviceUtil.hasCamera()) {
            DialogUtil.showMessagePositiveDialog(mActivity, "提示", resources.getString(R.string.dont_have_camera_error), "", null, "确定", { _, _ ->
                finish()
            }, false)
            return
        }

        cancelView?.setOnClickListener {
            finish()
        }

        buttonView?.setOnClickListener {
            // examType is nullable, so 0 is passed until it has been read.
            ImportantTipsActivity.start(mActivity, examNumber, examType ?: 0)
            finish()
        }

        backView?.setOnClickListener { finish() }


        val examPermission = resources.getString(R.string.exam_permission)
        PermissionUtil.requestPermissionWithDialog(this, examPermission, object : PermissionCallback() {
            override fun onNext(granted: Boolean) {
                onPermissionResult(granted)
            }

            fun onPermissionResult(isGranted: Boolean) {
                if (!isGranted) {
                    // A denial opens the permission settings page and skips the parameter request.
                    PermissionUtil.jumpPermissionPage(mActivity)
                } else {
                    showLoading()
                    // The loading indicator stays up until onVideoParams or onError hides it.
                    mPresenter.getVideoParams(AppConfigManager.getInstance().yinjiTestExamId, examType.toString())
                }
            }

        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    }

    companion object Launcher {
        /**
         * These extra keys must match the keys that readIntentUrl reads back.
         */
        fun start(context: Context, examId: String, examType: Int) {
            Intent(context, AudioTestActivity::class.java).apply {
                putExtra("exam_number", examId)
                putExtra("exam_type", examType)
                context.startActivity(this)
            }
        }
    }

    override fun readIntentUrl() {
        super.readIntentUrl()
        // Replaces whatever url the base class read with the configured page url.
        url = AppConfigManager.getInstance().getUrl("ss_h5_yinji_device")
        examNumber = intent.getStringExtra("exam_number")
        examType = intent.getIntExtra("exam_type", 0)
    }

    override fun initTitle() {
        mTvTitle.text = "音频考试设备测试"
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    override fun getWebViewId(): Int
        = R.id.web_view

    /**
     * Assigned in initView from the layout; every call on it is null-safe, so a missing view skips
     * the RTC calls.
     */
    private var callView: DragAliCallView? = null

    override fun onVideoParams(params: VideoParams?) {
        hideLoading()
        // joinChannel's result is nullable; a null callView yields null, and the join is then not
        // reported.
        val isSuccess = callView?.joinChannel(
                params?.data?.ali_rtc_param?.user_id,
                AccountManager.getInstance().userName,
                params?.data?.ali_rtc_param?.app_id,
                params?.data?.ali_rtc_param?.token,
                params?.data?.ali_rtc_param?.channel_id,
                params?.data?.ali_rtc_param?.gslb,
        )
        //加入房间
        runOnUiThread {
            // Only an explicit true reports the join.
            if (isSuccess == true)
                callView?.onJoinChannelResult()
        }

        //开启音频外部源
        callView?.enableSpeakerphone(true)
        // The volume is raised after the speakerphone is turned on and before external audio is
        // enabled.
        setAudioVolumeMax()
        callView?.setExternalAudioSource(true, 11025, 1)

        //请求录制
        val recordParams = HashMap<String, String?>()
        // Records the same channel that was just joined; the map accepts null values because every
        // parameter is nullable.
        recordParams.put("channel_id", params?.data?.ali_rtc_param?.channel_id)
        recordParams.put("exam_id", AppConfigManager.getInstance().yinjiTestExamId)
        mPresenter.startRtcRecord(recordParams)
    }

    override fun onRecordResult(result: StartRtcRecordResult?) {
        // Kept so that onDestroy can send this result's task_id when it stops recording.
        recordResult = result
    }

    // The bus only finds the subscribers a screen declares itself, so the base class's login
    // handler is declared again here.
    @Subscribe(thread = EventThread.MAIN_THREAD)
    override fun login(loginEvent: LoginEvent) {
        super.login(loginEvent)
    }

    override fun onDestroy() {
        //结束录制
        val params = HashMap<String, String>()
        params.put("exam_id", AppConfigManager.getInstance().yinjiTestExamId)
        // Falls back to an empty string when no record result has arrived.
        params.put("task_id", recordResult?.data?.task_id ?: "")
        params.put("status", "1")
        mPresenter.stopRtcRecord(params)
        // Recording is stopped and the channel left before super.onDestroy runs.
        callView?.leaveChannel()
        super.onDestroy()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        hideLoading()
        // The bottom buttons appear only after the page has finished loading.
        bottomLayout?.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onError(e: Exception?) {
        // Errors only hide the loading indicator and show the user no message.
        hideLoading()
    }

    fun setAudioVolumeMax() {
        // Skipped while the screen is finishing.
        if(isFinishing) return
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // Flag value 0 sets the level with no extra behaviour requested.
        audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                0
        )
    }

}
