/*
 * Field injection by hand: writes the given client straight into the activity's okHttpClient
 * field, replacing whatever it held.
 */
package injector;

import com.lantarel.app.ui.activity.UploadVideoActivity;

import okhttp3.OkHttpClient;

public class OkHttpMembersInjector {
    public static void injectMembers(UploadVideoActivity instance, OkHttpClient okHttpClient) {
        instance.okHttpClient = okHttpClient;
    }
}
