/*
 * Supplies CecDeviceInfoRepository from an Android Context and a UserDataSyncJobScheduler. Unlike
 * the factories that call static module methods, it keeps a DeviceControlModule instance, because
 * provideCecDeviceInfoRepository is called on that object.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.repository.preferences.cec.CecDeviceInfoRepository;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideCecDeviceInfoRepositoryFactory implements Factory<CecDeviceInfoRepository> {
  /**
   * The module is not checked for null here, so a null module only fails with NullPointerException
   * when get() calls through it.
   */
  private final DeviceControlModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  public DeviceControlModule_ProvideCecDeviceInfoRepositoryFactory(DeviceControlModule module,
      Provider<Context> contextProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  @Override
  public CecDeviceInfoRepository get() {
    // The Context and then the scheduler are resolved on each call, and the module method builds
    // the repository from them. A null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCecDeviceInfoRepository(contextProvider.get(),
            userDataSyncJobSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CecDeviceInfoRepository> create(DeviceControlModule module,
      Provider<Context> contextProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    return new DeviceControlModule_ProvideCecDeviceInfoRepositoryFactory(module, contextProvider, userDataSyncJobSchedulerProvider);
  }
}
