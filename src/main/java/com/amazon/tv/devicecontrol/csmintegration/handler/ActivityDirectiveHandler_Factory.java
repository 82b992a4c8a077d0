package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an ActivityDirectiveHandler from seven Provider instances, one per constructor argument.
 * Each call to get pulls a fresh value from every provider and constructs a new handler, so
 * sharing depends entirely on how the providers are scoped. create is a static shortcut that wraps
 * the same seven providers in a new factory.
 */
public final class ActivityDirectiveHandler_Factory implements Factory<ActivityDirectiveHandler> {
  private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

  private final Provider<GlobalSettings> globalSettingsProvider;

  private final Provider<SimClientManager> simClientManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<IBus> feedBusProvider;

  private final Provider<PowerDirectiveSuccessTracker> successTrackerProvider;

  private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;

  /**
   * Stores the seven providers without calling them; no dependency is resolved until get runs.
   */
  public ActivityDirectiveHandler_Factory(
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<IBus> feedBusProvider,
      Provider<PowerDirectiveSuccessTracker> successTrackerProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    this.deviceControlHandlerProvider = deviceControlHandlerProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.simClientManagerProvider = simClientManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.feedBusProvider = feedBusProvider;
    this.successTrackerProvider = successTrackerProvider;
    this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;
  }

  @Override
  public ActivityDirectiveHandler get() {
    // The arguments must stay in the handler constructor's order, with the SIM client manager
    // third and the metrics reporter fourth; get resolves each provider afresh on every call.
    return new ActivityDirectiveHandler(
        deviceControlHandlerProvider.get(),
        globalSettingsProvider.get(),
        simClientManagerProvider.get(),
        metricsReporterProvider.get(),
        feedBusProvider.get(),
        successTrackerProvider.get(),
        cevicheEventTrackerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same providers; it returns a new factory each
   * time and does not cache one.
   */
  public static Factory<ActivityDirectiveHandler> create(
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<IBus> feedBusProvider,
      Provider<PowerDirectiveSuccessTracker> successTrackerProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    return new ActivityDirectiveHandler_Factory(
        deviceControlHandlerProvider,
        globalSettingsProvider,
        simClientManagerProvider,
        metricsReporterProvider,
        feedBusProvider,
        successTrackerProvider,
        cevicheEventTrackerProvider);
  }
}
