/*
 * Dagger factory for PatchForVersion10 that keeps one provider per constructor dependency and
 * resolves all five on each get(). Every call therefore yields a new patch wired with whatever
 * those providers return at that moment. create() wraps the constructor, and newPatchForVersion10
 * builds the patch straight from already-resolved values without using any provider.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.LocaleProvider;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion10_Factory implements Factory<PatchForVersion10> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  public PatchForVersion10_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.localeProvider = localeProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  @Override
  public PatchForVersion10 get() {
    // Providers are resolved in the patch constructor's parameter order. Each of the five
    // parameters has a distinct type, so a misordered argument fails to compile.
    return new PatchForVersion10(sharedPreferencesProvider.get(), metricsReporterProvider.get(), localeProvider.get(), deviceInfoProvider.get(), userDataSyncJobSchedulerProvider.get());
  }

  public static Factory<PatchForVersion10> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    // Static wrapper returning the factory through the Factory interface.
    return new PatchForVersion10_Factory(sharedPreferencesProvider, metricsReporterProvider, localeProvider, deviceInfoProvider, userDataSyncJobSchedulerProvider);
  }

  /**
   * Can reach the protected PatchForVersion10 constructor because this factory is in the same
   * package.
   */
  public static PatchForVersion10 newPatchForVersion10(SharedPreferences sharedPreferences,
      IMetricsReporter metricsReporter, LocaleProvider localeProvider, DeviceInfo deviceInfo,
      UserDataSyncJobScheduler userDataSyncJobScheduler) {
    // No providers are involved, so the caller is responsible for supplying every dependency.
    return new PatchForVersion10(sharedPreferences, metricsReporter, localeProvider, deviceInfo, userDataSyncJobScheduler);
  }
}
