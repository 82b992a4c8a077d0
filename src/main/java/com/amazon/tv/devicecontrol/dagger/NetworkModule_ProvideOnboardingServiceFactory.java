/*
 * Produces the raw OnboardingService by asking NetworkModule to call Retrofit.create on a Retrofit
 * obtained from its provider on each get(). A null result is rejected with an exception.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.networking.services.OnboardingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideOnboardingServiceFactory implements Factory<OnboardingService> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideOnboardingServiceFactory(
            NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public OnboardingService get() {
        NetworkModule networkModule = module;
        // The Retrofit is resolved first, and provideOnboardingService turns it into the proxy;
        // each get() therefore creates a new proxy.
        final OnboardingService missingReturn = networkModule.provideOnboardingService(retrofitProvider.get());

        Preconditions.checkNotNull(missingReturn, "Cannot return null from a non-@Nullable @Provides method");
        return missingReturn;
    }

    public static Factory<OnboardingService> create(
            NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideOnboardingServiceFactory(module, retrofitProvider);
    }
}
