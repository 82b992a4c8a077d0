/*
 * Dagger factory that keeps one Provider per constructor dependency and builds a new
 * ScreenStateProviderManager on each get(), asking every Provider for its value at that moment.
 * create is a static shorthand for the constructor with the same four Providers.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.provider.ProvidersFactory;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.stateprovider.ProviderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenStateProviderManager_Factory implements Factory<ScreenStateProviderManager> {
  /**
   * Stored unresolved; the bus is only obtained when get() runs, not when the factory is built.
   */
  private final Provider<IBus> feedBusProvider;

  private final Provider<ProvidersFactory> providersFactoryProvider;

  private final Provider<ProviderRepository> providerRepositoryProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public ScreenStateProviderManager_Factory(
      Provider<IBus> feedBusProvider,
      Provider<ProvidersFactory> providersFactoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    this.feedBusProvider = feedBusProvider;
    this.providersFactoryProvider = providersFactoryProvider;
    this.providerRepositoryProvider = providerRepositoryProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public ScreenStateProviderManager get() {
    // Each call constructs a new manager, whose constructor asks the ProvidersFactory for its
    // provider map; arguments follow the manager's constructor order: bus, factory, repository,
    // storage.
    return new ScreenStateProviderManager(
        feedBusProvider.get(),
        providersFactoryProvider.get(),
        providerRepositoryProvider.get(),
        preferencesStorageProvider.get());
  }

  public static Factory<ScreenStateProviderManager> create(
      Provider<IBus> feedBusProvider,
      Provider<ProvidersFactory> providersFactoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new ScreenStateProviderManager_Factory(feedBusProvider, providersFactoryProvider, providerRepositoryProvider, preferencesStorageProvider);
  }
}
