/*
 * Decides whether to offer an app update and, when the user accepts, starts downloading the new
 * APK. It also loads the remote configuration that the check reads. loadAppConfig saves
 * config_url, then fetches the config data into AppConfigManager, and checkAppUpdate reads its
 * Android settings from that same manager, so the check finds nothing until the config has loaded.
 * The check runs at most once per presenter instance.
 */
package app.contract.presenter;

import android.content.Context;

import com.lantarel.app.AppApplication;
import com.lantarel.app.bean.AppConfig;
import com.lantarel.app.bean.AppConfigData;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.Constant;
import com.lantarel.app.utils.DialogUtil;
import com.lantarel.app.utils.FileUtils;
import com.lantarel.app.utils.PreferenceUtil;
import com.lantarel.app.utils.RxUtil;
import com.lantarel.app.utils.SharedPreferencesUtil;
import com.lantarel.app.utils.download.DownloadService;
import com.lantarel.app.utils.mananger.AppConfigManager;
import com.lantarel.app.view.DownloadDialog;

import observer.ApiObserver;

import contract.AppUpdateContract;
import contract.AppUpdateView;

import java.io.File;

import javax.inject.Inject;

import mvp.BasePresenter;

public class AppUpdatePresenter extends BasePresenter<AppUpdateView> implements AppUpdateContract<AppUpdateView> {
    public Api api;
    /**
     * Set on the first checkAppUpdate call, before any early return, so a later call does nothing
     * even if the settings were missing the first time.
     */
    public boolean updateChecked;

    @Inject
    public AppUpdatePresenter(Api api) {
        this.api = api;
    }

    @Override
    public void checkAppUpdate(final Context context) {
        if (updateChecked) {
            return;
        }
        updateChecked = true;
        int ignoredVersion = PreferenceUtil.getIgnoredVersion();
        final AppConfigData.AndroidParams androidSetting = AppConfigManager.getInstance().getAndroidSetting();
        if (androidSetting == null) {
            return;
        }
        long appVersion = AppApplication.getInstance().getVersionCode();

        // An update is offered only when the remote versionCode is above the installed one and is
        // not the ignored version; for example remote 12, installed 11 and ignored 12 shows
        // nothing.
        if (androidSetting.versionCode > appVersion) {
            if (ignoredVersion == androidSetting.versionCode) {
                return;
            }
            DialogUtil.showMessagePositiveDialog(context, "检测到新版本", androidSetting.newVersionInfo, "取消",
                    (dialog, index) -> {
                    }, "更新",
                    (dialog, index) -> {

                        String apkPath = Constant.UPDATE_PATH + "xinghai_v" + androidSetting.versionCode + ".apk";
                        File file = new File(apkPath);
                        // A leftover file with the same name is deleted before downloading; when
                        // there is none, the update folder is created because it may not exist
                        // yet.
                        if (file.exists()) {
                            file.delete();
                        } else {
                            FileUtils.createDir(Constant.UPDATE_PATH);
                        }
                        new DownloadDialog(context).show();
                        // The file name here matches apkPath, so the deletion above clears the
                        // same target the download writes.
                        DownloadService.start(context, androidSetting.appDownload, Constant.UPDATE_PATH, "xinghai_v" + androidSetting.versionCode + ".apk");
                    }, false);

        }
    }

    public void loadAppConfig() {
        addSubscribe(RxUtil.subscribe(api.getAppConfig(), new ApiObserver<AppConfig>(mView) {
            @Override
            public void onNext( AppConfig result) {
                SharedPreferencesUtil.getInstance().putString("app_config_url", result.data.config_url);
                // The second request is made only after the first succeeds, and config_url is
                // already saved when it is sent.
                addSubscribe(RxUtil.subscribe(api.getConfigData(), new ApiObserver<AppConfigData>(mView) {
                    @Override
                    public void onNext( AppConfigData appConfigData) {
                        AppConfigManager.getInstance().setAppConfig(appConfigData);
                        mView.onConfigLoaded(appConfigData);
                    }
                }));
            }
        }));
    }
}
