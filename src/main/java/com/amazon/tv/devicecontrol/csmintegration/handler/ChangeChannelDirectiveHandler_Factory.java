/*
 * Builds ChangeChannelDirectiveHandler instances for Dagger injection. The factory holds one
 * Provider per handler dependency. Each get() call asks all nine providers for a value and passes
 * the results, in the handler constructor's parameter order, to a new handler. Nothing is cached
 * here, so whether dependencies are shared between handlers depends only on the providers passed
 * in. The static create method gives the same result as the constructor, typed as the Factory
 * interface.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.channel.ChannelNumberTransformer;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeChannelDirectiveHandler_Factory implements Factory<ChangeChannelDirectiveHandler> {
  private final Provider<SimClientManager> simClientManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

  private final Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider;

  /**
   * Supplies the IBus that becomes the handler's seventh constructor argument.
   */
  private final Provider<IBus> feedBusProvider;

  private final Provider<ChannelNumberTransformer> channelNumberTransformerProvider;

  private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public ChangeChannelDirectiveHandler_Factory(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider,
      Provider<IBus> feedBusProvider,
      Provider<ChannelNumberTransformer> channelNumberTransformerProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    this.simClientManagerProvider = simClientManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.deviceControlHandlerProvider = deviceControlHandlerProvider;
    this.channelOverrideRepositoryProvider = channelOverrideRepositoryProvider;
    this.feedBusProvider = feedBusProvider;
    this.channelNumberTransformerProvider = channelNumberTransformerProvider;
    this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;
  }

  @Override
  public ChangeChannelDirectiveHandler get() {
    // Builds a new handler on every call, calling each provider once in the order listed. If any
    // provider throws, no handler is built and the exception propagates to the caller.
    return new ChangeChannelDirectiveHandler(simClientManagerProvider.get(), metricsReporterProvider.get(), activityManagerProvider.get(), deviceManagerProvider.get(), deviceControlHandlerProvider.get(), channelOverrideRepositoryProvider.get(), feedBusProvider.get(), channelNumberTransformerProvider.get(), cevicheEventTrackerProvider.get());
  }

  /**
   * Static entry point that wraps the nine providers in a new factory, exactly as the constructor
   * does.
   */
  public static Factory<ChangeChannelDirectiveHandler> create(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider,
      Provider<IBus> feedBusProvider,
      Provider<ChannelNumberTransformer> channelNumberTransformerProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    return new ChangeChannelDirectiveHandler_Factory(simClientManagerProvider, metricsReporterProvider, activityManagerProvider, deviceManagerProvider, deviceControlHandlerProvider, channelOverrideRepositoryProvider, feedBusProvider, channelNumberTransformerProvider, cevicheEventTrackerProvider);
  }
}
