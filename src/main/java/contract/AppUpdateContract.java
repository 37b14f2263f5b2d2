/*
 * Presenter contract that checks for an app update with a Context.
 */
package contract;

import android.content.Context;

public interface AppUpdateContract<V> {
    void checkAppUpdate(Context context);
}
