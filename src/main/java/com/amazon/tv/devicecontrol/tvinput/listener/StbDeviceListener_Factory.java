/*
 * Supplies StbDeviceListener instances to the dependency graph from three providers: a context, a
 * device manager and device info. The providers are only asked for values inside get(), never at
 * construction.
 */
package com.amazon.tv.devicecontrol.tvinput.listener;

import android.content.Context;

import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.util.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds, and so registers, a new listener; the component scopes it.
 */
public final class StbDeviceListener_Factory implements Factory<StbDeviceListener> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public StbDeviceListener_Factory(
      Provider<Context> contextProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.contextProvider = contextProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public StbDeviceListener get() {
    // All three values are resolved before the constructor runs, and the constructor reads the
    // device info to decide whether to register.
    return new StbDeviceListener(contextProvider.get(), deviceManagerProvider.get(), deviceInfoProvider.get());
  }

  public static Factory<StbDeviceListener> create(
      Provider<Context> contextProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    // Static entry point equal to calling the constructor.
    return new StbDeviceListener_Factory(contextProvider, deviceManagerProvider, deviceInfoProvider);
  }
}
