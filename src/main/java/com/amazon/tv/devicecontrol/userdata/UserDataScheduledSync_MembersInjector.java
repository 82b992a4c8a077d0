/*
 * Fills the six injectable fields of UserDataScheduledSync from providers. injectMembers calls
 * get() on each provider once per call and assigns the values through the static inject methods.
 * Those methods write the service's package-visible fields directly, so they can also set a single
 * field on their own. create only wraps the constructor. The providers are held, not resolved,
 * until injectMembers runs, so each injection gets whatever instances the providers return at that
 * moment.
 */
package com.amazon.tv.devicecontrol.userdata;

import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class UserDataScheduledSync_MembersInjector
    implements MembersInjector<UserDataScheduledSync> {
  /**
   * Provider fields are read only in injectMembers, and each is stored exactly as given.
   */
  private final Provider<ExecutorService> threadPoolProvider;

  private final Provider<UserDataDeduplicator> userDataDeduplicatorProvider;

  private final Provider<UserDataSynchronizer> userDataSynchronizerProvider;

  private final Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public UserDataScheduledSync_MembersInjector(
      Provider<ExecutorService> threadPoolProvider,
      Provider<UserDataDeduplicator> userDataDeduplicatorProvider,
      Provider<UserDataSynchronizer> userDataSynchronizerProvider,
      Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.threadPoolProvider = threadPoolProvider;
    this.userDataDeduplicatorProvider = userDataDeduplicatorProvider;
    this.userDataSynchronizerProvider = userDataSynchronizerProvider;
    this.smartCloudSynchronizerProvider = smartCloudSynchronizerProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  public static MembersInjector<UserDataScheduledSync> create(
      Provider<ExecutorService> threadPoolProvider,
      Provider<UserDataDeduplicator> userDataDeduplicatorProvider,
      Provider<UserDataSynchronizer> userDataSynchronizerProvider,
      Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new UserDataScheduledSync_MembersInjector(
        threadPoolProvider,
        userDataDeduplicatorProvider,
        userDataSynchronizerProvider,
        smartCloudSynchronizerProvider,
        userDataSyncJobSchedulerProvider,
        metricsReporterProvider);
  }

  /**
   * Each assignment is independent, so the order of the calls has no effect. Running this again
   * overwrites every field, including values set by the service's five-argument constructor.
   */
  @Override
  public void injectMembers(UserDataScheduledSync instance) {
    injectThreadPool(instance, threadPoolProvider.get());
    injectUserDataDeduplicator(instance, userDataDeduplicatorProvider.get());
    injectUserDataSynchronizer(instance, userDataSynchronizerProvider.get());
    injectSmartCloudSynchronizer(instance, smartCloudSynchronizerProvider.get());
    injectUserDataSyncJobScheduler(instance, userDataSyncJobSchedulerProvider.get());
    injectMetricsReporter(instance, metricsReporterProvider.get());
  }

  /**
   * Writes the field directly with no null check, replacing any executor already set.
   */
  public static void injectThreadPool(
      UserDataScheduledSync instance, ExecutorService threadPool) {
    instance.threadPool = threadPool;
  }

  public static void injectUserDataDeduplicator(
      UserDataScheduledSync instance, UserDataDeduplicator userDataDeduplicator) {
    instance.userDataDeduplicator = userDataDeduplicator;
  }

  public static void injectUserDataSynchronizer(
      UserDataScheduledSync instance, UserDataSynchronizer userDataSynchronizer) {
    instance.userDataSynchronizer = userDataSynchronizer;
  }

  public static void injectSmartCloudSynchronizer(
      UserDataScheduledSync instance, SmartCloudSynchronizer smartCloudSynchronizer) {
    instance.smartCloudSynchronizer = smartCloudSynchronizer;
  }

  public static void injectUserDataSyncJobScheduler(
      UserDataScheduledSync instance, UserDataSyncJobScheduler userDataSyncJobScheduler) {
    instance.userDataSyncJobScheduler = userDataSyncJobScheduler;
  }

  /**
   * Sets the only field that the service's five-argument constructor leaves unset. Its value is
   * what the service's null checks on metricsReporter test against.
   */
  public static void injectMetricsReporter(
      UserDataScheduledSync instance, IMetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
