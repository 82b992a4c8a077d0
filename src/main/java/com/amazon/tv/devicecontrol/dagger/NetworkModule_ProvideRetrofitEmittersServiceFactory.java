/*
 * Produces the raw EmittersService. Each get() takes a Retrofit from its provider and has
 * NetworkModule call Retrofit.create on it. A null result is rejected with an exception.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.networking.services.EmittersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitEmittersServiceFactory implements Factory<EmittersService> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideRetrofitEmittersServiceFactory(
            NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public EmittersService get() {
        NetworkModule networkModule = module;
        // Resolves the Retrofit first and then creates the proxy; nothing is cached, so each get()
        // returns a new EmittersService proxy.
        final EmittersService missingReturn = networkModule.provideRetrofitEmittersService(retrofitProvider.get());

        Preconditions.checkNotNull(missingReturn, "Cannot return null from a non-@Nullable @Provides method");
        return missingReturn;
    }

    public static Factory<EmittersService> create(
            NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideRetrofitEmittersServiceFactory(module, retrofitProvider);
    }
}
