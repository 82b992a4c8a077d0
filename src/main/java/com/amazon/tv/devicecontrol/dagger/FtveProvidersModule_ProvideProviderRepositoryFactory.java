/*
 * Supplies a ProviderRepository by resolving a DataStoreRepository and passing it to the static
 * FtveProvidersModule.provideProviderRepository, which wraps it in a new ProviderRepositoryImpl on
 * every get; no instance is cached here.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.repository.stateprovider.ProviderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveProvidersModule_ProvideProviderRepositoryFactory
    implements Factory<ProviderRepository> {
  private final Provider<DataStoreRepository> repositoryProvider;

  public FtveProvidersModule_ProvideProviderRepositoryFactory(
      Provider<DataStoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProviderRepository get() {
    // checkNotNull throws a NullPointerException with the message below if the module method ever
    // returns null.
    return Preconditions.checkNotNull(
        FtveProvidersModule.provideProviderRepository(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProviderRepository> create(Provider<DataStoreRepository> repositoryProvider) {
    return new FtveProvidersModule_ProvideProviderRepositoryFactory(repositoryProvider);
  }
}
