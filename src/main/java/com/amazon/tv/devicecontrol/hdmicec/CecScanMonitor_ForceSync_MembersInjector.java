/*
 * Fills the five dependency fields of a ForceSync job service after construction, which is how the
 * no-argument constructor used by the system gets its collaborators. injectMembers resolves each
 * provider once per call and hands the value to a static setter that assigns the package-private
 * field directly; the static setters can also be called on their own.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import android.app.job.JobScheduler;
import android.content.Context;

import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.repository.preferences.cec.CecDeviceInfoRepository;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CecScanMonitor_ForceSync_MembersInjector implements MembersInjector<CecScanMonitor.ForceSync> {
  private final Provider<CecDeviceInfoRepository> cecDeviceInfoRepositoryProvider;

  private final Provider<JobScheduler> jobSchedulerProvider;

  private final Provider<WeblabClient> weblabClientProvider;

  private final Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider;

  private final Provider<Context> contextProvider;

  public CecScanMonitor_ForceSync_MembersInjector(
      Provider<CecDeviceInfoRepository> cecDeviceInfoRepositoryProvider,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<WeblabClient> weblabClientProvider,
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider,
      Provider<Context> contextProvider) {
    this.cecDeviceInfoRepositoryProvider = cecDeviceInfoRepositoryProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.weblabClientProvider = weblabClientProvider;
    this.remoteConfigurationManagerProvider = remoteConfigurationManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Keeps the providers unresolved until injectMembers runs.
   */
  public static MembersInjector<CecScanMonitor.ForceSync> create(
      Provider<CecDeviceInfoRepository> cecDeviceInfoRepositoryProvider,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<WeblabClient> weblabClientProvider,
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider,
      Provider<Context> contextProvider) {
    return new CecScanMonitor_ForceSync_MembersInjector(cecDeviceInfoRepositoryProvider, jobSchedulerProvider, weblabClientProvider, remoteConfigurationManagerProvider, contextProvider);
  }

  @Override
  public void injectMembers(CecScanMonitor.ForceSync instance) {
    // The fields are first read in onStartJob, so all five must be set before the system starts
    // the job.
    injectCecDeviceInfoRepository(instance, this.cecDeviceInfoRepositoryProvider.get());
    injectJobScheduler(instance, this.jobSchedulerProvider.get());
    injectWeblabClient(instance, this.weblabClientProvider.get());
    injectRemoteConfigurationManager(instance, this.remoteConfigurationManagerProvider.get());
    injectContext(instance, this.contextProvider.get());
  }

  public static void injectCecDeviceInfoRepository(
      CecScanMonitor.ForceSync instance, CecDeviceInfoRepository cecDeviceInfoRepository) {
    // Direct field writes require the ForceSync fields to stay non-private and this class to stay
    // in the same package.
    instance.cecDeviceInfoRepository = cecDeviceInfoRepository;
  }

  public static void injectJobScheduler(CecScanMonitor.ForceSync instance, JobScheduler jobScheduler) {
    // The scheduler onStartJob uses to queue the next run.
    instance.jobScheduler = jobScheduler;
  }

  public static void injectWeblabClient(CecScanMonitor.ForceSync instance, WeblabClient weblabClient) {
    // Gates both the forced sync and the rescheduling in onStartJob.
    instance.weblabClient = weblabClient;
  }

  public static void injectRemoteConfigurationManager(
      CecScanMonitor.ForceSync instance,
      IRemoteConfigurationManager remoteConfigurationManager) {
    // Supplies the configuration makeJob reads for period and flex.
    instance.remoteConfigurationManager = remoteConfigurationManager;
  }

  public static void injectContext(CecScanMonitor.ForceSync instance, Context context) {
    // The context makeJob uses to build the ComponentName of the next job.
    instance.context = context;
  }
}
