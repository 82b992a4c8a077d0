/*
 * Dagger factory that builds a PatchForVersion15 from four injected providers. Each get() call
 * asks every provider once and returns a new patch instance.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.userdata.UserDataSynchronizer;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion15_Factory implements Factory<PatchForVersion15> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<UserDataSynchronizer> userDataSynchronizerProvider;

  public PatchForVersion15_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<UserDataSynchronizer> userDataSynchronizerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.userDataSynchronizerProvider = userDataSynchronizerProvider;
  }

  @Override
  public PatchForVersion15 get() {
    // Provider values are passed in the patch constructor's parameter order: preferences, device
    // manager, metrics reporter, synchronizer. Nothing is cached, so each call yields a separate
    // patch.
    return new PatchForVersion15(sharedPreferencesProvider.get(), deviceManagerProvider.get(), metricsReporterProvider.get(), userDataSynchronizerProvider.get());
  }

  /**
   * Only wraps the four providers; none of them is invoked until get() runs.
   */
  public static Factory<PatchForVersion15> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<UserDataSynchronizer> userDataSynchronizerProvider) {
    return new PatchForVersion15_Factory(sharedPreferencesProvider, deviceManagerProvider, metricsReporterProvider, userDataSynchronizerProvider);
  }
}
