/*
 * Yields a ProviderRepository by resolving the DataStoreRepository provider and passing it to
 * provideProviderRepository on the ProvidersModule instance given at construction. Because that is
 * an instance method, the module object itself must be supplied, unlike the factories that call
 * static module methods.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.repository.stateprovider.ProviderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidersModule_ProvideProviderRepositoryFactory implements Factory<ProviderRepository> {
  private final ProvidersModule module;

  private final Provider<DataStoreRepository> repositoryProvider;

  public ProvidersModule_ProvideProviderRepositoryFactory(ProvidersModule module,
      Provider<DataStoreRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A null from the module method is rejected with a NullPointerException.
   */
  @Override
  public ProviderRepository get() {
    return Preconditions.checkNotNull(
        module.provideProviderRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProviderRepository> create(ProvidersModule module,
      Provider<DataStoreRepository> repositoryProvider) {
    return new ProvidersModule_ProvideProviderRepositoryFactory(module, repositoryProvider);
  }
}
