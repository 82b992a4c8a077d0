/*
 * Dagger factory that builds a DeviceStateProviderManager from four injected providers. Each get()
 * pulls the bus, providers factory, repository and preferences storage from their Providers and
 * constructs a new manager. It does not call init(), so whoever obtains the manager must do that.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.provider.ProvidersFactory;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.stateprovider.ProviderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceStateProviderManager_Factory implements Factory<DeviceStateProviderManager> {
  private final Provider<IBus> feedBusProvider;

  private final Provider<ProvidersFactory> providersFactoryProvider;

  private final Provider<ProviderRepository> providerRepositoryProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public DeviceStateProviderManager_Factory(Provider<IBus> feedBusProvider,
      Provider<ProvidersFactory> providersFactoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    this.feedBusProvider = feedBusProvider;
    this.providersFactoryProvider = providersFactoryProvider;
    this.providerRepositoryProvider = providerRepositoryProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public DeviceStateProviderManager get() {
    // Every call asks each Provider for a value in constructor parameter order and builds a
    // separate manager instance.
    return new DeviceStateProviderManager(feedBusProvider.get(), providersFactoryProvider.get(), providerRepositoryProvider.get(), preferencesStorageProvider.get());
  }

  /**
   * Static entry point for the component wiring; it is the same as calling the constructor with
   * these four Providers.
   */
  public static Factory<DeviceStateProviderManager> create(Provider<IBus> feedBusProvider,
      Provider<ProvidersFactory> providersFactoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new DeviceStateProviderManager_Factory(feedBusProvider, providersFactoryProvider, providerRepositoryProvider, preferencesStorageProvider);
  }
}
