/*
 * Builds DeviceControlState instances for Dagger: each get() creates a new object and fills its
 * activityManager and preferencesStorage fields from the two providers through
 * DeviceControlState_MembersInjector. The providers are stored rather than resolved at
 * construction, so each get() asks them for values anew. newDeviceControlState skips injection and
 * leaves both fields null until they are injected separately.
 */
package com.amazon.tv.devicecontrol.api;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceControlState_Factory implements Factory<DeviceControlState> {
  private final Provider<ActivityManager> activityManagerProvider;
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public DeviceControlState_Factory(Provider<ActivityManager> activityManagerProvider, Provider<PreferencesStorage> preferencesStorageProvider) {  
    this.activityManagerProvider = activityManagerProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public DeviceControlState get() {  
    DeviceControlState instance = new DeviceControlState();
    // The fields are set after construction because DeviceControlState uses field injection and
    // its constructor takes no arguments.
    DeviceControlState_MembersInjector.injectActivityManager(instance, activityManagerProvider.get());
    DeviceControlState_MembersInjector.injectPreferencesStorage(instance, preferencesStorageProvider.get());
    return instance;
  }

  public static Factory<DeviceControlState> create(Provider<ActivityManager> activityManagerProvider, Provider<PreferencesStorage> preferencesStorageProvider) {  
    return new DeviceControlState_Factory(activityManagerProvider, preferencesStorageProvider);
  }

  /** Proxies {@link DeviceControlState#DeviceControlState()}. */
  public static DeviceControlState newDeviceControlState() {  
    return new DeviceControlState();
  }
}
