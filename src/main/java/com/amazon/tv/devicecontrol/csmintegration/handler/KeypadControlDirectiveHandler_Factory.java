/*
 * Builds KeypadControlDirectiveHandler instances for Dagger from four providers. The constructor
 * only stores the providers. Each get() call asks every provider for a value at that moment and
 * constructs a new handler, so nothing is cached here and scoping depends on the providers passed
 * in. create is a static shortcut that returns the same kind of factory, typed as Factory.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeypadControlDirectiveHandler_Factory
    implements Factory<KeypadControlDirectiveHandler> {
  /**
   * Providers are kept rather than values so that each get() resolves the dependencies afresh.
   */
  private final Provider<SimClientManager> simClientManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

  private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;

  public KeypadControlDirectiveHandler_Factory(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    this.simClientManagerProvider = simClientManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.deviceControlHandlerProvider = deviceControlHandlerProvider;
    this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;
  }

  /**
   * Provider values are passed in the order the handler's constructor expects: SIM client manager,
   * metrics reporter, device control handler, then Ceviche tracker.
   */
  @Override
  public KeypadControlDirectiveHandler get() {
    return new KeypadControlDirectiveHandler(
        simClientManagerProvider.get(), metricsReporterProvider.get(), deviceControlHandlerProvider.get(), cevicheEventTrackerProvider.get());
  }

  public static Factory<KeypadControlDirectiveHandler> create(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    return new KeypadControlDirectiveHandler_Factory(simClientManagerProvider, metricsReporterProvider, deviceControlHandlerProvider, cevicheEventTrackerProvider);
  }
}
