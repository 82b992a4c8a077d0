/*
 * Builds RemoteConfigurator instances for Dagger injection from providers of its two dependencies.
 */
package com.amazon.tv.devicecontrol.remotepair;

import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigurator_Factory implements Factory<RemoteConfigurator> {
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public RemoteConfigurator_Factory(Provider<DeviceManager> deviceManagerProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  /**
   * Each call fetches both dependencies from their providers and returns a new configurator, so
   * whether two configurators share a dependency depends on how the providers are bound.
   */
  @Override
  public RemoteConfigurator get() {
    return new RemoteConfigurator(deviceManagerProvider.get(), dataStoreRepositoryProvider.get());
  }

  /**
   * Static convenience that wraps the two providers in a factory and adds no behaviour beyond the
   * constructor.
   */
  public static Factory<RemoteConfigurator> create(Provider<DeviceManager> deviceManagerProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new RemoteConfigurator_Factory(deviceManagerProvider, dataStoreRepositoryProvider);
  }
}
