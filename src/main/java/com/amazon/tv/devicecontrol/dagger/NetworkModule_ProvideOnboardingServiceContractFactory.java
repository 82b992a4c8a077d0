/*
 * Produces OnboardingServiceContract through NetworkModule.provideOnboardingServiceContract. The
 * raw OnboardingService provider is never called in get(); it is wrapped in a Lazy, so the service
 * is created only when the adapter first needs it. A null adapter from the module is rejected with
 * an exception.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.networking.services.OnboardingService;
import com.amazon.tv.devicecontrol.networking.services.OnboardingServiceContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideOnboardingServiceContractFactory implements Factory<OnboardingServiceContract> {
    private final NetworkModule module;
    private final Provider<OnboardingService> onboardingServiceLazyProvider;

    public NetworkModule_ProvideOnboardingServiceContractFactory(
            NetworkModule module,
            Provider<OnboardingService> onboardingServiceLazyProvider) {
        this.module = module;
        this.onboardingServiceLazyProvider = onboardingServiceLazyProvider;
    }

    @Override
    public OnboardingServiceContract get() {
        NetworkModule networkModule = module;
        // DoubleCheck.lazy calls onboardingServiceLazyProvider.get() at most once, on first use,
        // and caches the result; each get() here wraps the provider again.
        final OnboardingServiceContract missingReturn = networkModule.provideOnboardingServiceContract(DoubleCheck.lazy(onboardingServiceLazyProvider));

        // Throws NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(missingReturn, "Cannot return null from a non-@Nullable @Provides method");
        return missingReturn;
    }

    public static Factory<OnboardingServiceContract> create(
            NetworkModule module,
            Provider<OnboardingService> onboardingServiceLazyProvider) {
        return new NetworkModule_ProvideOnboardingServiceContractFactory(module, onboardingServiceLazyProvider);
    }
}
