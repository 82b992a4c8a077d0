/*
 * Builds UserDataSynchronizer instances for Dagger from one javax.inject Provider per constructor
 * argument. The providers are stored at construction and queried only in get(), so each get()
 * pulls fresh values and returns a new synchronizer. Nothing is cached here. create is a static
 * shortcut that wraps the same ten providers in a new factory.
 */
package com.amazon.tv.devicecontrol.userdata;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.cecdeviceinfo.CecDeviceInfoStore;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.transformers.DeviceTransformer;
import com.amazon.tv.devicecontrol.util.serializer.SerializerWithFieldExclusionStrategy;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Its only state is the ten final providers, set once in the constructor.
 */
public final class UserDataSynchronizer_Factory implements Factory<UserDataSynchronizer> {
  /**
   * One provider per synchronizer constructor parameter, declared in the order that constructor
   * takes them.
   */
  private final Provider<IrServiceContract> backendServiceProvider;

  private final Provider<ActivityStorage> activityStorageProvider;

  private final Provider<DeviceStorage> deviceStorageProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<CecDeviceInfoStore> cecDeviceInfoStoreProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SerializerWithFieldExclusionStrategy> serializerProvider;

  /**
   * Supplies the raw-typed repository, which the synchronizer assigns unchecked to its
   * Object-typed field.
   */
  private final Provider<DataStoreRepository> dataDataStoreRepositoryProvider;

  private final Provider<GlobalSettings> globalSettingsProvider;

  private final Provider<DeviceTransformer> deviceTransformerProvider;

  /**
   * Only stores the providers; none is called until get(), so building the factory does not create
   * any dependency.
   */
  public UserDataSynchronizer_Factory(
      Provider<IrServiceContract> backendServiceProvider,
      Provider<ActivityStorage> activityStorageProvider, Provider<DeviceStorage> deviceStorageProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<CecDeviceInfoStore> cecDeviceInfoStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SerializerWithFieldExclusionStrategy> serializerProvider,
      Provider<DataStoreRepository> dataDataStoreRepositoryProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<DeviceTransformer> deviceTransformerProvider) {
    this.backendServiceProvider = backendServiceProvider;
    this.activityStorageProvider = activityStorageProvider;
    this.deviceStorageProvider = deviceStorageProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.cecDeviceInfoStoreProvider = cecDeviceInfoStoreProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.serializerProvider = serializerProvider;
    this.dataDataStoreRepositoryProvider = dataDataStoreRepositoryProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.deviceTransformerProvider = deviceTransformerProvider;
  }

  @Override
  public UserDataSynchronizer get() {
    // Each call invokes every provider's get() once and passes the results in the synchronizer
    // constructor's parameter order. Whether two synchronizers share a dependency therefore
    // depends on how that provider is scoped, not on this factory.
    return new UserDataSynchronizer(
        backendServiceProvider.get(), activityStorageProvider.get(),
        deviceStorageProvider.get(), preferencesStorageProvider.get(),
        cecDeviceInfoStoreProvider.get(), sharedPreferencesProvider.get(),
        serializerProvider.get(), dataDataStoreRepositoryProvider.get(),
        globalSettingsProvider.get(), deviceTransformerProvider.get());
  }

  /**
   * Same result as calling the constructor, but typed as the Factory interface, so callers depend
   * only on get().
   */
  public static Factory<UserDataSynchronizer> create(
      Provider<IrServiceContract> backendServiceProvider,
      Provider<ActivityStorage> activityStorageProvider,
      Provider<DeviceStorage> deviceStorageProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<CecDeviceInfoStore> cecDeviceInfoStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SerializerWithFieldExclusionStrategy> serializerProvider,
      Provider<DataStoreRepository> dataDataStoreRepositoryProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<DeviceTransformer> deviceTransformerProvider) {
    return new UserDataSynchronizer_Factory(
        backendServiceProvider,
        activityStorageProvider,
        deviceStorageProvider,
        preferencesStorageProvider,
        cecDeviceInfoStoreProvider,
        sharedPreferencesProvider,
        serializerProvider,
        dataDataStoreRepositoryProvider,
        globalSettingsProvider,
        deviceTransformerProvider);
  }
}
