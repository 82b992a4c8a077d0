/*
 * Dagger factory that builds a new FeatureFlagProcessor on each get call. The providers are only
 * stored at construction, and create just wraps the constructor. Neither the accessor map nor the
 * metrics reporter is resolved until get runs.
 */
package com.amazon.tv.devicecontrol.featureflag;

import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class FeatureFlagProcessor_Factory implements Factory<FeatureFlagProcessor> {
    private final Provider<Map<FeatureFlag, FeatureFlagStatusAccessor>>
            featureFlagFeatureFlagStatusAccessorMapProvider;
    private final Provider<IMetricsReporter> metricsReporterProvider;

    public FeatureFlagProcessor_Factory(
            final Provider<Map<FeatureFlag, FeatureFlagStatusAccessor>>
                    featureFlagFeatureFlagStatusAccessorMapProvider,
            final Provider<IMetricsReporter> metricsReporterProvider) {
        this.featureFlagFeatureFlagStatusAccessorMapProvider = featureFlagFeatureFlagStatusAccessorMapProvider;
        this.metricsReporterProvider = metricsReporterProvider;
    }

    @Override
    public FeatureFlagProcessor get() {
        // Each get yields a fresh processor. Whether processors share a map or reporter depends on
        // what the providers return.
        return new FeatureFlagProcessor(
                featureFlagFeatureFlagStatusAccessorMapProvider.get(),
                metricsReporterProvider.get());
    }

    public static Factory<FeatureFlagProcessor> create(
            final Provider<Map<FeatureFlag, FeatureFlagStatusAccessor>>
                    featureFlagFeatureFlagStatusAccessorMapProvider,
            final Provider<IMetricsReporter> metricsReporterProvider) {
        return new FeatureFlagProcessor_Factory(
                featureFlagFeatureFlagStatusAccessorMapProvider,
                metricsReporterProvider);
    }
}
