/*
 * Builds PatchForVersion30 objects for Dagger from four injected providers. The static create
 * method only stores the providers in a new factory. Each later get call asks every provider for a
 * value and passes the four results to a new PatchForVersion30, in the constructor's parameter
 * order. Nothing is cached here, so every get call returns a separate patch object.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.commons.android.DeviceConfiguration;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved values, so no dependency is obtained until get runs.
 */
public final class PatchForVersion30_Factory implements Factory<PatchForVersion30> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<DeviceConfiguration> deviceConfigurationProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  public PatchForVersion30_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceConfiguration> deviceConfigurationProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  @Override
  public PatchForVersion30 get() {
    // All four providers are resolved again on every call. Whether the resolved values are shared
    // between patches depends on how each provider is scoped, not on this factory.
    return new PatchForVersion30(sharedPreferencesProvider.get(), metricsReporterProvider.get(), deviceConfigurationProvider.get(), userDataSyncJobSchedulerProvider.get());
  }

  /**
   * Stores the providers and does nothing else; no provider is touched until get is called.
   */
  public static Factory<PatchForVersion30> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceConfiguration> deviceConfigurationProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    return new PatchForVersion30_Factory(sharedPreferencesProvider, metricsReporterProvider, deviceConfigurationProvider, userDataSyncJobSchedulerProvider);
  }
}
