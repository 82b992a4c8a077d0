/*
 * Supplies the CapabilityListenerManager by passing a CapabilityTracker through a CapabilityModule
 * instance.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityListenerManager;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CapabilityModule_ProvideCapabilityListenerManagerFactory implements Factory<CapabilityListenerManager> {
  /**
   * The module object is held because provideCapabilityListenerManager is an instance method. A
   * null module only fails when get is called.
   */
  private final CapabilityModule module;

  private final Provider<CapabilityTracker> publisherProvider;

  public CapabilityModule_ProvideCapabilityListenerManagerFactory(CapabilityModule module,
      Provider<CapabilityTracker> publisherProvider) {
    this.module = module;
    this.publisherProvider = publisherProvider;
  }

  @Override
  public CapabilityListenerManager get() {
    // The tracker from the provider is returned as the listener manager type. A null tracker leads
    // to an exception with the quoted message.
    return Preconditions.checkNotNull(module.provideCapabilityListenerManager(publisherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, and neither argument is validated.
   */
  public static Factory<CapabilityListenerManager> create(CapabilityModule module,
      Provider<CapabilityTracker> publisherProvider) {
    return new CapabilityModule_ProvideCapabilityListenerManagerFactory(module, publisherProvider);
  }
}
