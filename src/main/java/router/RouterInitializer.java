package router;

import android.app.Application;

/**
 * init is empty, so calling it has no effect.
 */
public class RouterInitializer {

    /**
     * Screens are opened with explicit intents (the static start methods), so there is no route
     * table to set up.
     */
    public static void init(Application application) {
    }
}
