/*
 * Produces the DeviceStorage binding by passing a Context, an ExecutorService, a
 * DataStoreRepository and a UserDataSyncJobScheduler to an instance method of the held
 * DeviceControlModule. The four providers are captured at construction and resolved only inside
 * get(), so building this factory creates none of its dependencies. A null return from the module
 * method is rejected with a NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideDeviceStoreFactory implements Factory<DeviceStorage> {
  /**
   * Required because provideDeviceStore is called on this instance, not statically.
   */
  private final DeviceControlModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorService> executorProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  public DeviceControlModule_ProvideDeviceStoreFactory(DeviceControlModule module,
      Provider<Context> contextProvider, Provider<ExecutorService> executorProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  @Override
  public DeviceStorage get() {
    // Arguments are evaluated left to right, so the context is obtained before the executor,
    // repository and scheduler. An exception from any provider stops the rest and the module
    // method is never reached.
    DeviceStorage provided = module.provideDeviceStore(contextProvider.get(), executorProvider.get(), dataStoreRepositoryProvider.get(), userDataSyncJobSchedulerProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceStorage> create(DeviceControlModule module,
      Provider<Context> contextProvider, Provider<ExecutorService> executorProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    return new DeviceControlModule_ProvideDeviceStoreFactory(module, contextProvider, executorProvider, dataStoreRepositoryProvider, userDataSyncJobSchedulerProvider);
  }
}
