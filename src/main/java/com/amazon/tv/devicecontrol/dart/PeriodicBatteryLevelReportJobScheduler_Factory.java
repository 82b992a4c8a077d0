/*
 * Dagger factory that builds a PeriodicBatteryLevelReportJobScheduler from seven providers, one
 * for each constructor parameter. The constructor and create only store the providers, and nothing
 * is resolved until get() is called.
 */
package com.amazon.tv.devicecontrol.dart;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.fos.PowerManagerApi;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeriodicBatteryLevelReportJobScheduler_Factory implements Factory<PeriodicBatteryLevelReportJobScheduler> {
  /**
   * Each provider stays unresolved here and is queried again on every get() call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<JobScheduler> jobSchedulerProvider;

  private final Provider<WeblabClient> weblabClientProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<PowerManagerApi> powerManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public PeriodicBatteryLevelReportJobScheduler_Factory(Provider<Context> contextProvider,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<WeblabClient> weblabClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PowerManagerApi> powerManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    this.contextProvider = contextProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.weblabClientProvider = weblabClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public PeriodicBatteryLevelReportJobScheduler get() {
    // Every call pulls a value from each provider in constructor-parameter order and builds a new
    // scheduler. Because the scheduler's constructor registers itself with powerManager, every
    // call also adds another wake-up listener.
    return new PeriodicBatteryLevelReportJobScheduler(contextProvider.get(), jobSchedulerProvider.get(), weblabClientProvider.get(), sharedPreferencesProvider.get(), powerManagerProvider.get(), metricsReporterProvider.get(), preferencesStorageProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type.
   */
  public static Factory<PeriodicBatteryLevelReportJobScheduler> create(
      Provider<Context> contextProvider, Provider<JobScheduler> jobSchedulerProvider,
      Provider<WeblabClient> weblabClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PowerManagerApi> powerManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new PeriodicBatteryLevelReportJobScheduler_Factory(contextProvider, jobSchedulerProvider, weblabClientProvider, sharedPreferencesProvider, powerManagerProvider, metricsReporterProvider, preferencesStorageProvider);
  }
}
