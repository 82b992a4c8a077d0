/*
 * Creates UserDataDeduplicator instances for dependency injection. Each get() call asks both
 * providers for their current instances and builds a new deduplicator, so this class caches
 * nothing. The static create method only wraps the constructor.
 */
package com.amazon.tv.devicecontrol.userdata;

import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataDeduplicator_Factory implements Factory<UserDataDeduplicator> {
  private final Provider<ActivityStorage> activityStorageProvider;

  private final Provider<DeviceStorage> deviceStorageProvider;

  public UserDataDeduplicator_Factory(
      Provider<ActivityStorage> activityStorageProvider,
      Provider<DeviceStorage> deviceStorageProvider) {
    this.activityStorageProvider = activityStorageProvider;
    this.deviceStorageProvider = deviceStorageProvider;
  }

  @Override
  public UserDataDeduplicator get() {
    // The arguments follow the deduplicator's constructor order: activity storage first, then
    // device storage.
    return new UserDataDeduplicator(activityStorageProvider.get(), deviceStorageProvider.get());
  }

  public static Factory<UserDataDeduplicator> create(
      Provider<ActivityStorage> activityStorageProvider,
      Provider<DeviceStorage> deviceStorageProvider) {
    return new UserDataDeduplicator_Factory(activityStorageProvider, deviceStorageProvider);
  }
}
