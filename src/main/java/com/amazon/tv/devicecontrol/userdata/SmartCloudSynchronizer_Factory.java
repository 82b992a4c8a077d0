/*
 * Dagger factory that builds a SmartCloudSynchronizer from twelve Provider objects, one per
 * constructor parameter. The constructor and create only store the providers; nothing is resolved
 * until get is called. Each get call asks every provider for its value and builds a new
 * synchronizer, so whether dependencies are shared between instances depends on the providers, not
 * on this class.
 */
package com.amazon.tv.devicecontrol.userdata;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.csmintegration.SmartCloudRequestService;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.cecdeviceinfo.CecDeviceInfoStore;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * dagger.internal.Factory extends Provider, so this factory can be handed wherever a Provider of
 * SmartCloudSynchronizer is expected.
 */
public final class SmartCloudSynchronizer_Factory implements Factory<SmartCloudSynchronizer> {
  /**
   * Each field holds a provider, not a dependency, so values are fetched only when get runs.
   */
  private final Provider<SmartCloudRequestService> smartCloudServiceProvider;

  /**
   * Despite its name this holds a Provider of AuthenticationProvider; its get returns the
   * AuthenticationProvider passed to the synchronizer.
   */
  private final Provider<AuthenticationProvider> authenticationProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<ActivityStorage> activityStorageProvider;

  private final Provider<DeviceStorage> deviceStorageProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<CecDeviceInfoStore> cecDeviceInfoStoreProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Raw Provider type, matching the raw DataStoreRepository parameter of the synchronizer
   * constructor.
   */
  private final Provider<DataStoreRepository> dataDataStoreRepositoryProvider;

  private final Provider<GlobalSettings> globalSettingsProvider;

  private final Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider;

  /**
   * Only stores the providers; no provider is called here, so building the factory creates no
   * dependencies.
   */
  public SmartCloudSynchronizer_Factory(Provider<SmartCloudRequestService> smartCloudServiceProvider, Provider<AuthenticationProvider> authenticationProvider, Provider<ActivityManager> activityManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<ActivityStorage> activityStorageProvider, Provider<DeviceStorage> deviceStorageProvider, Provider<PreferencesStorage> preferencesStorageProvider, Provider<CecDeviceInfoStore> cecDeviceInfoStoreProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<DataStoreRepository> dataDataStoreRepositoryProvider, Provider<GlobalSettings> globalSettingsProvider, Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider) {
    this.smartCloudServiceProvider = smartCloudServiceProvider;
    this.authenticationProvider = authenticationProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.activityStorageProvider = activityStorageProvider;
    this.deviceStorageProvider = deviceStorageProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.cecDeviceInfoStoreProvider = cecDeviceInfoStoreProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dataDataStoreRepositoryProvider = dataDataStoreRepositoryProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.alexaDiscoveryEndpointMapperProvider = alexaDiscoveryEndpointMapperProvider;
  }

  @Override
  public SmartCloudSynchronizer get() {
    // Argument order must match the SmartCloudSynchronizer constructor; all twelve types differ,
    // so a swapped pair fails to compile. A new instance is built on every call.
    return new SmartCloudSynchronizer(
        smartCloudServiceProvider.get(),
        authenticationProvider.get(),
        activityManagerProvider.get(),
        deviceManagerProvider.get(),
        activityStorageProvider.get(),
        deviceStorageProvider.get(),
        preferencesStorageProvider.get(),
        cecDeviceInfoStoreProvider.get(),
        sharedPreferencesProvider.get(),
        dataDataStoreRepositoryProvider.get(),
        globalSettingsProvider.get(),
        alexaDiscoveryEndpointMapperProvider.get());
  }

  /**
   * Static shortcut to the constructor; its dataStoreRepositoryProvider parameter becomes the
   * dataDataStoreRepositoryProvider field.
   */
  public static Factory<SmartCloudSynchronizer> create(Provider<SmartCloudRequestService> smartCloudServiceProvider, Provider<AuthenticationProvider> authenticationProvider, Provider<ActivityManager> activityManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<ActivityStorage> activityStorageProvider, Provider<DeviceStorage> deviceStorageProvider, Provider<PreferencesStorage> preferencesStorageProvider, Provider<CecDeviceInfoStore> cecDeviceInfoStoreProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<DataStoreRepository> dataStoreRepositoryProvider, Provider<GlobalSettings> globalSettingsProvider, Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider) {
    return new SmartCloudSynchronizer_Factory(smartCloudServiceProvider, authenticationProvider, activityManagerProvider, deviceManagerProvider, activityStorageProvider, deviceStorageProvider, preferencesStorageProvider, cecDeviceInfoStoreProvider, sharedPreferencesProvider, dataStoreRepositoryProvider, globalSettingsProvider, alexaDiscoveryEndpointMapperProvider);
  }
}
