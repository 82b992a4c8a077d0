/*
 * Dagger factory that builds RemoteBlasterAfterBootSync from six providers. get builds a new
 * instance on every call. It wraps the sync and activity manager providers in DoubleCheck.lazy, so
 * those objects are created on the first Lazy.get() and then cached. The other four dependencies
 * are taken from their providers right away. create is a static way to obtain the factory and
 * simply calls the constructor.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class RemoteBlasterAfterBootSync_Factory implements Factory<RemoteBlasterAfterBootSync> {
  /**
   * Providers are stored rather than instances, so each get() call resolves its dependencies
   * again.
   */
  private final Provider<RemoteBlasterSync> remoteBlasterSyncProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<RemoteStatusTracker> remoteStatusTrackerProvider;

  private final Provider<ConnectivityManagerApi> connectivityManagerProvider;

  private final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  

  public RemoteBlasterAfterBootSync_Factory(Provider<RemoteBlasterSync> remoteBlasterSyncProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<RemoteStatusTracker> remoteStatusTrackerProvider,
      Provider<ConnectivityManagerApi> connectivityManagerProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider) {
    this.remoteBlasterSyncProvider = remoteBlasterSyncProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.remoteStatusTrackerProvider = remoteStatusTrackerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
  }

  /**
   * Nothing is scoped here: two get() calls give two objects, each with its own Lazy wrappers and
   * the executor its provider hands back.
   */
  @Override
  public RemoteBlasterAfterBootSync get() {
    return new RemoteBlasterAfterBootSync(
        DoubleCheck.lazy(remoteBlasterSyncProvider),
        DoubleCheck.lazy(activityManagerProvider),
        preferencesStorageProvider.get(),
        remoteStatusTrackerProvider.get(),
        connectivityManagerProvider.get(),
        scheduledExecutorServiceProvider.get());
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface.
   */
  public static Factory<RemoteBlasterAfterBootSync> create(
      Provider<RemoteBlasterSync> remoteBlasterSyncProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<RemoteStatusTracker> remoteStatusTrackerProvider,
      Provider<ConnectivityManagerApi> connectivityManagerProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider) {
    return new RemoteBlasterAfterBootSync_Factory(remoteBlasterSyncProvider, activityManagerProvider, preferencesStorageProvider, remoteStatusTrackerProvider, connectivityManagerProvider, scheduledExecutorServiceProvider);
  }
}
