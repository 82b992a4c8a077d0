/*
 * Supplies the DcfCapabilityProviderFactory by passing a CapabilityProviderFactory through a
 * CapabilityModule instance.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityProviderFactory;
import com.amazon.tv.devicecontrol.csmintegration.capability.DcfCapabilityProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CapabilityModule_ProvideCapabilityFactoryFactory implements Factory<DcfCapabilityProviderFactory> {
  /**
   * The module object is required because provideCapabilityFactory is not static. If it is null,
   * every get fails, but construction does not.
   */
  private final CapabilityModule module;

  private final Provider<CapabilityProviderFactory> providerFactoryProvider;

  public CapabilityModule_ProvideCapabilityFactoryFactory(CapabilityModule module,
      Provider<CapabilityProviderFactory> providerFactoryProvider) {
    this.module = module;
    this.providerFactoryProvider = providerFactoryProvider;
  }

  @Override
  public DcfCapabilityProviderFactory get() {
    // Whatever the provider yields is returned as the interface type. If the provider yields null,
    // checkNotNull throws with the quoted message instead of returning null.
    return Preconditions.checkNotNull(module.provideCapabilityFactory(providerFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Both arguments are stored as given, and none of them is checked here.
   */
  public static Factory<DcfCapabilityProviderFactory> create(CapabilityModule module,
      Provider<CapabilityProviderFactory> providerFactoryProvider) {
    return new CapabilityModule_ProvideCapabilityFactoryFactory(module, providerFactoryProvider);
  }
}
