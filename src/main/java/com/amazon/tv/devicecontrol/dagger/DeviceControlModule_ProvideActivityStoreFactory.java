/*
 * Creates the ActivityStorage used for dependency injection by calling provideActivityStore on a
 * held DeviceControlModule instance. The module and five providers are stored at construction.
 * Each get() fetches a Context, an ExecutorService, a DataStoreRepository, an
 * ActivityConfigurationFix and a UserDataSyncJobScheduler, in that order, passes them to the
 * module, and rejects a null result with a NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.hack.ActivityConfigurationFix;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideActivityStoreFactory implements Factory<ActivityStorage> {
  /**
   * The module instance is kept because provideActivityStore is an instance method, unlike the
   * static module method used for the ActivityManager.
   */
  private final DeviceControlModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorService> executorProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  private final Provider<ActivityConfigurationFix> activityConfigurationFixProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  public DeviceControlModule_ProvideActivityStoreFactory(DeviceControlModule module,
      Provider<Context> contextProvider, Provider<ExecutorService> executorProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<ActivityConfigurationFix> activityConfigurationFixProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.activityConfigurationFixProvider = activityConfigurationFixProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  @Override
  public ActivityStorage get() {
    // Every get() call resolves all five providers again and calls the module again; a provider
    // that throws stops the call before the module is reached.
    ActivityStorage instance = module.provideActivityStore(contextProvider.get(), executorProvider.get(), dataStoreRepositoryProvider.get(), activityConfigurationFixProvider.get(), userDataSyncJobSchedulerProvider.get());
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards the module and providers to the constructor unchanged.
   */
  public static Factory<ActivityStorage> create(DeviceControlModule module,
      Provider<Context> contextProvider, Provider<ExecutorService> executorProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<ActivityConfigurationFix> activityConfigurationFixProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    return new DeviceControlModule_ProvideActivityStoreFactory(module, contextProvider, executorProvider, dataStoreRepositoryProvider, activityConfigurationFixProvider, userDataSyncJobSchedulerProvider);
  }
}
