/*
 * Exposes the injected FtveActiveActivityChangeTracker as an ActiveActivityChangeTracker: get
 * resolves the concrete tracker from its provider and passes it through the module's identity
 * method. Whether callers share one tracker depends entirely on how the concrete type's provider
 * is scoped, since nothing is cached here.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.singleremote.FtveActiveActivityChangeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveSingleRemoteModule_ProvideActiveActivityChangeTrackerFactory
    implements Factory<ActiveActivityChangeTracker> {
  private final FtveSingleRemoteModule module;

  private final Provider<FtveActiveActivityChangeTracker> ftveActiveActivityChangeTrackerProvider;

  public FtveSingleRemoteModule_ProvideActiveActivityChangeTrackerFactory(
      FtveSingleRemoteModule module,
      Provider<FtveActiveActivityChangeTracker> ftveActiveActivityChangeTrackerProvider) {
    this.module = module;
    this.ftveActiveActivityChangeTrackerProvider = ftveActiveActivityChangeTrackerProvider;
  }

  @Override
  public ActiveActivityChangeTracker get() {
    // The module returns its argument as is, so this null check only fires if the provider itself
    // yields null, and it then throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideActiveActivityChangeTracker(ftveActiveActivityChangeTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActiveActivityChangeTracker> create(
      FtveSingleRemoteModule module,
      Provider<FtveActiveActivityChangeTracker> ftveActiveActivityChangeTrackerProvider) {
    return new FtveSingleRemoteModule_ProvideActiveActivityChangeTrackerFactory(
        module, ftveActiveActivityChangeTrackerProvider);
  }
}
