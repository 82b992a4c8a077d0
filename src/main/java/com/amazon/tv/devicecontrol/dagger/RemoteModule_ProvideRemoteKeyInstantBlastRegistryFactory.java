/*
 * Supplies the RemoteKeyRelayedBlastRegistry binding. Each get() passes a freshly resolved Context
 * to RemoteModule.provideRemoteKeyInstantBlastRegistry and rejects a null result. The module
 * method's name differs from the returned type, and the binding is identified by the
 * RemoteKeyRelayedBlastRegistry return type.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideRemoteKeyInstantBlastRegistryFactory implements Factory<RemoteKeyRelayedBlastRegistry> {
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  public RemoteModule_ProvideRemoteKeyInstantBlastRegistryFactory(RemoteModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteKeyRelayedBlastRegistry get() {
    // Nothing is cached here, so every get() resolves the Context again and reruns the module
    // method.
    RemoteKeyRelayedBlastRegistry provided = module.provideRemoteKeyInstantBlastRegistry(contextProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<RemoteKeyRelayedBlastRegistry> create(RemoteModule module,
      Provider<Context> contextProvider) {
    return new RemoteModule_ProvideRemoteKeyInstantBlastRegistryFactory(module, contextProvider);
  }
}
