/*
 * Dagger factory for ZtsManager: it holds one provider per constructor argument, and each get call
 * pulls a value from every provider and calls the constructor. The ZtsManager constructor
 * registers itself with PreferencesStorage and immediately checks the stored CEC data. Every get
 * call therefore has those side effects and yields a separately registered instance, unless the
 * binding is scoped where these providers are supplied. create is the static entry point that
 * wires the providers without calling them.
 */
package com.amazon.tv.devicecontrol.zts;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ZtsManager_Factory implements Factory<ZtsManager> {
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<CecDataStore> cecDataStoreProvider;

  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  private final Provider<ZtsActivityLauncher> ztsActivityLauncherProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<List<ZtsTrigger>> ztsTriggersProvider;

  public ZtsManager_Factory(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<CecDataStore> cecDataStoreProvider, Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<ZtsActivityLauncher> ztsActivityLauncherProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<List<ZtsTrigger>> ztsTriggersProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.cecDataStoreProvider = cecDataStoreProvider;
    this.hdmiCecApiProvider = hdmiCecApiProvider;
    this.ztsActivityLauncherProvider = ztsActivityLauncherProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.ztsTriggersProvider = ztsTriggersProvider;
  }

  @Override
  public ZtsManager get() {
    // The argument order must match the ZtsManager constructor exactly, with deviceManager first
    // and ztsTriggers last. The manager keeps whatever trigger list that provider returns at this
    // moment.
    return new ZtsManager(deviceManagerProvider.get(), cecDataStoreProvider.get(),
        hdmiCecApiProvider.get(), ztsActivityLauncherProvider.get(), metricsReporterProvider.get(),
        preferencesStorageProvider.get(), ztsTriggersProvider.get());
  }

  public static Factory<ZtsManager> create(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<CecDataStore> cecDataStoreProvider, Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<ZtsActivityLauncher> ztsActivityLauncherProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<List<ZtsTrigger>> ztsTriggersProvider) {
    // create only stores the providers; nothing is resolved until get is called.
    return new ZtsManager_Factory(deviceManagerProvider, cecDataStoreProvider, hdmiCecApiProvider,
        ztsActivityLauncherProvider, metricsReporterProvider, preferencesStorageProvider, ztsTriggersProvider);
  }
}
