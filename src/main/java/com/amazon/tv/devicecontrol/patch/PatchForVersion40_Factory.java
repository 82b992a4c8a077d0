/*
 * Dagger factory that builds PatchForVersion40 from four providers. Each get() call reads every
 * provider and passes the values to the protected constructor in the order preferences, metrics
 * reporter, sync scheduler, DeviceManager. Only the last of these feeds the patch's STB check.
 * create only stores the providers. newPatchForVersion40 is a public static method that builds the
 * patch from values that are already resolved, bypassing the providers and the access limit on the
 * constructor.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion40_Factory implements Factory<PatchForVersion40> {
  /**
   * This provider supplies the versions preferences store that the constructor forwards to
   * BaseUserDataSyncPatch.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public PatchForVersion40_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public PatchForVersion40 get() {
    // Each call creates a new patch. DeviceManager is read last to match its position in the
    // constructor.
    return new PatchForVersion40(
        sharedPreferencesProvider.get(),
        metricsReporterProvider.get(),
        userDataSyncJobSchedulerProvider.get(),
        deviceManagerProvider.get());
  }

  /**
   * Only the providers are kept. They are read when get() is called, not here.
   */
  public static Factory<PatchForVersion40> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new PatchForVersion40_Factory(
        sharedPreferencesProvider,
        metricsReporterProvider,
        userDataSyncJobSchedulerProvider,
        deviceManagerProvider);
  }

  /** Proxies {@link PatchForVersion40#PatchForVersion40} */
  public static PatchForVersion40 newPatchForVersion40(
      SharedPreferences versionsPrefStore,
      IMetricsReporter metricsReporter,
      UserDataSyncJobScheduler userDataSyncJobScheduler,
      DeviceManager deviceManager) {
    // The caller supplies the values in the constructor order: preferences, metrics reporter,
    // scheduler, device manager.
    return new PatchForVersion40(
        versionsPrefStore,
        metricsReporter,
        userDataSyncJobScheduler,
        deviceManager);
  }
}
