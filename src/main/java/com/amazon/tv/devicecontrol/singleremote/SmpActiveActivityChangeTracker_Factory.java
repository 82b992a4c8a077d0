/*
 * Builds SmpActiveActivityChangeTracker instances for Dagger. It keeps one Provider per
 * constructor dependency, and on each get() it pulls a value from each provider and passes the
 * values in the constructor's order. ActivityManager is the one exception. It is handed over as a
 * Lazy wrapper rather than a resolved instance, so the manager is looked up only when the tracker
 * first asks for it. The static create() only wraps the given providers in a new factory.
 */
package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmpActiveActivityChangeTracker_Factory implements Factory<SmpActiveActivityChangeTracker> {
  private final Provider<RemoteBlasterSync> remoteBlasterSyncProvider;

  private final Provider<ActiveIrTableCalculator> activeIrTableCalculatorProvider;

  private final Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider;

  /**
   * Never called directly in get(). It is wrapped by DoubleCheck.lazy instead, so the
   * ActivityManager is resolved on the tracker's first Lazy.get() and the same instance is reused
   * after that.
   */
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  private final Provider<GlobalSettings> globalSettingsProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public SmpActiveActivityChangeTracker_Factory(
      Provider<RemoteBlasterSync> remoteBlasterSyncProvider,
      Provider<ActiveIrTableCalculator> activeIrTableCalculatorProvider,
      Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider,
      Provider<ActivityManager> activityManagerProvider, Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.remoteBlasterSyncProvider = remoteBlasterSyncProvider;
    this.activeIrTableCalculatorProvider = activeIrTableCalculatorProvider;
    this.activeActivityChangeNotifierProvider = activeActivityChangeNotifierProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.hdmiCecApiProvider = hdmiCecApiProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public SmpActiveActivityChangeTracker get() {
    return new SmpActiveActivityChangeTracker(
        remoteBlasterSyncProvider.get(),
        activeIrTableCalculatorProvider.get(),
        activeActivityChangeNotifierProvider.get(),
        DoubleCheck.lazy(activityManagerProvider),
        hdmiCecApiProvider.get(),
        globalSettingsProvider.get(),
        metricsReporterProvider.get());
  }

  /**
   * Does no caching: each call returns a fresh factory around the same providers.
   */
  public static Factory<SmpActiveActivityChangeTracker> create(
      Provider<RemoteBlasterSync> remoteBlasterSyncProvider,
      Provider<ActiveIrTableCalculator> activeIrTableCalculatorProvider,
      Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider,
      Provider<ActivityManager> activityManagerProvider, Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new SmpActiveActivityChangeTracker_Factory(remoteBlasterSyncProvider, activeIrTableCalculatorProvider, activeActivityChangeNotifierProvider, activityManagerProvider, hdmiCecApiProvider, globalSettingsProvider, metricsReporterProvider);
  }
}
