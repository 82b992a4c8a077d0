/*
 * Produces the OkHttpClient through NetworkModule.provideOkHttpClient. Each get() pulls
 * authentication, locale and URL providers and calls ApiManager.provideOkHttpClient again, because
 * no client is held in this factory. A null result is rejected with an exception.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.networking.UrlProvider;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.util.LocaleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    /**
     * Named authServiceProvider here but passed as the authenticationProvider argument of
     * provideOkHttpClient.
     */
    private final Provider<AuthenticationProvider> authServiceProvider;
    private final Provider<LocaleProvider> localeProvider;
    private final Provider<UrlProvider> urlProvider;

    public NetworkModule_ProvideOkHttpClientFactory(
            NetworkModule module,
            Provider<AuthenticationProvider> authServiceProvider,
            Provider<LocaleProvider> localeProvider,
            Provider<UrlProvider> urlProvider) {
        this.module = module;
        this.authServiceProvider = authServiceProvider;
        this.localeProvider = localeProvider;
        this.urlProvider = urlProvider;
    }

    /**
     * All three dependencies are resolved eagerly, in parameter order, before the module builds
     * the client.
     */
    @Override
    public OkHttpClient get() {
        NetworkModule networkModule = module;
        final OkHttpClient missingReturn = networkModule.provideOkHttpClient(authServiceProvider.get(), localeProvider.get(),
                urlProvider.get());

        // A null client fails here with NullPointerException and this message.
        Preconditions.checkNotNull(missingReturn, "Cannot return null from a non-@Nullable @Provides method");
        return missingReturn;
    }

    public static Factory<OkHttpClient> create(
            NetworkModule module,
            Provider<AuthenticationProvider> authServiceProvider,
            Provider<LocaleProvider> localeProvider,
            Provider<UrlProvider> urlProvider) {
        return new NetworkModule_ProvideOkHttpClientFactory(module, authServiceProvider, localeProvider, urlProvider);
    }
}
