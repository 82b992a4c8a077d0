/*
 * Dagger factory for DefaultTvGenerator. The constructor or create() stores providers for the
 * ActivityManager, DeviceManager and FireTvDeviceInfo, and each get() call asks every provider for
 * one value and passes the three to a new generator.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultTvGenerator_Factory implements Factory<DefaultTvGenerator> {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<FireTvDeviceInfo> deviceInfoProvider;

  public DefaultTvGenerator_Factory(
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<FireTvDeviceInfo> deviceInfoProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public DefaultTvGenerator get() {
    // Every call builds a new generator, so whether the three dependencies are shared between
    // generators depends only on what the providers return.
    return new DefaultTvGenerator(activityManagerProvider.get(), deviceManagerProvider.get(), deviceInfoProvider.get());
  }

  public static Factory<DefaultTvGenerator> create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<FireTvDeviceInfo> deviceInfoProvider) {
    return new DefaultTvGenerator_Factory(activityManagerProvider, deviceManagerProvider, deviceInfoProvider);
  }
}
