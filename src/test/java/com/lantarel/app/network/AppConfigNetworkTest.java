/*
 * Runs the real ApiModule client and Api against the StandInServer backend: loading the app
 * config, routing a url_name request to the address the config gives, and turning an HTTP failure
 * into an ApiException. Each test resets the backend and builds a fresh client, and errors from
 * any view or observer land in one shared reference.
 */
package com.lantarel.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lantarel.app.bean.AppConfigData;
import com.lantarel.app.bean.NetResponse;
import com.lantarel.app.exception.ApiException;
import com.lantarel.app.utils.RxUtil;
import com.lantarel.app.utils.SharedPreferencesUtil;
import com.lantarel.app.utils.mananger.AppConfigManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.contract.presenter.AppUpdatePresenter;
import contract.AppUpdateView;
import module.ApiModule;
import observer.ApiObserver;
import okhttp3.ResponseBody;
import standin.Backend;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppConfigNetworkTest {
    private Backend backend;
    private Api api;
    private final AtomicReference<Exception> error = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        StandInServer.startDefault();
        backend = StandInServer.reset();
        ApiModule module = new ApiModule();
        // The client comes straight from the module, so its url_name interceptor is the one under
        // test.
        api = module.provideApi(module.provideOkHttpClient());
    }

    @Test
    public void configFetchStoresTheConfigAndGetUrlAnswersFromIt() throws Exception {
        loadConfig();
        // Both the stored config URL and the looked-up H5 address come from the config the
        // presenter just loaded.
        assertEquals("https://app-config.example/api/param/config",
                SharedPreferencesUtil.getInstance().getString("app_config_url"));
        assertEquals(Backend.WEB + "/h5/exam_index", AppConfigManager.getInstance().getUrl("ss_h5_exam_index"));
    }

    @Test
    public void urlNameRequestGoesToTheAddressTheConfigGives() throws Exception {
        loadConfig();
        AppConfigData config = AppConfigManager.getInstance().getAppConfig();
        // The marker query makes the rerouting visible: the interceptor keeps the configured URL's
        // query, so only a request sent to this address is logged with via=config.
        config.data.urls.android_log_url = Backend.API + "/api/tools/androidLog?via=config";
        AppConfigManager.getInstance().setAppConfig(config);
        AtomicReference<Object> reply = new AtomicReference<>();
        RxUtil.subscribe(api.androidLog(Collections.singletonMap("eventName", "test")),
                new ApiObserver<NetResponse<Object>>(error::set) {
                    @Override
                    public void onNext(NetResponse<Object> response) {
                        reply.set(response);
                    }
                });
        idleUntil(() -> reply.get() != null || error.get() != null);
        assertNull(error.get());
        // The backend's log for this event is found by eventName; if there is none, the test
        // fails.
        Map<String, String> log = backend.logs.stream().filter(l -> "test".equals(l.get("eventName")))
                .findFirst().orElseThrow(AssertionError::new);
        assertEquals("config", log.get("via"));
    }

    @Test
    public void failedRequestReachesTheObserversErrorPath() throws Exception {
        // A path the backend does not serve gives HTTP 404, which ApiObserver keeps as the
        // ApiException code.
        RxUtil.subscribe(api.download(Backend.API + "/no/such/file"), new ApiObserver<ResponseBody>(error::set) {
            @Override
            public void onNext(ResponseBody body) {
            }
        });
        idleUntil(() -> error.get() != null);
        assertEquals(404, ((ApiException) error.get()).getCode());
    }

    private void loadConfig() throws Exception {
        AppUpdatePresenter presenter = new AppUpdatePresenter(api);
        AtomicReference<Object> loaded = new AtomicReference<>();
        // A dynamic proxy acts as the view: a call whose first argument is an Exception records an
        // error, one with AppConfigData records the load, and each call returns null.
        presenter.attachView((AppUpdateView) Proxy.newProxyInstance(AppUpdateView.class.getClassLoader(),
                new Class<?>[]{AppUpdateView.class}, (proxy, method, args) -> {
                    if (args != null && args[0] instanceof Exception) {
                        error.set((Exception) args[0]);
                    } else if (args != null && args[0] instanceof AppConfigData) {
                        loaded.set(args[0]);
                    }
                    return null;
                }));
        presenter.loadAppConfig();
        idleUntil(() -> loaded.get() != null || error.get() != null);
        assertNull(error.get());
    }

    /**
     * Unlike LaunchApp's helper, this one fails with "timed out" after 20 seconds, and idle() runs
     * only tasks already due instead of advancing the clock.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
