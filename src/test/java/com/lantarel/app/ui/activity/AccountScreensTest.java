/*
 * Drives the account screens through Robolectric against the StandInServer backend, answering each
 * form with the codes the backend issued (SMS codes by smsKey, captchas by imageKey). Every test
 * starts from a reset backend and a logged-out account and logs out again afterwards; ScreenSteps
 * supplies signIn, idStep, tap, type, waitFor and ID.
 */
package com.lantarel.app.ui.activity;

import static com.lantarel.app.ui.activity.ScreenSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lantarel.app.utils.mananger.AccountManager;
import com.shengshiwp.kj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.Backend;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        StandInServer.startDefault();
        backend = StandInServer.reset();
        // Logging out here too means a session left behind by an earlier test cannot carry into
        // this one.
        signOut();
    }

    @After
    public void signOut() {
        AccountManager.getInstance().logout();
    }

    @Test
    public void logoutReturnsMeToGuest() throws Exception {
        signIn(ID, "123456");
        // The same name view is read before and after logout, so it must update in place from 张三
        // to 游客.
        TextView name = meName(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        assertEquals("张三", name.getText().toString());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, R.id.view_logout);
        waitFor(settings::isFinishing);
        assertFalse(AccountManager.getInstance().isLogin());
        assertEquals("游客", name.getText().toString());
    }

    @Test
    public void passwordResetTakesOnlyTheIssuedSmsCode() throws Exception {
        LoginActivity login = idStep(ID);
        waitFor(() -> login.passwordLogin);
        tap(login, R.id.tv_forget_password);
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        type(reset, R.id.et_input_mobile, "13800000001");
        tap(reset, R.id.tv_get_verify_code);
        waitFor(() -> reset.smsKey != null);
        String code = backend.sms.get(reset.smsKey).get("code");
        // The wrong code is 111111 if the issued one happens to be 000000, otherwise 000000, so
        // this first attempt never matches.
        type(reset, R.id.et_verify_code, code.equals("000000") ? "111111" : "000000");
        type(reset, R.id.et_input_password, "newpass1");
        tap(reset, R.id.button);
        waitFor(() -> "短信验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code shows the toast and keeps the screen open for another try.
        assertFalse(reset.isFinishing());

        type(reset, R.id.et_verify_code, code);
        tap(reset, R.id.button);
        waitFor(reset::isFinishing);
        assertEquals("密码重置成功，请重新登录", ShadowToast.getTextOfLatestToast());
        LoginActivity again = idStep(ID);
        waitFor(() -> again.passwordLogin);
        type(again, R.id.et_input_password, "123456");
        tap(again, R.id.button);
        // The old password is refused; the screen asking for an image code (imageKey set) marks
        // that point, and the user stays logged out.
        waitFor(() -> again.imageKey != null);
        assertFalse(AccountManager.getInstance().isLogin());
        type(again, R.id.et_input_password, "newpass1");
        // The captcha answer is read from the backend by the key the screen holds.
        type(again, R.id.et_image_code, backend.captchas.get(again.imageKey));
        tap(again, R.id.button);
        waitFor(again::isFinishing);
    }

    @Test
    public void passwordResetWhileSignedInBeforeTheProfileLoadsKeepsTheNumber() throws Exception {
        // The login goes through the API only, so the profile with its phone number may not have
        // loaded when the reset screen opens with the ID passed as id_number.
        signInThroughApi();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class).putExtra("id_number", ID);
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        type(reset, R.id.et_input_mobile, "13800000001");
        tap(reset, R.id.tv_get_verify_code);
        waitFor(() -> reset.smsKey != null);
        type(reset, R.id.et_verify_code, backend.sms.get(reset.smsKey).get("code"));
        type(reset, R.id.et_input_password, "newpass1");
        tap(reset, R.id.button);
        waitFor(reset::isFinishing);
        // After the reset the stored phone must be the number typed on the form.
        assertEquals("13800000001", AccountManager.getInstance().getUserPhone());
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        signIn(ID, "123456");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(feedback, R.id.et_feedback_content, "上传很慢");
        tap(feedback, R.id.button);
        waitFor(feedback::isFinishing);
        // The stored feedback carries the signed-in user's ID and mobile along with the typed
        // content.
        assertEquals(ID, backend.feedback.get(0).get("id_number"));
        assertEquals("13800000001", backend.feedback.get(0).get("mobile"));
        assertEquals("上传很慢", backend.feedback.get(0).get("content"));
    }

    @Test
    public void phoneChangeWithTwoSmsCodesStoresTheNewNumber() throws Exception {
        signIn(ID, "123456");
        ModifyPhoneNumberActivity modify = Robolectric.buildActivity(ModifyPhoneNumberActivity.class).setup().get();
        tap(modify, R.id.tv_get_verify_code);
        waitFor(() -> modify.smsKey != null);
        type(modify, R.id.et_verify_code, backend.sms.get(modify.smsKey).get("code"));
        tap(modify, R.id.button);
        // verifyingCurrent turning false marks the move from checking the current number's code to
        // entering a new number.
        waitFor(() -> !modify.verifyingCurrent);

        String first = modify.smsKey;
        type(modify, R.id.et_input_mobile, "13700000009");
        tap(modify, R.id.tv_get_verify_code);
        // A new smsKey means the second code, for the new number, has been issued.
        waitFor(() -> !first.equals(modify.smsKey));
        type(modify, R.id.et_verify_code, backend.sms.get(modify.smsKey).get("code"));
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1)); // the resend countdown (1 ms ticks) runs out
        tap(modify, R.id.button);
        waitFor(modify::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13700000009", AccountManager.getInstance().getUserPhone());
        // The change is checked on both sides: the local account and the backend's user record.
        assertEquals("13700000009", backend.user(ID).mobile);
    }
}
