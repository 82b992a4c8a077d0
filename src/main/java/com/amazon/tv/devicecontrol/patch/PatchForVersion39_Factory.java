/*
 * Dagger factory that builds PatchForVersion39 from five providers. Each get() call reads every
 * provider and passes the values to the protected constructor in the order preferences, metrics
 * reporter, FireTvDeviceFeaturesInfo, UserLocationApi, scheduler. Here the scheduler comes last,
 * not third as in the version 38 and 40 factories. create only stores the providers.
 * newPatchForVersion39 is a public static method that builds the patch from values that are
 * already resolved, so code that cannot reach the protected constructor can still create one.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion39_Factory implements Factory<PatchForVersion39> {
  /**
   * This provider supplies the versions preferences store that the constructor forwards to
   * BaseUserDataSyncPatch.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  private final Provider<UserLocationApi> userLocationApiProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  public PatchForVersion39_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider,
      Provider<UserLocationApi> userLocationApiProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.fireTvDeviceFeaturesInfoProvider = fireTvDeviceFeaturesInfoProvider;
    this.userLocationApiProvider = userLocationApiProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  @Override
  public PatchForVersion39 get() {
    // Each call builds a new patch. The scheduler provider is read last because the constructor
    // takes the scheduler last.
    return new PatchForVersion39(
        sharedPreferencesProvider.get(),
        metricsReporterProvider.get(),
        fireTvDeviceFeaturesInfoProvider.get(),
        userLocationApiProvider.get(),
        userDataSyncJobSchedulerProvider.get());
  }

  /**
   * The providers are kept as given. None is resolved until get() is called.
   */
  public static Factory<PatchForVersion39> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider,
      Provider<UserLocationApi> userLocationApiProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    return new PatchForVersion39_Factory(
        sharedPreferencesProvider,
        metricsReporterProvider,
        fireTvDeviceFeaturesInfoProvider,
        userLocationApiProvider,
        userDataSyncJobSchedulerProvider);
  }

  /** Proxies {@link PatchForVersion39#PatchForVersion39} */
  public static PatchForVersion39 newPatchForVersion39(
      SharedPreferences versionsPrefStore,
      IMetricsReporter metricsReporter,
      FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo,
      UserLocationApi userLocationApi,
      UserDataSyncJobScheduler userDataSyncJobScheduler) {
    // This skips the providers entirely. The caller must pass the values in the same constructor
    // order, with the scheduler last.
    return new PatchForVersion39(
        versionsPrefStore,
        metricsReporter,
        fireTvDeviceFeaturesInfo,
        userLocationApi,
        userDataSyncJobScheduler);
  }
}
