package com.lantarel.app.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import bus.RxBusHolder;
import bus.RxBusSubscribe;
import event.LoginEvent;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityBusTest {

    public static class SubscriberActivity extends BaseActivity {
        int received;

        @Override
        public int getLayoutId() {
            return 0;
        }

        @RxBusSubscribe
        public void onLogin(LoginEvent event) {
            received++;
        }
    }

    @Test
    public void eventsReachTheActivityOnlyUntilItIsDestroyed() {
        ActivityController<SubscriberActivity> controller = Robolectric.buildActivity(SubscriberActivity.class).setup();
        SubscriberActivity activity = controller.get();

        RxBusHolder.getInstance().post(new LoginEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.received);

        controller.pause().stop().destroy();
        RxBusHolder.getInstance().post(new LoginEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.received);
    }
}
