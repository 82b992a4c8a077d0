/*
 * Builds MatterDirectiveHandler instances for Dagger, which need only a SIM client manager
 * provider and a metrics reporter provider. Each get() resolves both providers and builds a new
 * handler. MatterDirectiveHandler loads its native library in a static initializer, so the first
 * construction triggers that load unless the class was initialized earlier.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatterDirectiveHandler_Factory implements Factory<MatterDirectiveHandler> {
  private final Provider<SimClientManager> simClientManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public MatterDirectiveHandler_Factory(Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.simClientManagerProvider = simClientManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public MatterDirectiveHandler get() {
    return new MatterDirectiveHandler(simClientManagerProvider.get(), metricsReporterProvider.get());
  }

  public static Factory<MatterDirectiveHandler> create(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new MatterDirectiveHandler_Factory(simClientManagerProvider, metricsReporterProvider);
  }
}
