/*
 * Adapts MetricsModule.provideMetricsReporter to the dagger Factory interface. It holds the module
 * and one Provider for each argument of that method. Each get() pulls a context, preferences and
 * configuration manager from those providers, calls the module and rejects a null result. Nothing
 * is cached here, so every get() calls provideMetricsReporter again. With tracking on, that builds
 * a new recorder and registers one more sync callback each time.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.repository.preferences.local.LocalAppPreferences;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricsModule_ProvideMetricsReporterFactory implements Factory<IMetricsReporter> {
    private final MetricsModule module;
    private final Provider<Context> contextProvider;
    private final Provider<LocalAppPreferences> localAppPreferencesProvider;
    private final Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider;

    public MetricsModule_ProvideMetricsReporterFactory(
            MetricsModule module,
            Provider<Context> contextProvider,
            Provider<LocalAppPreferences> localAppPreferencesProvider,
            Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.localAppPreferencesProvider = localAppPreferencesProvider;
        this.remoteConfigurationManagerProvider = remoteConfigurationManagerProvider;
    }

    /**
     * The three providers are called in parameter order before the module runs, so an exception
     * from any of them stops construction before a recorder exists or a callback is registered.
     */
    @Override
    public IMetricsReporter get() {
        MetricsModule metricsModule = module;
        final IMetricsReporter missingReturn = metricsModule.provideMetricsReporter(contextProvider.get(), localAppPreferencesProvider.get(),
                remoteConfigurationManagerProvider.get());

        // Preconditions.checkNotNull throws a NullPointerException carrying this message, so a
        // null from the module fails here rather than later at the injection site.
        Preconditions.checkNotNull(missingReturn, "Cannot return null from a non-@Nullable @Provides method");
        return missingReturn;
    }

    /**
     * Static shorthand for the constructor; it stores the arguments and does no work until get()
     * is called.
     */
    public static Factory<IMetricsReporter> create(
            MetricsModule module,
            Provider<Context> contextProvider,
            Provider<LocalAppPreferences> localAppPreferencesProvider,
            Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider) {
        return new MetricsModule_ProvideMetricsReporterFactory(module,
                contextProvider,
                localAppPreferencesProvider,
                remoteConfigurationManagerProvider);
    }
}
