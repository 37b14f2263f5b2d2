/*
 * Dagger factory for Api: each get() takes a client from the provider and passes it to
 * ApiModule.provideApi.
 */
package module;

import com.lantarel.app.network.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceFactory implements Factory<Api> {
    private final ApiModule module;
    private final Provider<OkHttpClient> clientProvider;

    public ApiServiceFactory(ApiModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public Api get() {
        // A client is fetched on every call, so any sharing of the client or the Api comes from
        // the provider and from Api.getInstance, not from this factory.
        return module.provideApi(clientProvider.get());
    }

    public static ApiServiceFactory create(ApiModule module, Provider<OkHttpClient> clientProvider) {
        return new ApiServiceFactory(module, clientProvider);
    }
}
