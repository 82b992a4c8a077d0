/*
 * Dagger factory for ProviderRepository that forwards the DataStoreRepository from its single
 * provider to the static FtvAudioProvidersModule.provideProviderRepository, so it needs no module
 * instance.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.repository.stateprovider.ProviderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtvAudioProvidersModule_ProvideProviderRepositoryFactory implements Factory<ProviderRepository> {
  private final Provider<DataStoreRepository> repositoryProvider;

  public FtvAudioProvidersModule_ProvideProviderRepositoryFactory(
      Provider<DataStoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProviderRepository get() {
    // The module builds a new ProviderRepositoryImpl each time, so every get() on this factory
    // returns a distinct repository wrapping whatever DataStoreRepository the provider gives.
    return Preconditions.checkNotNull(FtvAudioProvidersModule.provideProviderRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProviderRepository> create(
      Provider<DataStoreRepository> repositoryProvider) {
    return new FtvAudioProvidersModule_ProvideProviderRepositoryFactory(repositoryProvider);
  }
}
