/*
 * Produces PlaybackDirectiveHandler instances for Dagger from four providers stored at
 * construction. get() resolves every provider on each call and builds a new handler, so the
 * providers, not this class, decide the lifetime and sharing of the collaborators. The handler's
 * name table is static, so every instance built here shares the same mappings.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackDirectiveHandler_Factory implements Factory<PlaybackDirectiveHandler> {
  private final Provider<SimClientManager> simClientManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

  private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;

  public PlaybackDirectiveHandler_Factory(Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    this.simClientManagerProvider = simClientManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.deviceControlHandlerProvider = deviceControlHandlerProvider;
    this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;
  }

  /**
   * Arguments follow the handler constructor's order: SIM client manager, metrics reporter, device
   * control handler, then Ceviche tracker.
   */
  @Override
  public PlaybackDirectiveHandler get() {
    return new PlaybackDirectiveHandler(simClientManagerProvider.get(), metricsReporterProvider.get(), deviceControlHandlerProvider.get(), cevicheEventTrackerProvider.get());
  }

  /**
   * Static shortcut that returns the factory through its Factory interface.
   */
  public static Factory<PlaybackDirectiveHandler> create(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    return new PlaybackDirectiveHandler_Factory(simClientManagerProvider, metricsReporterProvider, deviceControlHandlerProvider, cevicheEventTrackerProvider);
  }
}
