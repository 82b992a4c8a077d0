/*
 * Fills the eight dependency fields of a RecoveryJobService for Dagger's members injection. The
 * constructor and create only store one Provider per dependency. injectMembers then calls get on
 * each provider and passes the result to the matching static inject method, which writes it
 * straight into the service's field. Each static method can also be called on its own to set a
 * single field. These direct field writes need the RecoveryJobService fields to be visible from
 * this package, so making any of them private stops this class from compiling.
 */
package com.amazon.tv.devicecontrol.jobs;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.dcworkmanager.FtveInputActivitiesCreator;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobScheduler;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Its only state is the final providers, so one injector can serve many service instances, and
 * each injection asks every provider again.
 */
public final class RecoveryJobService_MembersInjector
    implements MembersInjector<RecoveryJobService> {
  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<FtveInputActivitiesCreator> ftveInputActivitiesCreatorProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<BootCompleteTracker> bootCompleteTrackerProvider;

  private final Provider<UserLocationApi> userLocationApiProvider;

  private final Provider<LiveTvSyncJobScheduler> liveTvSyncJobSchedulerProvider;

  /**
   * Nothing is fetched here, so building the injector creates none of the dependencies; they are
   * obtained only when injectMembers runs.
   */
  public RecoveryJobService_MembersInjector(
      Provider<ExecutorService> executorServiceProvider,
      Provider<FtveInputActivitiesCreator> ftveInputActivitiesCreatorProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BootCompleteTracker> bootCompleteTrackerProvider,
      Provider<UserLocationApi> userLocationApiProvider,
      Provider<LiveTvSyncJobScheduler> liveTvSyncJobSchedulerProvider) {
    this.executorServiceProvider = executorServiceProvider;
    this.ftveInputActivitiesCreatorProvider = ftveInputActivitiesCreatorProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.bootCompleteTrackerProvider = bootCompleteTrackerProvider;
    this.userLocationApiProvider = userLocationApiProvider;
    this.liveTvSyncJobSchedulerProvider = liveTvSyncJobSchedulerProvider;
  }

  /**
   * Returns a new injector on every call, typed as the MembersInjector interface, with the
   * arguments in the same order as the constructor.
   */
  public static MembersInjector<RecoveryJobService> create(
      Provider<ExecutorService> executorServiceProvider,
      Provider<FtveInputActivitiesCreator> ftveInputActivitiesCreatorProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BootCompleteTracker> bootCompleteTrackerProvider,
      Provider<UserLocationApi> userLocationApiProvider,
      Provider<LiveTvSyncJobScheduler> liveTvSyncJobSchedulerProvider) {
    return new RecoveryJobService_MembersInjector(executorServiceProvider,
        ftveInputActivitiesCreatorProvider, userDataSyncJobSchedulerProvider, metricsReporterProvider,
        sharedPreferencesProvider, bootCompleteTrackerProvider, userLocationApiProvider,
        liveTvSyncJobSchedulerProvider);
  }

  @Override
  public void injectMembers(RecoveryJobService instance) {
    // Providers are asked in this fixed order, one get per field. Whether get hands back a shared
    // or a fresh object depends on how each binding is scoped, not on this class. If a get throws,
    // the fields set before it keep their new values and the later fields are left untouched.
    injectExecutorService(instance, executorServiceProvider.get());
    injectFtveInputActivitiesCreator(instance, ftveInputActivitiesCreatorProvider.get());
    injectUserDataSyncJobScheduler(instance, userDataSyncJobSchedulerProvider.get());
    injectMetricsReporter(instance, metricsReporterProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectBootCompleteTracker(instance, bootCompleteTrackerProvider.get());
    injectUserLocationApi(instance, userLocationApiProvider.get());
    injectLiveTvSyncJobScheduler(instance, liveTvSyncJobSchedulerProvider.get());
  }

  /**
   * A plain field write with no null check, so passing null leaves the field null; the other
   * inject methods below work the same way.
   */
  public static void injectExecutorService(RecoveryJobService instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }

  public static void injectFtveInputActivitiesCreator(RecoveryJobService instance,
      FtveInputActivitiesCreator ftveInputActivitiesCreator) {
    instance.ftveInputActivitiesCreator = ftveInputActivitiesCreator;
  }

  public static void injectUserDataSyncJobScheduler(RecoveryJobService instance,
      UserDataSyncJobScheduler userDataSyncJobScheduler) {
    instance.userDataSyncJobScheduler = userDataSyncJobScheduler;
  }

  public static void injectMetricsReporter(RecoveryJobService instance,
      IMetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectSharedPreferences(RecoveryJobService instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectBootCompleteTracker(RecoveryJobService instance,
      BootCompleteTracker bootCompleteTracker) {
    instance.bootCompleteTracker = bootCompleteTracker;
  }

  public static void injectUserLocationApi(RecoveryJobService instance,
      UserLocationApi userLocationApi) {
    instance.userLocationApi = userLocationApi;
  }

  public static void injectLiveTvSyncJobScheduler(RecoveryJobService instance,
      LiveTvSyncJobScheduler liveTvSyncJobScheduler) {
    instance.liveTvSyncJobScheduler = liveTvSyncJobScheduler;
  }
}
