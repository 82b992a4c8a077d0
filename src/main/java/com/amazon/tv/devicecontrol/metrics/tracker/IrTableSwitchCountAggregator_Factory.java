/*
 * Builds IrTableSwitchCountAggregator instances for Dagger. It holds the three providers given at
 * construction, and each get call asks every provider for a value and passes the storage, time
 * provider and reporter to the aggregator constructor in that order.
 */
package com.amazon.tv.devicecontrol.metrics.tracker;

import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IrTableSwitchCountAggregator_Factory implements Factory<IrTableSwitchCountAggregator> {
  private final Provider<AggregatedMetricsStorage> metricsStorageProvider;

  private final Provider<ICurrentTimeProvider> currentTimeProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public IrTableSwitchCountAggregator_Factory(Provider<AggregatedMetricsStorage> metricsStorageProvider, Provider<ICurrentTimeProvider> currentTimeProvider, Provider<IMetricsReporter> metricsReporterProvider) {
    this.metricsStorageProvider = metricsStorageProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public IrTableSwitchCountAggregator get() {
    // A new aggregator is built on every call, and the providers are queried only here; whether
    // aggregators share storage, clock or reporter depends on what the providers return.
    return new IrTableSwitchCountAggregator(metricsStorageProvider.get(), currentTimeProvider.get(), metricsReporterProvider.get());
  }

  public static Factory<IrTableSwitchCountAggregator> create(Provider<AggregatedMetricsStorage> metricsStorageProvider, Provider<ICurrentTimeProvider> currentTimeProvider, Provider<IMetricsReporter> metricsReporterProvider) {
    return new IrTableSwitchCountAggregator_Factory(metricsStorageProvider, currentTimeProvider, metricsReporterProvider);
  }
}
