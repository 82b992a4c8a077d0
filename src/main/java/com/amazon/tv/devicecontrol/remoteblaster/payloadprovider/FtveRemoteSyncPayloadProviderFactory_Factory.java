/*
 * Supplies FtveRemoteSyncPayloadProviderFactory instances for Dagger dependency injection. The
 * static create method wraps a provider of the resolver, and each get call asks that provider for
 * a resolver and builds a new factory around it.
 */
package com.amazon.tv.devicecontrol.remoteblaster.payloadprovider;

import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveRemoteSyncPayloadProviderFactory_Factory implements Factory<FtveRemoteSyncPayloadProviderFactory> {
  private final Provider<RemoteButtonPressHandlerResolver> remoteButtonPressHandlerResolverProvider;

  public FtveRemoteSyncPayloadProviderFactory_Factory(
      Provider<RemoteButtonPressHandlerResolver> remoteButtonPressHandlerResolverProvider) {
    this.remoteButtonPressHandlerResolverProvider = remoteButtonPressHandlerResolverProvider;
  }

  /**
   * Returns a fresh factory on every call; whether the resolver inside it is shared depends on the
   * wrapped provider.
   */
  @Override
  public FtveRemoteSyncPayloadProviderFactory get() {
    return new FtveRemoteSyncPayloadProviderFactory(remoteButtonPressHandlerResolverProvider.get());
  }

  public static Factory<FtveRemoteSyncPayloadProviderFactory> create(
      Provider<RemoteButtonPressHandlerResolver> remoteButtonPressHandlerResolverProvider) {
    return new FtveRemoteSyncPayloadProviderFactory_Factory(remoteButtonPressHandlerResolverProvider);
  }
}
