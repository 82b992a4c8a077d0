/*
 * Fills the two @Inject fields of an existing DeviceControlState. injectMembers pulls one value
 * from each provider per call and assigns it directly, which works because the fields are
 * package-private in the same package. DeviceControlState_Factory also uses the static inject
 * methods, so field assignment lives in one place. Providers are stored unresolved, so values are
 * fetched only when injection happens.
 */
package com.amazon.tv.devicecontrol.api;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceControlState_MembersInjector implements MembersInjector<DeviceControlState> {
  private final Provider<ActivityManager> activityManagerProvider;
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public DeviceControlState_MembersInjector(Provider<ActivityManager> activityManagerProvider, Provider<PreferencesStorage> preferencesStorageProvider) {  
    this.activityManagerProvider = activityManagerProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  public static MembersInjector<DeviceControlState> create(Provider<ActivityManager> activityManagerProvider, Provider<PreferencesStorage> preferencesStorageProvider) {  
    return new DeviceControlState_MembersInjector(activityManagerProvider, preferencesStorageProvider);
  }

  @Override
  public void injectMembers(DeviceControlState instance) {  
    injectActivityManager(instance, activityManagerProvider.get());
    injectPreferencesStorage(instance, preferencesStorageProvider.get());
  }

  public static void injectActivityManager(DeviceControlState instance, ActivityManager activityManager) {  
    instance.activityManager = activityManager;
  }

  public static void injectPreferencesStorage(DeviceControlState instance, PreferencesStorage preferencesStorage) {  
    instance.preferencesStorage = preferencesStorage;
  }
}
