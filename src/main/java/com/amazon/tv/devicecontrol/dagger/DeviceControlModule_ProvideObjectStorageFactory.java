/*
 * Produces ObjectStorage by passing a SharedPreferencesFactory, fetched on each get(), to the
 * module instance's provideObjectStorage.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.persitence.ObjectStorage;
import com.amazon.tv.devicecontrol.persitence.SharedPreferencesFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideObjectStorageFactory implements Factory<ObjectStorage> {
  private final DeviceControlModule module;

  /**
   * Kept as a provider so the preferences factory is requested only when storage is built.
   */
  private final Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;

  public DeviceControlModule_ProvideObjectStorageFactory(DeviceControlModule module, Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider) {
    this.module = module;
    this.sharedPreferencesFactoryProvider = sharedPreferencesFactoryProvider;
  }

  @Override
  public ObjectStorage get() {
    // Every call builds through the module again, and a null ObjectStorage is rejected with
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideObjectStorage(sharedPreferencesFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that returns the Factory interface rather than the concrete class.
   */
  public static Factory<ObjectStorage> create(DeviceControlModule module, Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider) {
    return new DeviceControlModule_ProvideObjectStorageFactory(module, sharedPreferencesFactoryProvider);
  }
}
