/*
 * Supplies UserDataSyncJobScheduler instances by resolving a JobScheduler, the schedule and
 * reschedule JobInfoProvider bindings and a metrics reporter, then passing them to the module's
 * static provideUserDataJob. Nothing is cached, so each get() returns a new scheduler.
 */
package com.amazon.tv.devicecontrol.dagger.userdatasync;

import android.app.job.JobScheduler;

import com.amazon.tv.devicecontrol.userdata.JobInfoProvider;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataSyncModule_ProvideUserDataJobFactory
    implements Factory<UserDataSyncJobScheduler> {
  private final Provider<JobScheduler> jobSchedulerProvider;

  /**
   * The two JobInfoProvider fields share one type, so only their positions tell them apart.
   * Swapping them here or in the constructor still compiles but exchanges the quick-run recipe
   * with the ten-minute one.
   */
  private final Provider<JobInfoProvider> scheduleSyncJobProvider;

  private final Provider<JobInfoProvider> rescheduleSyncJobProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public UserDataSyncModule_ProvideUserDataJobFactory(
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<JobInfoProvider> scheduleSyncJobProvider,
      Provider<JobInfoProvider> rescheduleSyncJobProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.scheduleSyncJobProvider = scheduleSyncJobProvider;
    this.rescheduleSyncJobProvider = rescheduleSyncJobProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public UserDataSyncJobScheduler get() {
    // Argument order mirrors provideUserDataJob: the schedule recipe goes second and the
    // reschedule recipe third.
    UserDataSyncJobScheduler instance =
        UserDataSyncModule.provideUserDataJob(
            jobSchedulerProvider.get(),
            scheduleSyncJobProvider.get(),
            rescheduleSyncJobProvider.get(),
            metricsReporterProvider.get());
    // A null result is rejected with the given message instead of being returned.
    return Preconditions.checkNotNull(
        instance,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut equivalent to the constructor. Parameter order matters here for the same
   * reason as the fields.
   */
  public static Factory<UserDataSyncJobScheduler> create(
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<JobInfoProvider> scheduleSyncJobProvider,
      Provider<JobInfoProvider> rescheduleSyncJobProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new UserDataSyncModule_ProvideUserDataJobFactory(
        jobSchedulerProvider,
        scheduleSyncJobProvider,
        rescheduleSyncJobProvider,
        metricsReporterProvider);
  }
}
