/*
 * Provides an IrDelayMultiplierProvider: each get() obtains an FtveIrDelayMultiplierProvider from
 * the injected provider, passes it through the module's provideIrDelayMultiplierProvider, and
 * returns the result after a null check that throws NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.ir.util.FtveIrDelayMultiplierProvider;
import com.amazon.tv.devicecontrol.ir.util.IrDelayMultiplierProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveModule_ProvideIrDelayMultiplierProviderFactory implements Factory<IrDelayMultiplierProvider> {
  private final FtveModule module;

  /**
   * Source of the FtveIrDelayMultiplierProvider argument. It is read only in get(), never at
   * construction, so building this factory does not create that object.
   */
  private final Provider<FtveIrDelayMultiplierProvider> providerProvider;

  public FtveModule_ProvideIrDelayMultiplierProviderFactory(FtveModule module,
      Provider<FtveIrDelayMultiplierProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IrDelayMultiplierProvider get() {
    return Preconditions.checkNotNull(module.provideIrDelayMultiplierProvider(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IrDelayMultiplierProvider> create(FtveModule module,
      Provider<FtveIrDelayMultiplierProvider> providerProvider) {
    return new FtveModule_ProvideIrDelayMultiplierProviderFactory(module, providerProvider);
  }
}
