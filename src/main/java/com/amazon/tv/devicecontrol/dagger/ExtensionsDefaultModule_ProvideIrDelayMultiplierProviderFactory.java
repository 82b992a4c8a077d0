/*
 * Supplies an IrDelayMultiplierProvider by fetching a DefaultIrDelayMultiplierProvider from its
 * provider and handing it to the module's provideIrDelayMultiplierProvider method. get checks the
 * module's result for null before returning it, and create only wraps the constructor.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.ir.util.DefaultIrDelayMultiplierProvider;
import com.amazon.tv.devicecontrol.ir.util.IrDelayMultiplierProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtensionsDefaultModule_ProvideIrDelayMultiplierProviderFactory implements Factory<IrDelayMultiplierProvider> {
  private final ExtensionsDefaultModule module;

  /**
   * Holds the injection provider for the default implementation, not a delay multiplier provider
   * itself. It is consulted only when get runs.
   */
  private final Provider<DefaultIrDelayMultiplierProvider> providerProvider;

  public ExtensionsDefaultModule_ProvideIrDelayMultiplierProviderFactory(ExtensionsDefaultModule module,
      Provider<DefaultIrDelayMultiplierProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IrDelayMultiplierProvider get() {
    IrDelayMultiplierProvider provided = module.provideIrDelayMultiplierProvider(providerProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");

    return provided;
  }

  public static Factory<IrDelayMultiplierProvider> create(ExtensionsDefaultModule module,
      Provider<DefaultIrDelayMultiplierProvider> providerProvider) {
    return new ExtensionsDefaultModule_ProvideIrDelayMultiplierProviderFactory(module, providerProvider);
  }
}
