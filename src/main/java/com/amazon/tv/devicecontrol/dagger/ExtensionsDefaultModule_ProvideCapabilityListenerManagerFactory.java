/*
 * Dagger factory that supplies the CapabilityListenerManager by taking a CapabilityTracker from
 * its provider and passing it through the module's provideCapabilityListenerManager. The tracker
 * is fetched again on every get(), so whether callers share one tracker depends on how that
 * provider is scoped.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityListenerManager;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtensionsDefaultModule_ProvideCapabilityListenerManagerFactory implements Factory<CapabilityListenerManager> {
  private final ExtensionsDefaultModule module;

  private final Provider<CapabilityTracker> publisherProvider;

  public ExtensionsDefaultModule_ProvideCapabilityListenerManagerFactory(
      ExtensionsDefaultModule module, Provider<CapabilityTracker> publisherProvider) {
    this.module = module;
    this.publisherProvider = publisherProvider;
  }

  @Override
  public CapabilityListenerManager get() {
    // Fails with NullPointerException and this message if the module method returns null.
    return Preconditions.checkNotNull(
        module.provideCapabilityListenerManager(publisherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CapabilityListenerManager> create(ExtensionsDefaultModule module,
      Provider<CapabilityTracker> publisherProvider) {
    return new ExtensionsDefaultModule_ProvideCapabilityListenerManagerFactory(module, publisherProvider);
  }
}
