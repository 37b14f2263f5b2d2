/*
 * Tests the sign-in flow against a local Backend from StandInServer, using the ScreenSteps helpers
 * to type, tap, find views and wait. Each test starts signed out, because setUp calls signOut, and
 * is signed out again after it, so AccountManager state does not carry between tests. Sign-in
 * takes two steps: the ID step answers whether the ID can log in with a password or must register.
 * Then the password step asks for an image captcha after a wrong password and accepts the code the
 * backend keeps in captchas.
 */
package com.lantarel.app.ui.activity;

import static com.lantarel.app.ui.activity.ScreenSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lantarel.app.utils.mananger.AccountManager;
import com.lantarel.app.utils.mananger.AppConfigManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.shengshiwp.kj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import module.ApiModule;
import standin.Backend;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        StandInServer.startDefault();
        backend = StandInServer.reset();
        signOut();
    }

    @After
    public void signOut() {
        AccountManager.getInstance().logout();
    }

    @Test
    public void registeredIdWithTheRightPasswordSignsInAndMeShowsTheName() throws Exception {
        // The host activity and the settings screen are built before sign-in, so both must update
        // from the LoginEvent rather than from state read at creation.
        ActivityController<AppCompatActivity> home = Robolectric.buildActivity(AppCompatActivity.class).setup();
        TextView name = meName(home.get());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.mVLogout.getVisibility());

        signIn(ID, "123456");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.tokens.containsKey(AccountManager.getInstance().getToken()));
        assertEquals("13800000001", AccountManager.getInstance().getUserPhone());
        assertEquals(View.VISIBLE, settings.mVLogout.getVisibility()); // LoginEvent
        // Pausing and resuming the host is what makes it show the signed-in name.
        home.pause().resume();
        assertEquals("张三", name.getText().toString());
    }

    @Test
    public void wrongPasswordBringsTheCaptchaAndTheRightCodeSignsIn() throws Exception {
        LoginActivity login = idStep(ID);
        // passwordLogin turns true once the ID step has answered and the password field is in use.
        waitFor(() -> login.passwordLogin);
        type(login, R.id.et_input_password, "wrong1");
        tap(login, R.id.button);
        // A wrong password makes the backend demand a captcha; imageKey is set when the captcha
        // image arrives.
        waitFor(() -> login.imageKey != null);
        assertEquals("密码错误，请输入图形验证码后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_image).getVisibility());
        type(login, R.id.et_input_password, "123456");
        // With the right password but no code, the screen asks for the code before sending
        // anything.
        tap(login, R.id.button);
        assertEquals("请输入图中的验证码", ShadowToast.getTextOfLatestToast());

        // A wrong code must fetch a fresh image, so the key changes and the user stays signed out.
        String first = login.imageKey;
        type(login, R.id.et_image_code, "x");
        tap(login, R.id.button);
        waitFor(() -> !first.equals(login.imageKey));
        assertEquals("请输入正确的图形验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManager.getInstance().isLogin());

        // The backend's captchas map holds the right code for the current key.
        type(login, R.id.et_image_code, backend.captchas.get(login.imageKey));
        tap(login, R.id.button);
        waitFor(login::isFinishing);
        assertEquals("张三", AccountManager.getInstance().getUserName());
    }

    @Test
    public void unregisteredIdShowsTheMessageThenTheRegistrationPage() throws Exception {
        // The app config is fetched from the backend and set before the ID step; the registration
        // page checked below is on the web host.
        ApiModule module = new ApiModule();
        AppConfigManager.getInstance().setAppConfig(
                module.provideApi(module.provideOkHttpClient()).getConfigData().blockingFirst());
        LoginActivity login = idStep("110101199901019999");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof QMUIDialog);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(dialog, "该身份证号尚未注册，请先注册报名") != null);
        find(dialog, "确认").performClick();
        assertEquals(Backend.WEB + "/h5/reg", shadowOf(login).getNextStartedActivity().getStringExtra("url"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldShowsItsToastAndSendsNothing() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.tv_input_id, ID);
        tap(login, R.id.button);
        // The agreement checkbox is checked before the ID field, so a filled ID with no agreement
        // gets this toast.
        assertEquals("请先同意用户协议", ShadowToast.getTextOfLatestToast());
        type(login, R.id.tv_input_id, "");
        login.<android.widget.CheckBox>findViewById(R.id.checkbox).setChecked(true);
        tap(login, R.id.button);
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ShadowDialog.getShownDialogs().size()); // no request, no loading

        type(login, R.id.tv_input_id, ID);
        tap(login, R.id.button);
        waitFor(() -> login.passwordLogin);
        tap(login, R.id.button);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The one dialog is the loading shown by the ID request; the empty password sent nothing.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // No captcha was demanded, since no password reached the backend.
        assertFalse(backend.user(ID).captcha);
    }
}
