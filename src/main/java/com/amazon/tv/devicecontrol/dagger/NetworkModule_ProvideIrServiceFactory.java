/*
 * Produces IrServiceContract through NetworkModule.provideIrService. get() does not call the
 * IrService provider directly. It wraps that provider in DoubleCheck.lazy, so the Retrofit-backed
 * service is fetched only when IrServiceAdapter first asks for it. Authentication, locale and
 * metrics, by contrast, are fetched at once. A null adapter from the module is turned into an
 * immediate exception.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.networking.services.IrService;
import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.util.LocaleProvider;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideIrServiceFactory implements Factory<IrServiceContract> {
    private final NetworkModule module;
    private final Provider<IrService> realServiceProvider;
    /**
     * Holds a Provider of AuthenticationProvider, not the instance itself; get() is needed to
     * reach it.
     */
    private final Provider<AuthenticationProvider> authenticationProvider;
    private final Provider<LocaleProvider> localeProvider;
    private final Provider<IMetricsReporter> metricsReporterProvider;

    public NetworkModule_ProvideIrServiceFactory(
            NetworkModule module,
            Provider<IrService> realServiceProvider,
            Provider<AuthenticationProvider> authenticationProvider,
            Provider<LocaleProvider> localeProvider,
            Provider<IMetricsReporter> metricsReporterProvider) {
        this.module = module;
        this.realServiceProvider = realServiceProvider;
        this.authenticationProvider = authenticationProvider;
        this.localeProvider = localeProvider;
        this.metricsReporterProvider = metricsReporterProvider;
    }

    @Override
    public IrServiceContract get() {
        NetworkModule networkModule = module;
        // DoubleCheck.lazy gives a Lazy that calls realServiceProvider.get() at most once and then
        // returns the cached result, while the other three providers are resolved now, in
        // parameter order.
        final IrServiceContract missingReturn = networkModule.provideIrService(DoubleCheck.lazy(realServiceProvider),
                authenticationProvider.get(), localeProvider.get(), metricsReporterProvider.get());

        // Throws NullPointerException with this message if provideIrService returns null.
        Preconditions.checkNotNull(missingReturn, "Cannot return null from a non-@Nullable @Provides method");
        return missingReturn;
    }

    public static Factory<IrServiceContract> create(
            NetworkModule module,
            Provider<IrService> realServiceProvider,
            Provider<AuthenticationProvider> authenticationProvider,
            Provider<LocaleProvider> localeProvider,
            Provider<IMetricsReporter> metricsReporterProvider) {
        return new NetworkModule_ProvideIrServiceFactory(module,
                realServiceProvider,
                authenticationProvider,
                localeProvider,
                metricsReporterProvider);
    }
}
