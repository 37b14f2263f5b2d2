/*
 * Dagger factory for the OkHttpClient with no caching of its own: every get() calls
 * provideOkHttpClient, which builds a new client with the url_name interceptor.
 */
package module;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final ApiModule module;

    public OkHttpClientFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return module.provideOkHttpClient();
    }

    public static OkHttpClientFactory create(ApiModule module) {
        return new OkHttpClientFactory(module);
    }
}
