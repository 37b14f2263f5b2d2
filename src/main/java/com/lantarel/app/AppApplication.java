/*
 * Acts as the process-wide application object: onCreate stores the static instance, registers with
 * the event bus, builds the dependency component, reads version info and sets up preferences, the
 * uncaught-exception handler, notification channels and other helpers in a fixed order.
 * Third-party SDKs start only once the user agreement has been shown, either right away in
 * onCreate or later when an AgreementEvent arrives on the main thread, and a flag keeps that
 * set-up to one successful run. The RTC engine is shared through one field that is created lazily
 * and destroyed on terminate.
 */
package com.lantarel.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.multidex.MultiDexApplication;

import com.aliyun.svideosdk.AlivcSdkCore;
import com.ding.rtc.DingRtcEngine;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.network.DaggerAppComponent;
import com.lantarel.app.utils.AppUtils;
import com.lantarel.app.utils.DeviceUtil;
import com.lantarel.app.utils.LogUtils;
import com.lantarel.app.utils.PathConfig;
import com.lantarel.app.utils.PreferenceUtil;
import com.lantarel.app.utils.SharedPreferencesUtil;
import com.lantarel.app.utils.dingRtc.DingEngineCallback;
import com.shengshiwp.kj.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Arrays;

import sdk.SdkManager;

import lifecycle.AppLifecycleHelper;
import lifecycle.AppLifecycleListener;

import router.RouterInitializer;

import crash.CrashHandlerUtil;

import event.AgreementEvent;

import config.AppConfig;

import module.ApiModule;
import module.AppModule;

/**
 * App 核心类，完成集成比如bugly、友盟、dagger2等。
 */
public class AppApplication extends MultiDexApplication {
    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    public static AppApplication instance;
    /**
     * Read once at class load; it decides whether reportException prints stack traces or sends
     * them to analytics.
     */
    public static final boolean isLogEnabled = Log.isLoggable("helloLog", Log.VERBOSE);
    /**
     * Filled by loadVersionInfo; versionCode stays 0 and versionName null if the package lookup
     * fails.
     */
    public int versionCode;
    public String versionName;
    public AppComponent appComponent;

    public DingRtcEngine rtcEngine;
    public final DingEngineCallback rtcEngineCallback = new DingEngineCallback();
    /**
     * Both callers run on the main thread, so this plain flag is enough to stop the SDK set-up
     * repeating.
     */
    public boolean thirdSdkInitialized;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Receives uncaught exceptions from the handler installed in initErrorHandler. With logging
     * off, only RuntimeException subclasses are reported, so checked exceptions and Errors are
     * dropped silently.
     */
    private void reportException(Thread thread, Throwable ex) {
        if (isLogEnabled) {
            ex.printStackTrace();
        } else {
            if (ex instanceof RuntimeException) {
                MobclickAgent.reportError(getApplicationContext(), ex);
            }
        }
    }

