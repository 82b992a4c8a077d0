/*
 * Supplies ZeppelinUserDataService instances by resolving its four dependencies (the activity,
 * device and preference storages and the IR device profile provider) from providers given at
 * construction. Nothing is resolved until get is called, and every call builds a new service.
 */
package com.amazon.tv.devicecontrol.downchannel.userdata;

import com.amazon.tv.devicecontrol.downchannel.userdata.provider.IrDeviceProfileProviderContract;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZeppelinUserDataService_Factory implements Factory<ZeppelinUserDataService> {
  private final Provider<ActivityStorage> activityStorageProvider;

  private final Provider<DeviceStorage> deviceStorageProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  /**
   * Holds a provider of the profile lookup, not the lookup itself; unlike the other fields, its
   * name has no Provider suffix.
   */
  private final Provider<IrDeviceProfileProviderContract> irDeviceProfileProvider;

  public ZeppelinUserDataService_Factory(
      Provider<ActivityStorage> activityStorageProvider,
      Provider<DeviceStorage> deviceStorageProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<IrDeviceProfileProviderContract> irDeviceProfileProvider) {
    this.activityStorageProvider = activityStorageProvider;
    this.deviceStorageProvider = deviceStorageProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.irDeviceProfileProvider = irDeviceProfileProvider;
  }

  @Override
  public ZeppelinUserDataService get() {
    // Order follows the service constructor: activity storage, device storage, preferences
    // storage, profile provider.
    return new ZeppelinUserDataService(
        activityStorageProvider.get(),
        deviceStorageProvider.get(),
        preferencesStorageProvider.get(),
        irDeviceProfileProvider.get());
  }

  /**
   * Static shorthand for the constructor, typed as the Factory interface.
   */
  public static Factory<ZeppelinUserDataService> create(
      Provider<ActivityStorage> activityStorageProvider,
      Provider<DeviceStorage> deviceStorageProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<IrDeviceProfileProviderContract> irDeviceProfileProvider) {
    return new ZeppelinUserDataService_Factory(activityStorageProvider, deviceStorageProvider, preferencesStorageProvider, irDeviceProfileProvider);
  }
}
