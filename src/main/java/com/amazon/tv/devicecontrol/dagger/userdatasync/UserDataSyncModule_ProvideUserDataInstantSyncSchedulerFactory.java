/*
 * Supplies UserDataInstantSyncScheduler instances by pulling a SharedPreferences, a
 * DataStoreRepository and a UserDataSyncJobScheduler from their providers and handing them to the
 * module's static provider method. The providers are stored at construction and resolved only when
 * get() runs.
 */
package com.amazon.tv.devicecontrol.dagger.userdatasync;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.userdata.UserDataInstantSyncScheduler;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataSyncModule_ProvideUserDataInstantSyncSchedulerFactory
    implements Factory<UserDataInstantSyncScheduler> {
  /**
   * Each dependency is held as a Provider, so it is resolved on every get() rather than captured
   * once at construction.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  public UserDataSyncModule_ProvideUserDataInstantSyncSchedulerFactory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  @Override
  public UserDataInstantSyncScheduler get() {
    // Dependencies are fetched in the order the module method declares them. This class keeps no
    // cached instance, so each get() builds a new scheduler.
    UserDataInstantSyncScheduler instance =
        UserDataSyncModule.provideUserDataInstantSyncScheduler(
            sharedPreferencesProvider.get(),
            dataStoreRepositoryProvider.get(),
            userDataSyncJobSchedulerProvider.get());
    // A null from the module method fails here with an exception carrying this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same providers.
   */
  public static Factory<UserDataInstantSyncScheduler> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    return new UserDataSyncModule_ProvideUserDataInstantSyncSchedulerFactory(
        sharedPreferencesProvider, dataStoreRepositoryProvider, userDataSyncJobSchedulerProvider);
  }
}
