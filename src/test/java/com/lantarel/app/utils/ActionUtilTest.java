/*
 * Checks that ActionUtil.checkLogin, for a guest, opens LoginActivity and holds the action until
 * ActionUtil.doCall runs it after a user is set, and that with a user it runs the action straight
 * away.
 */
package com.lantarel.app.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lantarel.app.bean.UserData;
import com.lantarel.app.ui.activity.LoginActivity;
import com.lantarel.app.utils.mananger.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionUtilTest {

    @Test
    public void checkLoginRunsTheActionOnceLoggedIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccountManager.getInstance().logout();
        // A one-element array lets the lambdas count runs.
        int[] runs = {0};

        ActionUtil.checkLogin(activity, () -> runs[0]++);
        assertEquals(0, runs[0]);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // what UserPresenter.login does on success
        AccountManager.getInstance().setUser(new UserData());
        // The pending action runs once here.
        ActionUtil.doCall();
        assertEquals(1, runs[0]);

        ActionUtil.checkLogin(activity, () -> runs[0]++);
        assertEquals(2, runs[0]);
    }
}
