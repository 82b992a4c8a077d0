/*
 * Builds PreferencesStorage from a UserDataSyncJobScheduler and Android SharedPreferences through
 * the module instance's providePreferencesStorage. Both dependencies come from providers read
 * inside get(), scheduler first. This lets the factory be created before either dependency exists.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvidePreferencesStorageFactory implements Factory<PreferencesStorage> {
  private final DeviceControlModule module;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  /**
   * SharedPreferences handed to the module as the second argument of providePreferencesStorage.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DeviceControlModule_ProvidePreferencesStorageFactory(DeviceControlModule module, Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesStorage get() {
    // A null PreferencesStorage throws NullPointerException. No instance is cached, so each get()
    // yields whatever the module returns for that call.
    return Preconditions.checkNotNull(module.providePreferencesStorage(userDataSyncJobSchedulerProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesStorage> create(DeviceControlModule module, Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DeviceControlModule_ProvidePreferencesStorageFactory(module, userDataSyncJobSchedulerProvider, sharedPreferencesProvider);
  }
}
