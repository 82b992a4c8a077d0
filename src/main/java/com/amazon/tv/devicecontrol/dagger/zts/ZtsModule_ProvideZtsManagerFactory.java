/*
 * Supplies ZtsManager instances by resolving seven dependencies, including the trigger list, from
 * providers and passing them to the ZtsModule instance's provideZtsManager. Providers are stored
 * at construction and read on every get(), so each call builds a new manager from freshly resolved
 * inputs; nothing is cached here.
 */
package com.amazon.tv.devicecontrol.dagger.zts;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.zts.ZtsActivityLauncher;
import com.amazon.tv.devicecontrol.zts.ZtsManager;
import com.amazon.tv.devicecontrol.zts.ZtsTrigger;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ZtsModule_ProvideZtsManagerFactory implements Factory<ZtsManager> {
  /**
   * Required because provideZtsManager is an instance method; a null module would fail on the
   * first get().
   */
  private final ZtsModule module;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<CecDataStore> cecDataStoreProvider;

  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  private final Provider<ZtsActivityLauncher> ztsActivityLauncherProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  /**
   * Supplies the trigger list passed to the manager as its last argument.
   */
  private final Provider<List<ZtsTrigger>> ztsTriggersProvider;

  /**
   * Every provider parameter has a distinct type, so a misordered argument fails to compile rather
   * than silently swapping bindings.
   */
  public ZtsModule_ProvideZtsManagerFactory(
      ZtsModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<CecDataStore> cecDataStoreProvider,
      Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<ZtsActivityLauncher> ztsActivityLauncherProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<List<ZtsTrigger>> ztsTriggersProvider) {
    this.module = module;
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
    // Each provider is read once per call, in the order provideZtsManager declares its parameters,
    // so any work done while resolving them happens in that order.
    ZtsManager instance =
        module.provideZtsManager(
            deviceManagerProvider.get(),
            cecDataStoreProvider.get(),
            hdmiCecApiProvider.get(),
            ztsActivityLauncherProvider.get(),
            metricsReporterProvider.get(),
            preferencesStorageProvider.get(),
            ztsTriggersProvider.get());
    // A null manager is turned into an exception with this message instead of being returned.
    return Preconditions.checkNotNull(
        instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut equivalent to the constructor, taking the module first and the providers in
   * the same order.
   */
  public static Factory<ZtsManager> create(
      ZtsModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<CecDataStore> cecDataStoreProvider,
      Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<ZtsActivityLauncher> ztsActivityLauncherProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<List<ZtsTrigger>> ztsTriggersProvider) {
    return new ZtsModule_ProvideZtsManagerFactory(
        module,
        deviceManagerProvider,
        cecDataStoreProvider,
        hdmiCecApiProvider,
        ztsActivityLauncherProvider,
        metricsReporterProvider,
        preferencesStorageProvider,
        ztsTriggersProvider);
  }
}
