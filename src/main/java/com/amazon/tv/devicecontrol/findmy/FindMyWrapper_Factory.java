/*
 * Dagger factory that builds a FindMyWrapper from four providers. get fetches the current value of
 * each provider and calls the constructor. Each call therefore creates a new wrapper, which
 * registers itself with the connection it received. The static create method only wraps the
 * providers and builds nothing until get is called.
 */
package com.amazon.tv.devicecontrol.findmy;

import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMyWrapper_Factory implements Factory<FindMyWrapper> {
  private final Provider<ActiveRequests> activeRequestsProvider;

  private final Provider<FindMyConnection> findMyConnectionProvider;

  private final Provider<ArcusConfiguration> arcusConfigurationProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public FindMyWrapper_Factory(Provider<ActiveRequests> activeRequestsProvider,
      Provider<FindMyConnection> findMyConnectionProvider,
      Provider<ArcusConfiguration> arcusConfigurationProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.activeRequestsProvider = activeRequestsProvider;
    this.findMyConnectionProvider = findMyConnectionProvider;
    this.arcusConfigurationProvider = arcusConfigurationProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public FindMyWrapper get() {
    // Argument order must match the FindMyWrapper constructor: active requests, connection, Arcus
    // configuration, metrics reporter.
    return new FindMyWrapper(activeRequestsProvider.get(), findMyConnectionProvider.get(), arcusConfigurationProvider.get(), metricsReporterProvider.get());
  }

  public static Factory<FindMyWrapper> create(Provider<ActiveRequests> activeRequestsProvider,
      Provider<FindMyConnection> findMyConnectionProvider,
      Provider<ArcusConfiguration> arcusConfigurationProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new FindMyWrapper_Factory(activeRequestsProvider, findMyConnectionProvider, arcusConfigurationProvider, metricsReporterProvider);
  }
}
