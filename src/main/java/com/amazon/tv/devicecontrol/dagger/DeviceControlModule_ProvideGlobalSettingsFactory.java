/*
 * Supplies GlobalSettings by giving a Context, an IMetricsReporter and a UserDataSyncJobScheduler
 * to an instance method of the held DeviceControlModule. The providers are stored at construction
 * and resolved in that order, only when get() runs. A null settings object is rejected with a
 * NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideGlobalSettingsFactory implements Factory<GlobalSettings> {
  /**
   * Needed because provideGlobalSettings is an instance method; create() passes it through
   * unchanged.
   */
  private final DeviceControlModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * The same UserDataSyncJobScheduler type is also fed to the device store in
   * DeviceControlModule_ProvideDeviceStoreFactory. Both may share one scheduler if its binding
   * returns a cached instance.
   */
  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  public DeviceControlModule_ProvideGlobalSettingsFactory(DeviceControlModule module,
      Provider<Context> contextProvider, Provider<IMetricsReporter> metricsReporterProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  @Override
  public GlobalSettings get() {
    GlobalSettings provided = module.provideGlobalSettings(contextProvider.get(), metricsReporterProvider.get(), userDataSyncJobSchedulerProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalSettings> create(DeviceControlModule module,
      Provider<Context> contextProvider, Provider<IMetricsReporter> metricsReporterProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    return new DeviceControlModule_ProvideGlobalSettingsFactory(module, contextProvider, metricsReporterProvider, userDataSyncJobSchedulerProvider);
  }
}
