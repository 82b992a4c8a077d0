/*
 * Supplies DirectiveHandler instances by holding one Provider for each dependency of
 * AlexaRegistrationModule.provideInputSwitchDirectiveHandler. The constructor or create only
 * stores the providers, and no dependency is fetched then. Each call to get asks every provider
 * for a value, passes the eight values to the static module method and checks that the result is
 * not null. Nothing is cached, so repeated get calls produce separate handlers unless the handler
 * is wrapped elsewhere.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandler;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTracker;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlexaRegistrationModule_ProvideInputSwitchDirectiveHandlerFactory implements Factory<DirectiveHandler> {
  private final Provider<SimClientManager> simClientManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

  private final Provider<ISelfAddressTracker> selfAddressTrackerProvider;

  /**
   * Despite its name, this provider supplies the IBus value that the module method receives as its
   * bus parameter.
   */
  private final Provider<IBus> feedBusProvider;

  private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;

  private final Provider<InputDirectiveSuccessTracker> directiveSuccessTrackerProvider;

  /**
   * Keeps the provider references without calling them, so building the factory never triggers
   * building the dependencies.
   */
  public AlexaRegistrationModule_ProvideInputSwitchDirectiveHandlerFactory(
      Provider<SimClientManager> simClientManagerProvider, Provider<ActivityManager> activityManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<ISelfAddressTracker> selfAddressTrackerProvider, Provider<IBus> feedBusProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider,
      Provider<InputDirectiveSuccessTracker> directiveSuccessTrackerProvider) {
    this.simClientManagerProvider = simClientManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.deviceControlHandlerProvider = deviceControlHandlerProvider;
    this.selfAddressTrackerProvider = selfAddressTrackerProvider;
    this.feedBusProvider = feedBusProvider;
    this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;
    this.directiveSuccessTrackerProvider = directiveSuccessTrackerProvider;
  }

  @Override
  public DirectiveHandler get() {
    // The providers are queried in module parameter order, left to right, and any failure in one
    // of them propagates out of get. If the module returned null, checkNotNull would throw with
    // the quoted message instead of handing null to the caller.
    return Preconditions.checkNotNull(AlexaRegistrationModule.provideInputSwitchDirectiveHandler(simClientManagerProvider.get(), activityManagerProvider.get(), metricsReporterProvider.get(), deviceControlHandlerProvider.get(), selfAddressTrackerProvider.get(), feedBusProvider.get(), cevicheEventTrackerProvider.get(), directiveSuccessTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that is equivalent to the public constructor and returns the factory under
   * the Factory interface type.
   */
  public static Factory<DirectiveHandler> create(Provider<SimClientManager> simClientManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<ISelfAddressTracker> selfAddressTrackerProvider, Provider<IBus> feedBusProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider,
      Provider<InputDirectiveSuccessTracker> directiveSuccessTrackerProvider) {
    return new AlexaRegistrationModule_ProvideInputSwitchDirectiveHandlerFactory(simClientManagerProvider, activityManagerProvider, metricsReporterProvider, deviceControlHandlerProvider, selfAddressTrackerProvider, feedBusProvider, cevicheEventTrackerProvider, directiveSuccessTrackerProvider);
  }
}
