/*
 * Dagger factory that builds PatchForVersion41 from five providers. create stores the providers in
 * a new factory. Each get() call reads one value from every provider at that moment and passes
 * them to the package-private constructor in this order: preferences, metrics reporter, recovery
 * job scheduler, device info, boot-complete tracker. Each call therefore yields a new patch.
 * newPatchForVersion41 skips the providers and forwards values the caller already holds to the
 * same constructor.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.jobs.RecoveryJobScheduler;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion41_Factory implements Factory<PatchForVersion41> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<RecoveryJobScheduler> recoveryJobSchedulerProvider;

  private final Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  private final Provider<BootCompleteTracker> bootCompleteTrackerProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until get() runs.
   */
  public PatchForVersion41_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<RecoveryJobScheduler> recoveryJobSchedulerProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<BootCompleteTracker> bootCompleteTrackerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.recoveryJobSchedulerProvider = recoveryJobSchedulerProvider;
    this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
    this.bootCompleteTrackerProvider = bootCompleteTrackerProvider;
  }

  @Override
  public PatchForVersion41 get() {
    // Argument order must follow the constructor's parameter list. Each get() calls get() once on
    // every provider, so a binding that is not scoped may hand a fresh dependency to each patch.
    return new PatchForVersion41(
        sharedPreferencesProvider.get(),
        metricsReporterProvider.get(),
        recoveryJobSchedulerProvider.get(),
        fireTvDeviceInfoProvider.get(),
        bootCompleteTrackerProvider.get());
  }

  public static Factory<PatchForVersion41> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<RecoveryJobScheduler> recoveryJobSchedulerProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<BootCompleteTracker> bootCompleteTrackerProvider) {
    return new PatchForVersion41_Factory(
        sharedPreferencesProvider,
        metricsReporterProvider,
        recoveryJobSchedulerProvider,
        fireTvDeviceInfoProvider,
        bootCompleteTrackerProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies; unlike get(), nothing
   * here goes through a Provider.
   */
  public static PatchForVersion41 newPatchForVersion41(
      SharedPreferences sharedPreferences,
      IMetricsReporter metricsReporter,
      RecoveryJobScheduler recoveryJobScheduler,
      FireTvDeviceInfo fireTvDeviceInfo,
      BootCompleteTracker bootCompleteTracker) {
    return new PatchForVersion41(
        sharedPreferences,
        metricsReporter,
        recoveryJobScheduler,
        fireTvDeviceInfo,
        bootCompleteTracker);
  }
}
