package module;

import android.text.TextUtils;

import com.lantarel.app.network.Api;
import com.lantarel.app.utils.SharedPreferencesUtil;
import com.lantarel.app.utils.mananger.AppConfigManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@Module
public class ApiModule {

    public ApiModule() {
    }

    /**
     * A request tagged with a url_name header goes to the address the app config gives for that
     * name (keeping its own query parameters), or to its own URL when there is none, and carries
     * the login token as a cookie. Untagged requests are left alone.
     */
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String urlName = request.header("url_name");
                    // Untagged requests skip both the address rewrite and the token cookie.
                    if (urlName == null) {
                        return chain.proceed(request);
                    }
                    // The marker header is removed, so the server never receives it.
                    Request.Builder builder = request.newBuilder().removeHeader("url_name");
                    String address = AppConfigManager.getInstance().getUrl(urlName);
                    // An empty or unparsable config address falls back to the request's own URL.
                    HttpUrl configUrl = TextUtils.isEmpty(address) ? null : HttpUrl.parse(address);
                    if (configUrl != null) {
                        HttpUrl.Builder url = configUrl.newBuilder();
                        // Only the query is carried over and the config path replaces the
                        // request's. Config parameters win: config ?via=config with request ?via=x
                        // sends via=config.
                        for (int i = 0; i < request.url().querySize(); i++) {
                            String name = request.url().queryParameterName(i);
                            if (configUrl.queryParameter(name) == null) {
                                url.addQueryParameter(name, request.url().queryParameterValue(i));
                            }
                        }
                        builder.url(url.build());
                    }
                    // Read on every request, so a login or logout applies without rebuilding the
                    // client; it replaces any Cookie header the request set.
                    String token = SharedPreferencesUtil.getInstance().getString("token", "");
                    if (!TextUtils.isEmpty(token)) {
                        builder.header("Cookie", "token=" + token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
    }

    @Provides
    @Singleton
    public Api provideApi(OkHttpClient client) {
        return Api.getInstance(client);
    }
}
