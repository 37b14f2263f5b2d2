package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lantarel.app.AppApplication;
import com.lantarel.app.ui.activity.OverAllDialogActivity;

/**
 * Counts started activities: the first one started brings the app to the foreground, the last one
 * stopped sends it to the background. It also knows the screen on top, which shows the
 * login-expired prompt.
 */
public class AppLifecycleHelper implements Application.ActivityLifecycleCallbacks {
    private static AppLifecycleHelper current;
    private final AppLifecycleListener listener;
    private int startedCount;
    private Activity top;
    private boolean prompting;

    private AppLifecycleHelper(AppLifecycleListener listener) {
        this.listener = listener;
    }

    public static void setListener(AppLifecycleListener listener) {
        // Each call registers a new helper; earlier ones stay registered, but promptLogin uses
        // only the latest.
        current = new AppLifecycleHelper(listener);
        AppApplication.getInstance().registerActivityLifecycleCallbacks(current);
    }

    /** Starts the login-expired prompt from the screen on top, unless one is already up. */
    public static void promptLogin() {
        if (current != null && current.top != null && !current.prompting) {
            // Set before the prompt opens, so repeated 401s show it once; cleared when
            // OverAllDialogActivity is destroyed.
            current.prompting = true;
            OverAllDialogActivity.start(current.top);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the step from 0 to 1 started activity reports foreground.
        if (++startedCount == 1) {
            listener.onForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Reaches zero only after every started activity has stopped.
        if (--startedCount == 0) {
            listener.onBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Last resumed screen; it is kept through pause and stop and cleared only when that same
        // screen is destroyed.
        top = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only clears when the destroyed screen is still the top one, so a newer top is kept.
        if (top == activity) {
            top = null;
        }
        if (activity instanceof OverAllDialogActivity) {
            prompting = false;
        }
    }
}
