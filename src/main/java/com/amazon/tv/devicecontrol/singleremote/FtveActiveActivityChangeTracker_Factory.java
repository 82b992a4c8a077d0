package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new tracker, which registers itself as a device state
 * listener as it is built.
 */
public final class FtveActiveActivityChangeTracker_Factory implements Factory<FtveActiveActivityChangeTracker> {
  private final Provider<RemoteBlasterSync> remoteBlasterSyncProvider;

  private final Provider<ActiveIrTableCalculator> activeIrTableCalculatorProvider;

  private final Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  private final Provider<GlobalSettings> globalSettingsProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<DeviceListenerManager> deviceListenerManagerProvider;

  public FtveActiveActivityChangeTracker_Factory(
      Provider<RemoteBlasterSync> remoteBlasterSyncProvider,
      Provider<ActiveIrTableCalculator> activeIrTableCalculatorProvider,
      Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider,
      Provider<ActivityManager> activityManagerProvider, Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceListenerManager> deviceListenerManagerProvider) {
    this.remoteBlasterSyncProvider = remoteBlasterSyncProvider;
    this.activeIrTableCalculatorProvider = activeIrTableCalculatorProvider;
    this.activeActivityChangeNotifierProvider = activeActivityChangeNotifierProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.hdmiCecApiProvider = hdmiCecApiProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.deviceListenerManagerProvider = deviceListenerManagerProvider;
  }

  @Override
  public FtveActiveActivityChangeTracker get() {
    return new FtveActiveActivityChangeTracker(
        remoteBlasterSyncProvider.get(),
        activeIrTableCalculatorProvider.get(),
        activeActivityChangeNotifierProvider.get(),
        DoubleCheck.lazy(activityManagerProvider),
        hdmiCecApiProvider.get(),
        globalSettingsProvider.get(),
        metricsReporterProvider.get(),
        deviceListenerManagerProvider.get());
  }

  public static Factory<FtveActiveActivityChangeTracker> create(
      Provider<RemoteBlasterSync> remoteBlasterSyncProvider,
      Provider<ActiveIrTableCalculator> activeIrTableCalculatorProvider,
      Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider,
      Provider<ActivityManager> activityManagerProvider, Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceListenerManager> deviceListenerManagerProvider) {
    return new FtveActiveActivityChangeTracker_Factory(remoteBlasterSyncProvider, activeIrTableCalculatorProvider,
        activeActivityChangeNotifierProvider, activityManagerProvider, hdmiCecApiProvider,
        globalSettingsProvider, metricsReporterProvider, deviceListenerManagerProvider);
  }
}
