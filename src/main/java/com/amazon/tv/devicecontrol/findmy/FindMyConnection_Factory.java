/*
 * Dagger factory for FindMyConnection: each get asks the provider for a metrics reporter and
 * builds a new connection, so the reporter is resolved at get time rather than when the factory is
 * made.
 */
package com.amazon.tv.devicecontrol.findmy;

import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMyConnection_Factory implements Factory<FindMyConnection> {
  private final Provider<IMetricsReporter> metricsReporterProvider;

  public FindMyConnection_Factory(Provider<IMetricsReporter> metricsReporterProvider) {
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public FindMyConnection get() {
    return new FindMyConnection(metricsReporterProvider.get());
  }

  /**
   * Wraps the provider without calling it; a new factory is returned on every call.
   */
  public static Factory<FindMyConnection> create(Provider<IMetricsReporter> metricsReporterProvider) {
    return new FindMyConnection_Factory(metricsReporterProvider);
  }
}
