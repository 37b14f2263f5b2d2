/*
 * Robolectric tests of the path from SplashActivity to HomeActivity and of the home screen. They
 * cover the agreement dialog on first start and its absence later, the home sections built from
 * the config, the navigation entries, the Me tab before and after login, and the update offer with
 * its download. The tests run on a 360 x 1600 dp screen. Every activity opened through open or
 * startNext is recorded in homes and destroyed after the test. setUp resets the server data, the
 * signed-in user and ActionUtil.
 */
package com.lantarel.app.ui.activity;

import static com.lantarel.app.ui.activity.ScreenSteps.next;
import static com.lantarel.app.ui.activity.ScreenSteps.click;
import static com.lantarel.app.ui.activity.ScreenSteps.find;
import static com.lantarel.app.ui.activity.ScreenSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.lantarel.app.bean.HomeFragmentResult;
import com.lantarel.app.bean.UserData;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.ActionUtil;
import com.lantarel.app.utils.Constant;
import com.lantarel.app.utils.PreferenceUtil;
import com.lantarel.app.utils.mananger.AccountManager;
import com.lantarel.app.view.DownloadDialog;
import com.lantarel.app.view.recyclerview.EasyRecyclerView;
import com.lantarel.app.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.shengshiwp.kj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.contract.presenter.UserPresenter;
import contract.LoginView;
import event.AppConfigEvent;
import standin.Backend;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StartIntoHomeTest {
    private Backend backend;
    /** Homes stay subscribed to the bus until destroyed, and would load the config again in later tests. */
    private final List<ActivityController<?>> homes = new ArrayList<>();

    @After
    public void closeHomes() {
        // Each controller goes through pause, stop and destroy in order, as the lifecycle
        // requires.
        homes.forEach(home -> home.pause().stop().destroy());
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.startDefault();
        backend = StandInServer.reset();
        AccountManager.getInstance().logout();
        ActionUtil.clear();
    }

    @Test
    public void firstStartAsksForTheAgreementAndAgreedReachesHomeLaterStartsSkipIt() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first start must show the agreement dialog; tapping 同意 records acceptance in
        // PreferenceUtil.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意"));
        assertTrue(PreferenceUtil.hasShowAgreement());
        // Moves the looper 1100 ms before the home intent is read; the splash starts home only
        // after this delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        HomeActivity home = startNext(splash, HomeActivity.class).get();
        assertEquals(2, home.mTabLayout.getTabCount());
        assertEquals("首页", home.mTabLayout.getTabAt(0).getText());
        assertEquals("我的", home.mTabLayout.getTabAt(1).getText());

        // On a later start the latest dialog must still be the same object, which shows no new
        // agreement dialog appeared, and the splash finishes by itself.
        Dialog agreement = ShadowDialog.getLatestDialog();
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(later::isFinishing);
        assertEquals(agreement, ShadowDialog.getLatestDialog());
        startNext(later, HomeActivity.class);
    }

    @Test
    public void homeListsTheConfigSectionsAndNavigationOpensTheirScreens() throws Exception {
        // Home sections come from the config, so it is loaded before home opens.
        ScreenSteps.loadConfig();
        HomeActivity home = open(HomeActivity.class, null).get();
        RecyclerArrayAdapter<HomeFragmentResult> sections = sections(home);
        waitFor(() -> sections.getCount() == 5);
        assertEquals(Arrays.asList("banner", "navigation", "image", "step", "image_inline"),
                sections.getAllData().stream().map(section -> section.type).collect(Collectors.toList()));

        View page = home.mViewPager.getChildAt(0);
        // With no user signed in, the records and online-exam entries lead to LoginActivity. The
        // mock exam entry opens PracticeActivity, and the exams entry passes a web URL.
        click(page, "模拟考级");
        assertEquals(PracticeActivity.class.getName(), next(home).getComponent().getClassName());
        click(page, "我的考级");
        assertEquals(Backend.WEB + "/h5/exam_index", next(home).getStringExtra("url"));
        click(page, "考级记录");
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        click(page, "在线考级");
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());

        // Retargets the fourth item of the second (navigation) section and appends a section of
        // type "video". Posting AppConfigEvent makes home reload, and a count of 6 shows the new
        // type is kept as a section.
        backend.index.get(1).getAsJsonObject().getAsJsonArray("data").get(3).getAsJsonObject()
                .addProperty("target", Backend.WEB + "/h5/exam_status");
        JsonObject unknown = new JsonObject();
        unknown.addProperty("type", "video");
        unknown.add("data", new JsonArray());
        backend.index.add(unknown);
        RxBus.get().post(new AppConfigEvent(""));
        waitFor(() -> sections.getCount() == 6);
        click(page, "我的考级");
        assertEquals(Backend.WEB + "/h5/exam_status", next(home).getStringExtra("url"));
    }

    @Test
    public void failedConfigRequestStillAsksForTheAgreement() throws Exception {
        // With backend.fail at 1 the config request fails, yet the agreement dialog and home must
        // still follow.
        backend.fail = 1;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        startNext(splash, HomeActivity.class);
    }

    @Test
    public void meShowsGuestAndTheNameAfterSigningIn() throws Exception {
        ActivityController<HomeActivity> controller = open(HomeActivity.class, null);
        HomeActivity home = controller.get();
        home.mViewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View me = home.mViewPager.getChildAt(1);
        // Before sign-in the name reads 游客, and 我的信息 leads to login.
        assertEquals("游客", ((TextView) me.findViewById(R.id.tv_user_name)).getText().toString());
        click(me, "我的信息");
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());

        // Home is paused so that resume below refreshes the Me tab. The login runs through
        // UserPresenter with a proxy LoginView that only reacts to a UserData argument, by loading
        // the user's basic info; every other call returns null.
        controller.pause();
        UserPresenter presenter = new UserPresenter(Api.instance);
        presenter.attachView((LoginView) Proxy.newProxyInstance(LoginView.class.getClassLoader(),
                new Class<?>[]{LoginView.class}, (proxy, method, args) -> {
                    if (args != null && args[0] instanceof UserData) {
                        presenter.loadUserBasicInfo();
                    }
                    return null;
                }));
        // Same identity number and password as ScreenSteps.ID.
        presenter.login("110101199001011234", "123456", "", null);
        waitFor(() -> !"游客".equals(AccountManager.getInstance().getUserName()));
        // Once signed in, home starts one more screen, with 我的信息 in its mTitle extra.
        assertEquals("我的信息", next(home).getStringExtra("mTitle"));
        controller.resume();
        assertEquals("张三", ((TextView) me.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void newerVersionOffersTheUpdateAndTheDownloadWritesTheApk() throws Exception {
        // A server versionCode of 2 triggers the update offer. The agreement is marked accepted so
        // the splash finishes without the dialog.
        backend.params.getAsJsonObject("android").addProperty("versionCode", 2);
        PreferenceUtil.setHasAgreedAgreement(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        HomeActivity home = startNext(splash, HomeActivity.class).get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        View offer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(offer, "检测到新版本"));
        assertTrue(click(offer, "更新"));
        // After 更新 the latest dialog is a DownloadDialog. When it closes, xinghai_v2.apk under
        // UPDATE_PATH must hold bytes and home must still be open.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadDialog);
        File apk = new File(Constant.UPDATE_PATH, "xinghai_v2.apk");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(apk.length() > 0);
        assertFalse(home.isFinishing());
    }

    private static RecyclerArrayAdapter<HomeFragmentResult> sections(HomeActivity home) {
        EasyRecyclerView list = home.mViewPager.getChildAt(0).findViewById(R.id.recyclerView);
        // The cast expects the home list's adapter to be a RecyclerArrayAdapter of
        // HomeFragmentResult.
        return (RecyclerArrayAdapter<HomeFragmentResult>) list.getRecyclerView().getAdapter();
    }

    private <T extends Activity> ActivityController<T> startNext(Activity from, Class<T> type) {
        // Consumes the next started intent and checks its target class before building that
        // activity.
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so that closeHomes destroys it after the test.
        homes.add(controller);
        return controller;
    }
}
