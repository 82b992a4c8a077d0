/*
 * Dagger factory for the input-scroll handler. It keeps one provider for each constructor
 * argument. Each call to get asks every provider for a value and builds a new handler from them.
 * The static create method only wraps the five providers in a new factory.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputScrollDirectiveHandler_Factory implements Factory<InputScrollDirectiveHandler> {
  private final Provider<SimClientManager> simClientManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

  private final Provider<IBus> feedBusProvider;

  private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public InputScrollDirectiveHandler_Factory(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider, Provider<IBus> feedBusProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    this.simClientManagerProvider = simClientManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.deviceControlHandlerProvider = deviceControlHandlerProvider;
    this.feedBusProvider = feedBusProvider;
    this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;
  }

  @Override
  public InputScrollDirectiveHandler get() {
    // Arguments are passed in the handler constructor's order: simClientManager and
    // metricsReporter first, as the base class needs, then device control, bus and tracker. Each
    // call returns a distinct handler, and whether the dependencies are shared depends on the
    // providers themselves.
    return new InputScrollDirectiveHandler(simClientManagerProvider.get(), metricsReporterProvider.get(), deviceControlHandlerProvider.get(), feedBusProvider.get(), cevicheEventTrackerProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It is typed as Factory so callers depend only on the
   * interface.
   */
  public static Factory<InputScrollDirectiveHandler> create(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider, Provider<IBus> feedBusProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    return new InputScrollDirectiveHandler_Factory(simClientManagerProvider, metricsReporterProvider, deviceControlHandlerProvider, feedBusProvider, cevicheEventTrackerProvider);
  }
}
