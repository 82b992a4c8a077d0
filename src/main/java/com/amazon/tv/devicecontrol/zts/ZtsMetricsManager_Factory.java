/*
 * Dagger factory for ZtsMetricsManager: get resolves the store, JobScheduler, remote configuration
 * manager and Context from their providers and passes them to the constructor. Each get call makes
 * a new instance, and its constructor registers its own sync callback with the configuration
 * manager.
 */
package com.amazon.tv.devicecontrol.zts;

import android.app.job.JobScheduler;
import android.content.Context;

import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.repository.cecdeviceinfo.CecDeviceInfoStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZtsMetricsManager_Factory implements Factory<ZtsMetricsManager> {
  private final Provider<CecDeviceInfoStore> cecDeviceInfoStoreProvider;

  private final Provider<JobScheduler> jobSchedulerProvider;

  private final Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider;

  private final Provider<Context> contextProvider;

  public ZtsMetricsManager_Factory(Provider<CecDeviceInfoStore> cecDeviceInfoStoreProvider,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider,
      Provider<Context> contextProvider) {
    this.cecDeviceInfoStoreProvider = cecDeviceInfoStoreProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.remoteConfigurationManagerProvider = remoteConfigurationManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ZtsMetricsManager get() {
    // The instance keeps only the store as a field; the scheduler, the configuration manager and
    // the Context are captured by the sync callback.
    return new ZtsMetricsManager(cecDeviceInfoStoreProvider.get(), jobSchedulerProvider.get(),
        remoteConfigurationManagerProvider.get(), contextProvider.get());
  }

  public static Factory<ZtsMetricsManager> create(
      Provider<CecDeviceInfoStore> cecDeviceInfoStoreProvider,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider,
      Provider<Context> contextProvider) {
    return new ZtsMetricsManager_Factory(cecDeviceInfoStoreProvider, jobSchedulerProvider,
        remoteConfigurationManagerProvider, contextProvider);
  }
}
