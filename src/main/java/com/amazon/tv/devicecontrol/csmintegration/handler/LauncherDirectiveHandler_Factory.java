/*
 * Supplies LauncherDirectiveHandler instances for Dagger. It holds four providers set once in the
 * constructor. Each get() pulls a fresh value from every provider and constructs a new handler, so
 * this class never reuses an instance.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LauncherDirectiveHandler_Factory implements Factory<LauncherDirectiveHandler> {
  private final Provider<SimClientManager> simClientManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

  private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;

  public LauncherDirectiveHandler_Factory(Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    this.simClientManagerProvider = simClientManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.deviceControlHandlerProvider = deviceControlHandlerProvider;
    this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;
  }

  /**
   * Provider values follow the handler constructor's parameter order. Because each call resolves
   * the providers again, the handler receives whatever the providers return at that moment.
   */
  @Override
  public LauncherDirectiveHandler get() {
    return new LauncherDirectiveHandler(simClientManagerProvider.get(), metricsReporterProvider.get(), deviceControlHandlerProvider.get(), cevicheEventTrackerProvider.get());
  }

  /**
   * Static entry point that returns the factory as the Factory interface; it adds nothing beyond
   * calling the constructor.
   */
  public static Factory<LauncherDirectiveHandler> create(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    return new LauncherDirectiveHandler_Factory(simClientManagerProvider, metricsReporterProvider, deviceControlHandlerProvider, cevicheEventTrackerProvider);
  }
}
