/*
 * Supplies the RemoteSyncPayloadProviderFactory binding. Each get() obtains a
 * RemoteSyncPayloadProviderFactoryImpl from payloadProviderFactoryProvider and passes it to the
 * module's provideRemoteSyncPayloadProviderFactory. The result is returned if it is not null;
 * otherwise a NullPointerException with a fixed message is thrown.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactory;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveModule_ProvideRemoteSyncPayloadProviderFactoryFactory implements Factory<RemoteSyncPayloadProviderFactory> {
  private final FtveModule module;

  /**
   * Yields the implementation object the module receives. It is consulted only in get(), so
   * constructing this factory does not build a RemoteSyncPayloadProviderFactoryImpl.
   */
  private final Provider<RemoteSyncPayloadProviderFactoryImpl> payloadProviderFactoryProvider;

  public FtveModule_ProvideRemoteSyncPayloadProviderFactoryFactory(FtveModule module,
      Provider<RemoteSyncPayloadProviderFactoryImpl> payloadProviderFactoryProvider) {
    this.module = module;
    this.payloadProviderFactoryProvider = payloadProviderFactoryProvider;
  }

  @Override
  public RemoteSyncPayloadProviderFactory get() {
    return Preconditions.checkNotNull(module.provideRemoteSyncPayloadProviderFactory(payloadProviderFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteSyncPayloadProviderFactory> create(FtveModule module,
      Provider<RemoteSyncPayloadProviderFactoryImpl> payloadProviderFactoryProvider) {
    return new FtveModule_ProvideRemoteSyncPayloadProviderFactoryFactory(module, payloadProviderFactoryProvider);
  }
}
