/*
 * Builds the channel-change DirectiveHandler on demand. It pulls nine dependencies from their
 * Providers and hands them to the static
 * DirectiveHandlingModule.provideChangeChannelDirectiveHandler. No module instance is held because
 * that provider method is static. The constructor and create only store providers and all
 * resolution happens in get. Each get call therefore produces a new handler, with a fresh
 * marketplace check inside the module method.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandler;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectiveHandlingModule_ProvideChangeChannelDirectiveHandlerFactory implements Factory<DirectiveHandler> {
  /**
   * There is one Provider per parameter of the module method, kept in the same order as that
   * method's parameters.
   */
  private final Provider<SimClientManager> simClientManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

  private final Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider;

  private final Provider<IBus> feedBusProvider;

  /**
   * The UserLocationApi itself is passed on. The module method, not this class, asks it whether
   * the user is in the JP marketplace.
   */
  private final Provider<UserLocationApi> userLocationApiProvider;

  private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;

  /**
   * Only stores the nine providers and resolves none of them, so building the factory cannot fail
   * on a missing dependency.
   */
  public DirectiveHandlingModule_ProvideChangeChannelDirectiveHandlerFactory(Provider<SimClientManager> simClientManagerProvider, Provider<IMetricsReporter> metricsReporterProvider, Provider<ActivityManager> activityManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<DeviceControlHandler> deviceControlHandlerProvider, Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider, Provider<IBus> feedBusProvider, Provider<UserLocationApi> userLocationApiProvider, Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    this.simClientManagerProvider = simClientManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.deviceControlHandlerProvider = deviceControlHandlerProvider;
    this.channelOverrideRepositoryProvider = channelOverrideRepositoryProvider;
    this.feedBusProvider = feedBusProvider;
    this.userLocationApiProvider = userLocationApiProvider;
    this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;
  }

  @Override
  public DirectiveHandler get() {
    // All nine providers are resolved left to right on every call, even when a previous handler
    // already exists. If any provider throws, no handler is built.
    DirectiveHandler provided = DirectiveHandlingModule.provideChangeChannelDirectiveHandler(simClientManagerProvider.get(), metricsReporterProvider.get(), activityManagerProvider.get(), deviceManagerProvider.get(), deviceControlHandlerProvider.get(), channelOverrideRepositoryProvider.get(), feedBusProvider.get(), userLocationApiProvider.get(), cevicheEventTrackerProvider.get());
    // Rejects a null handler with a NullPointerException carrying this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * A static entry equivalent to the constructor that returns a new factory on each call.
   */
  public static Factory<DirectiveHandler> create(Provider<SimClientManager> simClientManagerProvider, Provider<IMetricsReporter> metricsReporterProvider, Provider<ActivityManager> activityManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<DeviceControlHandler> deviceControlHandlerProvider, Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider, Provider<IBus> feedBusProvider, Provider<UserLocationApi> userLocationApiProvider, Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    return new DirectiveHandlingModule_ProvideChangeChannelDirectiveHandlerFactory(simClientManagerProvider, metricsReporterProvider, activityManagerProvider, deviceManagerProvider, deviceControlHandlerProvider, channelOverrideRepositoryProvider, feedBusProvider, userLocationApiProvider, cevicheEventTrackerProvider);
  }
}
