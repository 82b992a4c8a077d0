/*
 * Dagger members injector for ZtsMetricsManager.ForceSync. ForceSync is a JobService that Android
 * creates through its no-argument constructor, so it cannot receive constructor injection.
 * injectMembers pulls one value from each provider and writes it straight into the matching
 * @Inject field. The static inject methods let each field be set on its own. All four fields must
 * be set before onStartJob runs, because it uses the store, the scheduler, the configuration
 * manager and the Context.
 */
package com.amazon.tv.devicecontrol.zts;

import android.app.job.JobScheduler;
import android.content.Context;

import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.repository.cecdeviceinfo.CecDeviceInfoStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZtsMetricsManager_ForceSync_MembersInjector
    implements MembersInjector<ZtsMetricsManager.ForceSync> {
  private final Provider<CecDeviceInfoStore> cecDeviceInfoStoreProvider;

  private final Provider<JobScheduler> jobSchedulerProvider;

  private final Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider;

  private final Provider<Context> contextProvider;

  public ZtsMetricsManager_ForceSync_MembersInjector(
      Provider<CecDeviceInfoStore> cecDeviceInfoStoreProvider,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider,
      Provider<Context> contextProvider) {
    this.cecDeviceInfoStoreProvider = cecDeviceInfoStoreProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.remoteConfigurationManagerProvider = remoteConfigurationManagerProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ZtsMetricsManager.ForceSync> create(
      Provider<CecDeviceInfoStore> cecDeviceInfoStoreProvider,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider,
      Provider<Context> contextProvider) {
    return new ZtsMetricsManager_ForceSync_MembersInjector(cecDeviceInfoStoreProvider, jobSchedulerProvider, remoteConfigurationManagerProvider, contextProvider);
  }

  @Override
  public void injectMembers(ZtsMetricsManager.ForceSync instance) {
    // Each assignment is independent, so their order does not matter.
    injectCecDeviceInfoStore(instance, cecDeviceInfoStoreProvider.get());
    injectJobScheduler(instance, jobSchedulerProvider.get());
    injectRemoteConfigurationManager(instance, remoteConfigurationManagerProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectCecDeviceInfoStore(ZtsMetricsManager.ForceSync instance,
      CecDeviceInfoStore cecDeviceInfoStore) {
    // Writing the field directly works only because this class is in ForceSync's package and the
    // fields are not private.
    instance.cecDeviceInfoStore = cecDeviceInfoStore;
  }

  public static void injectJobScheduler(ZtsMetricsManager.ForceSync instance, JobScheduler jobScheduler) {
    instance.jobScheduler = jobScheduler;
  }

  public static void injectRemoteConfigurationManager(ZtsMetricsManager.ForceSync instance,
      IRemoteConfigurationManager remoteConfigurationManager) {
    instance.remoteConfigurationManager = remoteConfigurationManager;
  }

  public static void injectContext(ZtsMetricsManager.ForceSync instance, Context context) {
    instance.context = context;
  }
}
