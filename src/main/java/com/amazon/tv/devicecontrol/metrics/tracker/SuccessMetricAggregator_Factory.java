/*
 * Builds SuccessMetricAggregator instances for Dagger from three providers stored at construction.
 * Each get call pulls storage, clock and reporter and constructs a new aggregator. Because an
 * aggregator loads its metrics map from storage on first use and caches it per instance, separate
 * instances do not share in-memory counts.
 */
package com.amazon.tv.devicecontrol.metrics.tracker;

import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuccessMetricAggregator_Factory implements Factory<SuccessMetricAggregator> {
  private final Provider<AggregatedMetricsStorage> metricsStorageProvider;

  private final Provider<ICurrentTimeProvider> currentTimeProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public SuccessMetricAggregator_Factory(Provider<AggregatedMetricsStorage> metricsStorageProvider, Provider<ICurrentTimeProvider> currentTimeProvider, Provider<IMetricsReporter> metricsReporterProvider) {
    this.metricsStorageProvider = metricsStorageProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public SuccessMetricAggregator get() {
    // Argument order must match the aggregator constructor: storage first, then the time provider,
    // then the reporter.
    return new SuccessMetricAggregator(metricsStorageProvider.get(), currentTimeProvider.get(), metricsReporterProvider.get());
  }

  public static Factory<SuccessMetricAggregator> create(Provider<AggregatedMetricsStorage> metricsStorageProvider, Provider<ICurrentTimeProvider> currentTimeProvider, Provider<IMetricsReporter> metricsReporterProvider) {
    return new SuccessMetricAggregator_Factory(metricsStorageProvider, currentTimeProvider, metricsReporterProvider);
  }
}
