/*
 * Dagger factory that supplies the CapabilityListenerManager by passing an FtveCapabilityTracker
 * from its provider to the module's provideCapabilityListenerManager. If that provider is
 * FtveCapabilityTracker_Factory without a caching wrapper, each get() here starts from a newly
 * built tracker with no listeners registered.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityListenerManager;
import com.amazon.tv.devicecontrol.csmintegration.capability.FtveCapabilityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveModule_ProvideCapabilityListenerManagerFactory implements Factory<CapabilityListenerManager> {
  private final FtveModule module;

  private final Provider<FtveCapabilityTracker> publisherProvider;

  public FtveModule_ProvideCapabilityListenerManagerFactory(FtveModule module,
      Provider<FtveCapabilityTracker> publisherProvider) {
    this.module = module;
    this.publisherProvider = publisherProvider;
  }

  @Override
  public CapabilityListenerManager get() {
    // Fails with NullPointerException and this message if the module method returns null.
    return Preconditions.checkNotNull(
        module.provideCapabilityListenerManager(publisherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CapabilityListenerManager> create(FtveModule module,
      Provider<FtveCapabilityTracker> publisherProvider) {
    return new FtveModule_ProvideCapabilityListenerManagerFactory(module, publisherProvider);
  }
}
