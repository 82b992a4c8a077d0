/*
 * Dagger factory that builds a new SimClientResponseHandler on every get, taking a
 * SimClientManager and a metrics reporter from their providers at that moment. Reuse of one
 * instance comes from the DoubleCheck.lazy wrapping in ResponseHandlerFactory_Factory, not from
 * this class.
 */
package com.amazon.tv.devicecontrol.csmintegration.responsehandler;

import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimClientResponseHandler_Factory implements Factory<SimClientResponseHandler> {
  private final Provider<SimClientManager> simClientManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public SimClientResponseHandler_Factory(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.simClientManagerProvider = simClientManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public SimClientResponseHandler get() {
    return new SimClientResponseHandler(simClientManagerProvider.get(), metricsReporterProvider.get());
  }

  /**
   * Only stores the providers; neither dependency is requested until get runs.
   */
  public static Factory<SimClientResponseHandler> create(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new SimClientResponseHandler_Factory(simClientManagerProvider, metricsReporterProvider);
  }
}
