/*
 * Dagger factory for the input-switch DirectiveHandler, delegating to the static
 * FtveAlexaRegistrationModule.provideInputSwitchDirectiveHandler so no module instance is held.
 * Construction, whether by the constructor or create, only records ten providers. Each get()
 * resolves all ten in the module method's parameter order, passes them to the module and refuses a
 * null result. Because the module returns a new handler per call, each get() yields a separate
 * handler.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandler;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTracker;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveAlexaRegistrationModule_ProvideInputSwitchDirectiveHandlerFactory implements Factory<DirectiveHandler> {
  /**
   * First argument to the module; the field order below mirrors the module method's parameters one
   * to one.
   */
  private final Provider<SimClientManager> simClientManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

  private final Provider<ISelfAddressTracker> selfAddressTrackerProvider;

  /**
   * The only IBus provider here, handed to the module as its feedBus argument.
   */
  private final Provider<IBus> feedBusProvider;

  private final Provider<InputSwitchManagerApi> inputSwitchManagerProvider;

  /**
   * Provider whose get() returns the FtveInputNamesProvider passed eighth to the module.
   */
  private final Provider<FtveInputNamesProvider> inputNamesProvider;

  private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;

  private final Provider<InputDirectiveSuccessTracker> directiveSuccessTrackerProvider;

  /**
   * Stores the providers as given, with no null checks and no calls to get(), so building the
   * factory has no effect on the dependency objects.
   */
  public FtveAlexaRegistrationModule_ProvideInputSwitchDirectiveHandlerFactory(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<ISelfAddressTracker> selfAddressTrackerProvider,
      Provider<IBus> feedBusProvider, Provider<InputSwitchManagerApi> inputSwitchManagerProvider,
      Provider<FtveInputNamesProvider> inputNamesProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider,
      Provider<InputDirectiveSuccessTracker> directiveSuccessTrackerProvider) {
    this.simClientManagerProvider = simClientManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.deviceControlHandlerProvider = deviceControlHandlerProvider;
    this.selfAddressTrackerProvider = selfAddressTrackerProvider;
    this.feedBusProvider = feedBusProvider;
    this.inputSwitchManagerProvider = inputSwitchManagerProvider;
    this.inputNamesProvider = inputNamesProvider;
    this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;
    this.directiveSuccessTrackerProvider = directiveSuccessTrackerProvider;
  }

  @Override
  public DirectiveHandler get() {
    // Each call obtains values from all ten providers left to right, from the SimClientManager to
    // the InputDirectiveSuccessTracker, before the module runs; an exception from any provider
    // stops the call before a handler is built, and a null handler becomes a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(FtveAlexaRegistrationModule.provideInputSwitchDirectiveHandler(simClientManagerProvider.get(), activityManagerProvider.get(), metricsReporterProvider.get(), deviceControlHandlerProvider.get(), selfAddressTrackerProvider.get(), feedBusProvider.get(), inputSwitchManagerProvider.get(), inputNamesProvider.get(), cevicheEventTrackerProvider.get(), directiveSuccessTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that returns the factory as Factory<DirectiveHandler>;
   * its parameter order must stay identical to the constructor's, since both pass the providers
   * straight through.
   */
  public static Factory<DirectiveHandler> create(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<ISelfAddressTracker> selfAddressTrackerProvider,
      Provider<IBus> feedBusProvider, Provider<InputSwitchManagerApi> inputSwitchManagerProvider,
      Provider<FtveInputNamesProvider> inputNamesProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider,
      Provider<InputDirectiveSuccessTracker> directiveSuccessTrackerProvider) {
    return new FtveAlexaRegistrationModule_ProvideInputSwitchDirectiveHandlerFactory(simClientManagerProvider, activityManagerProvider, metricsReporterProvider, deviceControlHandlerProvider, selfAddressTrackerProvider, feedBusProvider, inputSwitchManagerProvider, inputNamesProvider, cevicheEventTrackerProvider, directiveSuccessTrackerProvider);
  }
}
