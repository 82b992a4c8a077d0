/*
 * Dagger factory that yields a DcfCapabilityProviderFactory by passing the
 * FtveCapabilityProviderFactory from its provider to the module's provideCapabilityFactory, which
 * returns that same object.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.csmintegration.capability.DcfCapabilityProviderFactory;
import com.amazon.tv.devicecontrol.csmintegration.capability.FtveCapabilityProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveCapabilityModule_ProvideCapabilityFactoryFactory implements Factory<DcfCapabilityProviderFactory> {
  private final FtveCapabilityModule module;

  private final Provider<FtveCapabilityProviderFactory> providerFactoryProvider;

  public FtveCapabilityModule_ProvideCapabilityFactoryFactory(FtveCapabilityModule module,
      Provider<FtveCapabilityProviderFactory> providerFactoryProvider) {
    this.module = module;
    this.providerFactoryProvider = providerFactoryProvider;
  }

  @Override
  public DcfCapabilityProviderFactory get() {
    // Because the module returns its argument unchanged, the result is whatever the provider
    // gives; if that is null, the check throws a NullPointerException with this message instead of
    // returning null.
    return Preconditions.checkNotNull(module.provideCapabilityFactory(providerFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DcfCapabilityProviderFactory> create(FtveCapabilityModule module,
      Provider<FtveCapabilityProviderFactory> providerFactoryProvider) {
    return new FtveCapabilityModule_ProvideCapabilityFactoryFactory(module, providerFactoryProvider);
  }
}
