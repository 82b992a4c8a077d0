/*
 * Produces ProviderServiceContract through NetworkModule.provideProviderServiceContract, which
 * builds a LineupServiceAdapter. The raw ProviderService provider is wrapped in a Lazy instead of
 * being called, so the service is created only on the adapter's first use. A null adapter from the
 * module is rejected with an exception.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.networking.services.ProviderService;
import com.amazon.tv.devicecontrol.networking.services.ProviderServiceContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideProviderServiceContractFactory implements Factory<ProviderServiceContract> {
    private final NetworkModule module;
    private final Provider<ProviderService> providerServiceLazyProvider;

    public NetworkModule_ProvideProviderServiceContractFactory(
            NetworkModule module,
            Provider<ProviderService> providerServiceLazyProvider) {
        this.module = module;
        this.providerServiceLazyProvider = providerServiceLazyProvider;
    }

    @Override
    public ProviderServiceContract get() {
        NetworkModule networkModule = module;
        // DoubleCheck.lazy calls providerServiceLazyProvider.get() at most once, on first use, and
        // reuses that value afterwards.
        final ProviderServiceContract missingReturn = networkModule.provideProviderServiceContract(DoubleCheck.lazy(providerServiceLazyProvider));

        // A null from the module fails here with NullPointerException and this message.
        Preconditions.checkNotNull(missingReturn, "Cannot return null from a non-@Nullable @Provides method");
        return missingReturn;
    }

    public static Factory<ProviderServiceContract> create(
            NetworkModule module,
            Provider<ProviderService> providerServiceLazyProvider) {
        return new NetworkModule_ProvideProviderServiceContractFactory(module, providerServiceLazyProvider);
    }
}
