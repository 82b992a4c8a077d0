/*
 * Dagger factory that builds a new RemoteStatusTracker on each get() call, pulling the repository
 * and scheduler from their providers at that moment rather than when the factory is made. The
 * static create method only wraps the two providers.
 */
package com.amazon.tv.devicecontrol.remoteblaster.remotestatus;

import com.amazon.tv.devicecontrol.repository.remotestatus.RemoteStatusRepository;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteStatusTracker_Factory implements Factory<RemoteStatusTracker> {
  private final Provider<RemoteStatusRepository> dataStoreRepositoryProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  public RemoteStatusTracker_Factory(
      Provider<RemoteStatusRepository> dataStoreRepositoryProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  @Override
  public RemoteStatusTracker get() {
    // Nothing is cached here: each call constructs a separate tracker, and each one reads the
    // stored map from the repository anew.
    return new RemoteStatusTracker(
        dataStoreRepositoryProvider.get(), userDataSyncJobSchedulerProvider.get());
  }

  public static Factory<RemoteStatusTracker> create(
      Provider<RemoteStatusRepository> dataStoreRepositoryProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    return new RemoteStatusTracker_Factory(
        dataStoreRepositoryProvider, userDataSyncJobSchedulerProvider);
  }
}
