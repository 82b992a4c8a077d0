/*
 * Dagger factory for the input-switch handler. It holds one provider per constructor argument,
 * including a boxed forcePower flag. Each call to get pulls a value from every provider and builds
 * a new handler. The static create method only wraps the nine providers in a new factory.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTracker;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputSwitchDirectiveHandler_Factory implements Factory<InputSwitchDirectiveHandler> {
  private final Provider<SimClientManager> simClientManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

  private final Provider<ISelfAddressTracker> selfAddressTrackerProvider;

  private final Provider<IBus> feedBusProvider;

  private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;

  private final Provider<InputDirectiveSuccessTracker> directiveSuccessTrackerProvider;

  /**
   * forcePower is provided boxed. get() unboxes it, so this provider must not return null.
   */
  private final Provider<Boolean> forcePowerProvider;

  /**
   * Stores the providers without calling them. No dependency is resolved until get runs.
   */
  public InputSwitchDirectiveHandler_Factory(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<ISelfAddressTracker> selfAddressTrackerProvider, Provider<IBus> feedBusProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider,
      Provider<InputDirectiveSuccessTracker> directiveSuccessTrackerProvider,
      Provider<Boolean> forcePowerProvider) {
    this.simClientManagerProvider = simClientManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.deviceControlHandlerProvider = deviceControlHandlerProvider;
    this.selfAddressTrackerProvider = selfAddressTrackerProvider;
    this.feedBusProvider = feedBusProvider;
    this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;
    this.directiveSuccessTrackerProvider = directiveSuccessTrackerProvider;
    this.forcePowerProvider = forcePowerProvider;
  }

  @Override
  public InputSwitchDirectiveHandler get() {
    // The order matches the handler constructor: activityManager comes between simClientManager
    // and metricsReporter, and forcePower comes last after the success tracker. Each call builds a
    // distinct handler, and forcePower is read again every time.
    return new InputSwitchDirectiveHandler(simClientManagerProvider.get(), activityManagerProvider.get(), metricsReporterProvider.get(), deviceControlHandlerProvider.get(), selfAddressTrackerProvider.get(), feedBusProvider.get(), cevicheEventTrackerProvider.get(), directiveSuccessTrackerProvider.get(), forcePowerProvider.get().booleanValue());
  }

  /**
   * Same as calling the constructor, but returns only the Factory interface type.
   */
  public static Factory<InputSwitchDirectiveHandler> create(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<ISelfAddressTracker> selfAddressTrackerProvider, Provider<IBus> feedBusProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider,
      Provider<InputDirectiveSuccessTracker> directiveSuccessTrackerProvider,
      Provider<Boolean> forcePowerProvider) {
    return new InputSwitchDirectiveHandler_Factory(simClientManagerProvider, activityManagerProvider, metricsReporterProvider, deviceControlHandlerProvider, selfAddressTrackerProvider, feedBusProvider, cevicheEventTrackerProvider, directiveSuccessTrackerProvider, forcePowerProvider);
  }
}
