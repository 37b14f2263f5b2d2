package com.lantarel.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hwangjr.rxbus.RxBus;
import com.lantarel.app.bean.UserData;
import com.lantarel.app.network.Api;
import com.lantarel.app.ui.fragment.WebViewFragment;
import com.lantarel.app.utils.AppUtils;
import com.lantarel.app.utils.Constant;
import com.lantarel.app.utils.SharedPreferencesUtil;
import com.lantarel.app.utils.mananger.AccountManager;
import com.lantarel.app.utils.mananger.AppConfigManager;
import com.lantarel.app.utils.webview.JsInterface;
import com.shengshiwp.kj.R;
import com.tencent.smtt.sdk.CookieManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import event.LoginEvent;
import module.ApiModule;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.Backend;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * The same client backs api and is reused to fetch the page as a browser with the cookie
     * would.
     */
    private OkHttpClient client;
    private Api api;
    private String examIndex;
    /**
     * Controllers of every activity opened by the current test, in opening order; open() returns
     * the last one.
     */
    private final List<ActivityController<WebViewActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StandInServer.startDefault();
        StandInServer.reset();
        ApiModule module = new ApiModule();
        client = module.provideOkHttpClient();
        api = module.provideApi(client);
        // The config_url from the first response is saved under app_config_url before the config
        // data is requested.
        SharedPreferencesUtil.getInstance().putString("app_config_url", api.getAppConfig().blockingFirst().data.config_url);
        AppConfigManager.getInstance().setAppConfig(api.getConfigData().blockingFirst());
        // Each test starts as a guest; tests that need a user call signIn().
        AccountManager.getInstance().logout();
        examIndex = AppConfigManager.getInstance().getUrl("ss_h5_exam_index");
    }

    @After
    public void tearDown() {
        // screens left open would stay on the bus for later tests
        for (ActivityController<WebViewActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void signedInUserGetsAppParamsAndTokenCookieOnThePageDomain() throws Exception {
        UserData user = signIn();
        WebViewActivity activity = open(examIndex, "我的考级");
        String url = activity.webView.getUrl();
        // The activity appends system=android and the app version, prefixed with "v", to the given
        // URL.
        assertEquals(examIndex + "?system=android&version=v" + AppUtils.getAppVersionName(activity), url);
        assertEquals("我的考级", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        String cookie = CookieManager.getInstance().getCookie(url);
        // The cookie for the page URL must be exactly token= and the signed-in user's token.
        assertEquals("token=" + user.data.token, cookie);
        String page = client.newCall(new Request.Builder().url(url).header("Cookie", cookie).build()).execute().body().string();
        assertTrue(page.contains("<title>我的考级</title>"));
    }

    @Test
    public void guestGetsNoCookieUntilLoginEventThenPageTitleShows() throws Exception {
        // A null title leaves the toolbar title to the page.
        WebViewActivity activity = open(examIndex, null);
        String url = activity.webView.getUrl();
        assertNull(CookieManager.getInstance().getCookie(url));
        ShadowWebView web = shadowOf(inner(activity));
        // Simulates the page reporting its title; with no title extra the toolbar shows it.
        web.getWebChromeClient().onReceivedTitle(inner(activity), "请先登录");
        assertEquals("请先登录", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

        UserData user = signIn();
        // Reload count taken before the event, so the assertion below sees exactly one new reload.
        int reloads = web.getReloadInvocations();
        RxBus.get().post(new LoginEvent());
        // The login event is handled on the main looper, so it must be idled before the cookie is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token=" + user.data.token, CookieManager.getInstance().getCookie(url));
        assertEquals(reloads + 1, web.getReloadInvocations());
    }

    @Test
    public void backWalksThePageHistoryThenCloses() {
        WebViewActivity activity = open(examIndex, null);
        String first = activity.webView.getUrl();
        // Two pushed history entries let the first back press step back to the first URL.
        shadowOf(inner(activity)).pushEntryToHistory(first);
        shadowOf(inner(activity)).pushEntryToHistory(Backend.WEB + "/h5/device_test");
        pressBack(activity);
        assertEquals(first, activity.webView.getUrl());
        assertFalse(activity.isFinishing());
        // With no earlier entry left, back finishes the activity.
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void jsBridgeOpensAndClosesScreens() {
        WebViewActivity activity = open(examIndex, null);
        // The bridge object the activity registers under the name "android".
        JsInterface js = (JsInterface) shadowOf(inner(activity)).getJavascriptInterface("android");
        // openWebView starts another WebViewActivity with the URL in its "url" extra.
        js.openWebView(Backend.WEB + "/h5/device_test");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Backend.WEB + "/h5/device_test", next.getStringExtra("url"));
        js.appLogin();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        js.closeWebView();
        // closeWebView takes effect only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void localVideoIsRecordAnswersWithTheExamsThatHaveLocalFiles() throws Exception {
        // Exam E1, type 1 gets a one-byte a.mp4; exam E2, type 2 gets nothing.
        File dir = new File(Constant.MOVIE_PATH + "E1" + File.separator + "1");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.mp4"))) {
            out.write(1);
        }
        WebViewActivity activity = open(examIndex, null);
        ShadowWebView web = shadowOf(inner(activity));
        ((JsInterface) web.getJavascriptInterface("android"))
                .localVideoIsRecord("[{\"exam_id\":\"E1\",\"exam_type\":1},{\"exam_id\":\"E2\",\"exam_type\":2}]");
        // The answer arrives asynchronously, so the loop idles the main looper until a javascript:
        // URL is loaded, giving up after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!web.getLastLoadedUrl().startsWith("javascript:") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Only E1 has a local file, so the callback gets a one-element array.
        assertEquals("javascript:appCallback('[{\"exam_id\":\"E1\",\"exam_type\":1}]')", web.getLastLoadedUrl());
    }

    @Test
    public void webViewFragmentLoadsItsPageAndReloadsOnRefresh() {
        // A plain activity hosts the fragment, so nothing here depends on WebViewActivity.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebViewFragment fragment = WebViewFragment.newInstance(Backend.WEB + "/h5/device_test");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The X5 WebView wraps an Android WebView, reached through getView, and the shadow is
        // taken from that inner view.
        ShadowWebView web = shadowOf((android.webkit.WebView) fragment.getView().<com.tencent.smtt.sdk.WebView>findViewById(R.id.web_view).getView());
        assertEquals(Backend.WEB + "/h5/device_test", web.getLastLoadedUrl());
        ((JsInterface) web.getJavascriptInterface("android")).refresh();
        shadowOf(Looper.getMainLooper()).idle();
        // A refresh through the bridge reloads the page once.
        assertEquals(1, web.getReloadInvocations());
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Removing the fragment destroys its web view.
        assertTrue(web.wasDestroyCalled());
    }

    private UserData signIn() {
        Map<String, String> form = new HashMap<>();
        form.put("id_number", "110101199001011234");
        form.put("password", "123456");
        // Logs in through the API with a fixed form and stores the returned user, as a successful
        // login would.
        UserData user = api.getLoginData(form).blockingFirst();
        AccountManager.getInstance().setUser(user);
        return user;
    }

    private WebViewActivity open(String url, String title) {
        Intent intent = new Intent().putExtra("url", url).putExtra("mTitle", title);
        opened.add(Robolectric.buildActivity(WebViewActivity.class, intent).setup());
        // Idles so work the activity posted during setup, such as the first page load, has run
        // before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return opened.get(opened.size() - 1).get();
    }

    private static android.webkit.WebView inner(WebViewActivity activity) {
        return (android.webkit.WebView) activity.webView.getView();
    }

    private static void pressBack(WebViewActivity activity) {
        // Sends a full press, key down and then key up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
