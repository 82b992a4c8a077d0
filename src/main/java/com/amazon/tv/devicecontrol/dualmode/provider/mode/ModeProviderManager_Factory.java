/*
 * Dagger factory for ModeProviderManager. It holds one javax.inject Provider for each of the five
 * constructor dependencies. Every get() call asks each Provider for its value and passes them in
 * constructor order: feed bus, providers factory, repository, preferences storage and remote
 * configuration manager. Because get() always builds a new manager, each call also sorts a fresh
 * set of providers and registers another sync callback with the remote configuration manager.
 * create() returns a new factory each time and does not share an instance.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode;

import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.provider.ProvidersFactory;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.stateprovider.ProviderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModeProviderManager_Factory implements Factory<ModeProviderManager> {
  private final Provider<IBus> feedBusProvider;

  private final Provider<ProvidersFactory> providersFactoryProvider;

  private final Provider<ProviderRepository> providerRepositoryProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider;

  public ModeProviderManager_Factory(Provider<IBus> feedBusProvider,
      Provider<ProvidersFactory> providersFactoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider) {
    this.feedBusProvider = feedBusProvider;
    this.providersFactoryProvider = providersFactoryProvider;
    this.providerRepositoryProvider = providerRepositoryProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.remoteConfigurationManagerProvider = remoteConfigurationManagerProvider;
  }

  @Override
  public ModeProviderManager get() {
    // The arguments must stay in the constructor's parameter order. Swapping them would only
    // compile if the types still matched, so the order is what keeps each dependency in its proper
    // place.
    return new ModeProviderManager(feedBusProvider.get(), providersFactoryProvider.get(), providerRepositoryProvider.get(), preferencesStorageProvider.get(), remoteConfigurationManagerProvider.get());
  }

  /**
   * Static entry point that wraps the given Providers in a new factory without resolving any of
   * them yet.
   */
  public static Factory<ModeProviderManager> create(Provider<IBus> feedBusProvider,
      Provider<ProvidersFactory> providersFactoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider) {
    return new ModeProviderManager_Factory(feedBusProvider, providersFactoryProvider, providerRepositoryProvider, preferencesStorageProvider, remoteConfigurationManagerProvider);
  }
}
