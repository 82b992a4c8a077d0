/*
 * Supplies CapabilityListenerManager instances to the Dagger graph by delegating to
 * FtveCapabilityModule. It holds the module instance and a provider of CapabilityTracker, and each
 * get() pulls a tracker and hands it to the module method.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityListenerManager;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveCapabilityModule_ProvideCapabilityListenerManagerFactory implements Factory<CapabilityListenerManager> {
  private final FtveCapabilityModule module;

  private final Provider<CapabilityTracker> publisherProvider;

  public FtveCapabilityModule_ProvideCapabilityListenerManagerFactory(FtveCapabilityModule module,
      Provider<CapabilityTracker> publisherProvider) {
    this.module = module;
    this.publisherProvider = publisherProvider;
  }

  /**
   * Asks the tracker provider again and reruns the module method on every call, caching nothing. A
   * null result throws NullPointerException with the given message.
   */
  @Override
  public CapabilityListenerManager get() {
    CapabilityListenerManager result = module.provideCapabilityListenerManager(publisherProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<CapabilityListenerManager> create(FtveCapabilityModule module,
      Provider<CapabilityTracker> publisherProvider) {
    return new FtveCapabilityModule_ProvideCapabilityListenerManagerFactory(module, publisherProvider);
  }
}
