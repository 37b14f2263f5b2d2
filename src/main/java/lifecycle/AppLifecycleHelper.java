package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lantarel.app.AppApplication;

/**
 * Counts started activities: the first one started brings the app to the foreground, the last one
 * stopped sends it to the background.
 */
public class AppLifecycleHelper implements Application.ActivityLifecycleCallbacks {
    private final AppLifecycleListener listener;
    private int startedCount;

    private AppLifecycleHelper(AppLifecycleListener listener) {
        this.listener = listener;
    }

    public static void setListener(AppLifecycleListener listener) {
        AppApplication.getInstance().registerActivityLifecycleCallbacks(new AppLifecycleHelper(listener));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++startedCount == 1) {
            listener.onForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0) {
            listener.onBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
