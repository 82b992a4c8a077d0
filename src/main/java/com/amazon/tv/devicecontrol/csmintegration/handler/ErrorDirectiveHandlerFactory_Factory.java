/*
 * Builds ErrorDirectiveHandlerFactory instances for Dagger from four providers, one for each
 * constructor argument. The constructor only stores the providers. Each get call asks every
 * provider for a value at that moment and returns a new factory, so nothing is cached here.
 * Whether the dependencies are shared between factories depends entirely on the providers passed
 * in.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorDirectiveHandlerFactory_Factory implements Factory<ErrorDirectiveHandlerFactory> {
  private final Provider<SimClientManager> simClientManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public ErrorDirectiveHandlerFactory_Factory(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider,
      Provider<DeviceManager> deviceManagerProvider) {

    this.simClientManagerProvider = simClientManagerProvider;

    this.metricsReporterProvider = metricsReporterProvider;

    this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;

    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public ErrorDirectiveHandlerFactory get() {
    return new ErrorDirectiveHandlerFactory(
        simClientManagerProvider.get(),
        metricsReporterProvider.get(),
        cevicheEventTrackerProvider.get(),
        deviceManagerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It returns the instance typed as
   * Factory, so callers depend only on that interface, and it reads no provider until get is
   * called.
   */
  public static Factory<ErrorDirectiveHandlerFactory> create(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new ErrorDirectiveHandlerFactory_Factory(
        simClientManagerProvider,
        metricsReporterProvider,
        cevicheEventTrackerProvider,
        deviceManagerProvider);
  }
}
