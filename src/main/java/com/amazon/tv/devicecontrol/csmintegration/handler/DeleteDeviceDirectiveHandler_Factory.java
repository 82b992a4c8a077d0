/*
 * Supplies DeleteDeviceDirectiveHandler instances for Dagger. It keeps three providers and builds
 * a new handler from one value of each on every get() call. create is a static shorthand for the
 * constructor.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteDeviceDirectiveHandler_Factory implements Factory<DeleteDeviceDirectiveHandler> {
  private final Provider<SimClientManager> simClientManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public DeleteDeviceDirectiveHandler_Factory(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    this.simClientManagerProvider = simClientManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;
  }

  @Override
  public DeleteDeviceDirectiveHandler get() {
    // Builds a new handler per call. Arguments follow the handler constructor's order: sim client
    // manager, metrics reporter, then tracker.
    return new DeleteDeviceDirectiveHandler(simClientManagerProvider.get(), metricsReporterProvider.get(), cevicheEventTrackerProvider.get());
  }

  public static Factory<DeleteDeviceDirectiveHandler> create(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    return new DeleteDeviceDirectiveHandler_Factory(simClientManagerProvider, metricsReporterProvider, cevicheEventTrackerProvider);
  }
}
