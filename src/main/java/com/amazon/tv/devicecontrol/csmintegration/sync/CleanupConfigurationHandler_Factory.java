/*
 * Dagger factory that builds a new CleanupConfigurationHandler on each get, asking each of its
 * three providers for a dependency at that time.
 */
package com.amazon.tv.devicecontrol.csmintegration.sync;

import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleanupConfigurationHandler_Factory
    implements Factory<CleanupConfigurationHandler> {
  private final Provider<IrServiceContract> backendServiceProvider;

  /**
   * Uses the raw DataStoreRepository type to match the handler's constructor parameter.
   */
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  private final Provider<PreferencesStorage> preferencesProvider;

  public CleanupConfigurationHandler_Factory(
      Provider<IrServiceContract> backendServiceProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<PreferencesStorage> preferencesProvider) {
    this.backendServiceProvider = backendServiceProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CleanupConfigurationHandler get() {
    // Arguments follow the constructor's order: backend service, then data store repository, then
    // preferences.
    return new CleanupConfigurationHandler(
        backendServiceProvider.get(), dataStoreRepositoryProvider.get(), preferencesProvider.get());
  }

  /**
   * Static creator that only stores the three providers; nothing is resolved until get runs.
   */
  public static Factory<CleanupConfigurationHandler> create(
      Provider<IrServiceContract> backendServiceProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<PreferencesStorage> preferencesProvider) {
    return new CleanupConfigurationHandler_Factory(
        backendServiceProvider, dataStoreRepositoryProvider, preferencesProvider);
  }
}
