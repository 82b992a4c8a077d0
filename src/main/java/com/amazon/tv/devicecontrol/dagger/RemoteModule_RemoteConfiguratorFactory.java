/*
 * Supplies a RemoteConfigurator by resolving a DeviceManager and a DataStoreRepository on each
 * get() and passing them to RemoteModule.remoteConfigurator. The constructor and create only store
 * the providers. A null return from the module raises NullPointerException, so an injected
 * RemoteConfigurator is never null.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.remotepair.RemoteConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_RemoteConfiguratorFactory implements Factory<RemoteConfigurator> {
  private final RemoteModule module;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public RemoteModule_RemoteConfiguratorFactory(RemoteModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public RemoteConfigurator get() {
    // Both dependencies are fetched on every call, in this order. An exception from the device
    // manager provider means the data store repository is never resolved.
    RemoteConfigurator provided = module.remoteConfigurator(deviceManagerProvider.get(), dataStoreRepositoryProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<RemoteConfigurator> create(RemoteModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new RemoteModule_RemoteConfiguratorFactory(module, deviceManagerProvider, dataStoreRepositoryProvider);
  }
}
