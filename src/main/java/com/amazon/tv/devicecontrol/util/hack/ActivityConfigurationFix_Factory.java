/*
 * Dagger factory that builds a new ActivityConfigurationFix on each get call. It takes the metrics
 * reporter from its provider at that moment, not when the factory is built, and create only wraps
 * the provider.
 */
package com.amazon.tv.devicecontrol.util.hack;

import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityConfigurationFix_Factory implements Factory<ActivityConfigurationFix> {
    private final Provider<IMetricsReporter> metricsReporterProvider;

    public ActivityConfigurationFix_Factory(Provider<IMetricsReporter> metricsReporterProvider) {
        this.metricsReporterProvider = metricsReporterProvider;
    }

    @Override
    public ActivityConfigurationFix get() {
        return new ActivityConfigurationFix(this.metricsReporterProvider.get());
    }

    public static Factory<ActivityConfigurationFix> create(Provider<IMetricsReporter> metricsReporterProvider) {
        return new ActivityConfigurationFix_Factory(metricsReporterProvider);
    }
}
