/*
 * Supplies a RemoteStatusTracker for Dagger: each get() reads the current Context from
 * contextProvider and calls FtveRemoteModule.provideRemoteStatusTracker with it, so the factory
 * holds no tracker of its own.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveRemoteModule_ProvideRemoteStatusTrackerFactory implements Factory<RemoteStatusTracker> {
   private final FtveRemoteModule module;
   private final Provider<Context> contextProvider;

   public FtveRemoteModule_ProvideRemoteStatusTrackerFactory(FtveRemoteModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   @Override
   public RemoteStatusTracker get() {
      // Preconditions.checkNotNull turns a null from the module into a NullPointerException with
      // the quoted message. Callers therefore always receive a tracker or an exception.
      return Preconditions.checkNotNull(this.module.provideRemoteStatusTracker(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<RemoteStatusTracker> create(FtveRemoteModule module, Provider<Context> provider) {
      return new FtveRemoteModule_ProvideRemoteStatusTrackerFactory(module, provider);
   }
}
