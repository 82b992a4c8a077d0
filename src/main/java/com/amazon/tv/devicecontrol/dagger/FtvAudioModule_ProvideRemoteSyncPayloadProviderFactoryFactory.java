/*
 * Supplies Dagger with a RemoteSyncPayloadProviderFactory by taking a
 * RemoteSyncPayloadProviderFactoryImpl from its provider and passing it to FtvAudioModule. The
 * module decides what is returned for the interface type. The repeated "Factory" in the class name
 * comes from the bound type itself being a factory.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactory;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtvAudioModule_ProvideRemoteSyncPayloadProviderFactoryFactory implements Factory<RemoteSyncPayloadProviderFactory> {
  private final FtvAudioModule module;

  /**
   * Dagger Provider for the concrete RemoteSyncPayloadProviderFactoryImpl. It is consulted afresh
   * on each get(), and its own scope decides whether instances repeat.
   */
  private final Provider<RemoteSyncPayloadProviderFactoryImpl> payloadProviderFactoryProvider;

  public FtvAudioModule_ProvideRemoteSyncPayloadProviderFactoryFactory(FtvAudioModule module,
      Provider<RemoteSyncPayloadProviderFactoryImpl> payloadProviderFactoryProvider) {
    this.module = module;
    this.payloadProviderFactoryProvider = payloadProviderFactoryProvider;
  }

  @Override
  public RemoteSyncPayloadProviderFactory get() {
    // The implementation is resolved first, then passed through the module. A null result becomes
    // a NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideRemoteSyncPayloadProviderFactory(payloadProviderFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteSyncPayloadProviderFactory> create(FtvAudioModule module,
      Provider<RemoteSyncPayloadProviderFactoryImpl> payloadProviderFactoryProvider) {
    return new FtvAudioModule_ProvideRemoteSyncPayloadProviderFactoryFactory(module, payloadProviderFactoryProvider);
  }
}
