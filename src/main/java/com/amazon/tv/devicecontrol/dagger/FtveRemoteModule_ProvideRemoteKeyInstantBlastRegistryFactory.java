/*
 * Supplies a RemoteKeyRelayedBlastRegistry for Dagger by passing the Context from contextProvider
 * to FtveRemoteModule.provideRemoteKeyInstantBlastRegistry on every get() call, with no instance
 * cached in this class.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveRemoteModule_ProvideRemoteKeyInstantBlastRegistryFactory implements Factory<RemoteKeyRelayedBlastRegistry> {
   private final FtveRemoteModule module;
   private final Provider<Context> contextProvider;

   public FtveRemoteModule_ProvideRemoteKeyInstantBlastRegistryFactory(FtveRemoteModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   @Override
   public RemoteKeyRelayedBlastRegistry get() {
      // A null result from the module becomes a NullPointerException with the quoted message, so
      // the injected registry is never null. A fresh module call happens each time.
      return Preconditions.checkNotNull(this.module.provideRemoteKeyInstantBlastRegistry(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<RemoteKeyRelayedBlastRegistry> create(FtveRemoteModule module, Provider<Context> provider) {
      return new FtveRemoteModule_ProvideRemoteKeyInstantBlastRegistryFactory(module, provider);
   }
}
