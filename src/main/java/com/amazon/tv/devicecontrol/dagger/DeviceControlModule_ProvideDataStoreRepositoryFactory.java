/*
 * Builds a DataStoreRepository for Dagger by passing a Context and a StateProviderSerializer, each
 * fetched from its provider, to DeviceControlModule.provideDataStoreRepository. Every get()
 * repeats both lookups and the module call. Whether the serializer is shared between calls depends
 * on how its provider is bound, not on this class.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.repository.stateprovider.StateProviderSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideDataStoreRepositoryFactory implements Factory<DataStoreRepository> {
  private final DeviceControlModule module;

  private final Provider<Context> contextProvider;

  private final Provider<StateProviderSerializer> serializerProvider;

  public DeviceControlModule_ProvideDataStoreRepositoryFactory(
      DeviceControlModule module,
      Provider<Context> contextProvider,
      Provider<StateProviderSerializer> serializerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public DataStoreRepository get() {
    // The Context is requested before the serializer. A null repository from the module raises
    // NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideDataStoreRepository(contextProvider.get(), serializerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataStoreRepository> create(DeviceControlModule module,
      Provider<Context> contextProvider,
      Provider<StateProviderSerializer> serializerProvider) {
    return new DeviceControlModule_ProvideDataStoreRepositoryFactory(module, contextProvider, serializerProvider);
  }
}
