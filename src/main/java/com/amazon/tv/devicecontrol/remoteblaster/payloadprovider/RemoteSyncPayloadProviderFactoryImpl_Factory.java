/*
 * Dagger factory for RemoteSyncPayloadProviderFactoryImpl. It holds providers for the resolver and
 * the sync filter, and on each get it builds a new implementation from their current values.
 */
package com.amazon.tv.devicecontrol.remoteblaster.payloadprovider;

import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteSyncPayloadProviderFactoryImpl_Factory implements Factory<RemoteSyncPayloadProviderFactoryImpl> {
  private final Provider<RemoteButtonPressHandlerResolver> remoteButtonPressHandlerResolverProvider;

  private final Provider<RemoteCommandsSyncFilter> remoteCommandsSyncFilterProvider;

  public RemoteSyncPayloadProviderFactoryImpl_Factory(Provider<RemoteButtonPressHandlerResolver> remoteButtonPressHandlerResolverProvider, Provider<RemoteCommandsSyncFilter> remoteCommandsSyncFilterProvider) {
    this.remoteButtonPressHandlerResolverProvider = remoteButtonPressHandlerResolverProvider;
    this.remoteCommandsSyncFilterProvider = remoteCommandsSyncFilterProvider;
  }

  @Override
  public RemoteSyncPayloadProviderFactoryImpl get() {
    // Asks both providers again on every call, so the scopes they are bound in decide whether
    // instances are shared.
    return new RemoteSyncPayloadProviderFactoryImpl(remoteButtonPressHandlerResolverProvider.get(), remoteCommandsSyncFilterProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<RemoteSyncPayloadProviderFactoryImpl> create(Provider<RemoteButtonPressHandlerResolver> remoteButtonPressHandlerResolverProvider, Provider<RemoteCommandsSyncFilter> remoteCommandsSyncFilterProvider) {
    return new RemoteSyncPayloadProviderFactoryImpl_Factory(remoteButtonPressHandlerResolverProvider, remoteCommandsSyncFilterProvider);
  }
}