    /**
     * Creates three low-importance channels with lights, vibration and sound turned off so their
     * notifications arrive quietly; notifications must use these exact channel ids.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void createNotificationChannels() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            NotificationChannel downloadChannel = new NotificationChannel(
                    "channel_download",
                    getString(R.string.download),
                    NotificationManager.IMPORTANCE_LOW
            );
            downloadChannel.enableLights(false);
            downloadChannel.enableVibration(false);
            downloadChannel.setSound(null, null);

            NotificationChannel readAloudChannel = new NotificationChannel(
                    "channel_read_aloud",
                    getString(R.string.message),
                    NotificationManager.IMPORTANCE_LOW
            );
            readAloudChannel.enableLights(false);
            readAloudChannel.enableVibration(false);
            readAloudChannel.setSound(null, null);

            NotificationChannel webServiceChannel = new NotificationChannel(
                    "channel_web",
                    getString(R.string.web_service),
                    NotificationManager.IMPORTANCE_LOW
            );
            webServiceChannel.enableLights(false);
            webServiceChannel.enableVibration(false);
            webServiceChannel.setSound(null, null);

            notificationManager.createNotificationChannels(Arrays.asList(
                    downloadChannel,
                    readAloudChannel,
                    webServiceChannel
            ));
        }
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public DingRtcEngine getRtcEngine() {
        // Creates the engine on demand, so it can exist before the third-party set-up has run.
        if (rtcEngine == null) {
            initRtcEngine();
        }
        return rtcEngine;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public final void initCrashReport() {
        String packageName = getPackageName();
        String processName = DeviceUtil.getProcessName(android.os.Process.myPid());
        // Only the main process, whose name equals the package name, sets up crash reporting; a
        // process named, for example, "pkg:web" differs from "pkg" and skips it.
        if (packageName.equals(processName)) {
            //初始化Bugly
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
            strategy.setDeviceModel(DeviceUtil.getDeviceModel());
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
            CrashReport.setIsDevelopmentDevice(this, false);
        }
    }

    public final void initAppComponent() {
        // Must run before anything calls getAppComponent, which otherwise returns null.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .apiModule(new ApiModule())
                .build();
    }

    /**
     * Also called directly from onCreate with null, so the event argument may be null and is never
     * read.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void initThirdSdk(AgreementEvent agreementEvent) {
        if (thirdSdkInitialized) {
            return;
        }
        //注册短视频SDK
        LogUtils.d("AlivcSdkCore register result = " + AlivcSdkCore.register(getApplicationContext()));

        // initRtcEngine does nothing if getRtcEngine has already created the engine.
        initRtcEngine();

        initX5Environment();
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", AppUtils.getChannelValue(this), UMConfigure.DEVICE_TYPE_PHONE, "");
        initCrashReport();

        // Set only after every step returns; if one throws, the flag stays false and a later event
        // repeats the whole set-up.
        thirdSdkInitialized = true;
    }

    public void initRtcEngine() {
        // The null check makes repeated calls harmless and keeps a single engine and listener.
        if (rtcEngine == null) {
            rtcEngine = DingRtcEngine.create(getApplicationContext(), "");
            // Remote audio is received from everyone while remote video is off by default; the FHD
            // type applies once video is subscribed.
            rtcEngine.subscribeAllRemoteAudioStreams(true);
            rtcEngine.subscribeAllRemoteVideoStreams(false);
            rtcEngine.setRemoteDefaultVideoStreamType(DingRtcEngine.DingRtcVideoStreamType.DingRtcVideoStreamTypeFHD);
            rtcEngine.setRtcEngineEventListener(rtcEngineCallback);
        }
    }

    public final void initErrorHandler() {
        // Routes every uncaught exception to reportException.
        CrashHandlerUtil.setExceptionHandler((thread, ex) -> reportException(thread, ex));
    }

    public final void initX5Environment() {
        // Allows the browser core to download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        // Both callbacks are empty, so the outcome of the core initialisation is ignored.
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
            }
        });
    }

    public final void loadVersionInfo() {
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            this.versionCode = packageInfo.versionCode;
            this.versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any helper runs so that code calling getInstance during start-up sees this
        // object.
        instance = this;
        RouterInitializer.init(this);
        // Registering here, before any agreement can be accepted, ensures a later AgreementEvent
        // reaches initThirdSdk.
        RxBus.get().register(this);
        initAppComponent();
        AppLifecycleHelper.setListener(new AppLifecycleListener() {
        });

        AppUtils.init(instance);

        //获取apk版本信息
        loadVersionInfo();

        //初始化SharedPreferences
        SharedPreferencesUtil.init(this, "ss_sp_config", MODE_MULTI_PROCESS);

        initErrorHandler();

        PathConfig.init(getPackageName());
        // NotificationChannel exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels();
        }
        SdkManager.getInstance().initSDK(this);
        AppConfig.AppConfigBuilder.newBuilder()
                .setTextSize(14)
                .setTitleTextSize(17)
                .build();

        // If the agreement was shown on an earlier launch, the SDKs start now; otherwise they wait
        // for the AgreementEvent.
        if (PreferenceUtil.hasShowAgreement()) {
            initThirdSdk(null);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // The engine exists only once getRtcEngine or the third-party set-up has made it
        if (rtcEngine != null) {
            rtcEngine.destroy();
        }
    }
}
