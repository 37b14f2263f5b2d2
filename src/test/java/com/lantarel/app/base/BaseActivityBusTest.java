/*
 * Checks that BaseActivity delivers RxBus events to an activity's @Subscribe methods while it
 * lives, and stops once it is destroyed.
 */
package com.lantarel.app.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import event.LoginEvent;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityBusTest {

    public static class SubscriberActivity extends BaseActivity {
        int received;

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Subscribe
        public void onLogin(LoginEvent event) {
            received++;
        }
    }

    @Test
    public void eventsReachTheActivityOnlyUntilItIsDestroyed() {
        ActivityController<SubscriberActivity> controller = Robolectric.buildActivity(SubscriberActivity.class).setup();
        SubscriberActivity activity = controller.get();

        RxBus.get().post(new LoginEvent());
        // Idling the main looper lets any delivery queued on it run before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.received);

        // After destroy a second post must leave the count at 1, which shows the subscriber was
        // removed.
        controller.pause().stop().destroy();
        RxBus.get().post(new LoginEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.received);
    }
}
