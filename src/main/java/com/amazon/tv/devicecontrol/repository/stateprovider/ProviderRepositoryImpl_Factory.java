package com.amazon.tv.devicecontrol.repository.stateprovider;

import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ProviderRepositoryImpl on each get call, fetching the
 * DataStoreRepository from its provider at that moment rather than at construction.
 */
public final class ProviderRepositoryImpl_Factory implements Factory<ProviderRepositoryImpl> {
  private final Provider<DataStoreRepository> repositoryProvider;

  public ProviderRepositoryImpl_Factory(Provider<DataStoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProviderRepositoryImpl get() {
    return new ProviderRepositoryImpl(repositoryProvider.get());
  }

  public static Factory<ProviderRepositoryImpl> create(Provider<DataStoreRepository> repositoryProvider) {
    return new ProviderRepositoryImpl_Factory(repositoryProvider);
  }
}
