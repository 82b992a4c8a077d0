/*
 * Dagger Factory that builds DccUserDataStoreImpl from three providers: device manager, activity
 * manager and authentication provider.
 */
package com.amazon.tv.devicecontrol.dcc;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DccUserDataStoreImpl_Factory implements Factory<DccUserDataStoreImpl> {
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<AuthenticationProvider> authenticationProvider;

  public DccUserDataStoreImpl_Factory(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<AuthenticationProvider> authenticationProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.authenticationProvider = authenticationProvider;
  }

  @Override
  public DccUserDataStoreImpl get() {
    return new DccUserDataStoreImpl(
        deviceManagerProvider.get(), activityManagerProvider.get(), authenticationProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory without calling any of them
   * yet.
   */
  public static Factory<DccUserDataStoreImpl> create(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<AuthenticationProvider> authenticationProvider) {
    return new DccUserDataStoreImpl_Factory(
        deviceManagerProvider, activityManagerProvider, authenticationProvider);
  }
}
