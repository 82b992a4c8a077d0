/*
 * Dagger factory for CecScanMonitor that holds one provider per constructor argument and resolves
 * all six only when get is called.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import android.app.job.JobScheduler;
import android.content.Context;

import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.repository.preferences.cec.CecDeviceInfoRepository;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CecScanMonitor_Factory implements Factory<CecScanMonitor> {
  private final Provider<HdmiCecApi> cecAgentProvider;

  private final Provider<CecDeviceInfoRepository> cecDeviceInfoRepositoryProvider;

  private final Provider<JobScheduler> jobSchedulerProvider;

  private final Provider<WeblabClient> weblabClientProvider;

  private final Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider;

  /**
   * The monitor uses this context only to build the ComponentName of ForceSync jobs.
   */
  private final Provider<Context> contextProvider;

  public CecScanMonitor_Factory(
      Provider<HdmiCecApi> cecAgentProvider,
      Provider<CecDeviceInfoRepository> cecDeviceInfoRepositoryProvider,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<WeblabClient> weblabClientProvider,
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider,
      Provider<Context> contextProvider) {
    this.cecAgentProvider = cecAgentProvider;
    this.cecDeviceInfoRepositoryProvider = cecDeviceInfoRepositoryProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.weblabClientProvider = weblabClientProvider;
    this.remoteConfigurationManagerProvider = remoteConfigurationManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CecScanMonitor get() {
    // Each call builds a separate monitor, and each constructor run registers its own config-sync
    // callback, so calling get more than once registers that callback more than once. The provider
    // order must match the constructor: agent, repository, scheduler, weblab client, config
    // manager, context.
    return new CecScanMonitor(cecAgentProvider.get(), cecDeviceInfoRepositoryProvider.get(), jobSchedulerProvider.get(), weblabClientProvider.get(), remoteConfigurationManagerProvider.get(), contextProvider.get());
  }

  public static Factory<CecScanMonitor> create(
      Provider<HdmiCecApi> cecAgentProvider,
      Provider<CecDeviceInfoRepository> cecDeviceInfoRepositoryProvider,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<WeblabClient> weblabClientProvider,
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider,
      Provider<Context> contextProvider) {
    // Wraps the providers without calling any of them, so no dependency is created until get runs.
    return new CecScanMonitor_Factory(cecAgentProvider, cecDeviceInfoRepositoryProvider, jobSchedulerProvider, weblabClientProvider, remoteConfigurationManagerProvider, contextProvider);
  }
}
